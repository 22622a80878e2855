package app.cell;

import java.util.Set;

/**
 * Delivers a cell scan of the JB MR1 adapter: the scanned cells become the cells it reports
 * (fillCells) and its listeners are told, at once when the update is urgent.
 */
public final class CellListUpdate implements Runnable {
    public final int kind;
    public final JbMr1CellAdapter adapter;
    public final Set<CellSample> cells;
    public final boolean updateNow;

    public CellListUpdate(int kind, JbMr1CellAdapter adapter, Set<CellSample> cells, boolean updateNow) {
        this.kind = kind;
        this.adapter = adapter;
        this.cells = cells;
        this.updateNow = updateNow;
    }

    @Override
    public void run() {
        synchronized (adapter) {
            adapter.previousCells = cells;
            adapter.pendingUpdate = true;
            adapter.notifyUpdate(updateNow);
        }
    }
}
