package app.tasks;

import java.util.concurrent.Callable;

import app.cell.CellAdapter;
import location.provider.GpsStatusListener;

/**
 * Work that has to run on a looper thread, answered through a future: kind 1 asks the cell
 * adapter for a cell location update, kind 2 registers a GPS status listener with its location
 * manager. Each answers whether it took.
 */
public final class CellUpdateTask implements Callable<Boolean> {
    public final int kind;
    public final Object owner;

    public CellUpdateTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Boolean call() {
        if (kind == 1) {
            return ((CellAdapter) owner).requestLocationUpdate();
        }
        GpsStatusListener listener = (GpsStatusListener) owner;
        return listener.locationManager.addGpsStatusListener(listener);
    }
}
