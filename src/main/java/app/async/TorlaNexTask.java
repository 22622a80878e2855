/*
 * Runnable whose kind selects the work done on the PeriodicScanner passed as payload. Kind 0
 * collects a cell scan, 1 updates cell scanning, and any other value reschedules the restart and
 * restarts BLE scanning.
 */
package app.async;

import app.cell.CellAdapterBase;
import app.request.ScanSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TorlaNexTask implements Runnable {
    public final int kind;
    public final Object payload;

    public TorlaNexTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PeriodicScanner owner = (PeriodicScanner) this.payload;
                if (owner.isCellUsable()) {
                    ArrayList cells = new ArrayList();
                    if (owner.isCellUsable()) {
                        ((CellAdapterBase) owner.cellScanner).fillCells(cells);
                    }
                    XpsScanner xps = (XpsScanner) owner.scanner;
                    // An empty scan leaves the snapshot untouched and notifies no one.
                    if (!cells.isEmpty()) {
                        ScanSnapshot snapshot = xps.snapshot;
                        List cells2 = cells;
                        // The new cells are wrapped in a snapshot holding only cells and merged
                        // into the scanner's running snapshot, so the log can report this scan's
                        // count against the merged total.
                        xps.snapshot = snapshot.merge(new ScanSnapshot(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), cells2, Collections.emptyList(), null, null, true));
                        if (xps.log.isLoggable(2) && xps.isInternalLogEnabled()) {
                            xps.log.log(2, "received a cell scan with %d cells (total: %d cells)", Integer.valueOf(cells.size()), Integer.valueOf(xps.snapshot.cell.size()));
                        }
                        // The listener gets only this scan's cells, not the merged total.
                        xps.listener.onBeaconsFound(cells);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((PeriodicScanner) this.payload).updateCellScanning();
                return;
            default:
                PeriodicScanner periodicScanner = (PeriodicScanner) this.payload;
                // The next restart is scheduled before the check, so the cycle continues even when
                // BLE is not restarted this time.
                periodicScanner.scheduleRestart();
                // BLE is restarted only when cellEnabled is set and BLE is usable, by stopping the
                // scan and then starting it again.
                if (periodicScanner.cellEnabled && periodicScanner.isBleUsable()) {
                    periodicScanner.log.log(2, "restarting BLE scan", new Object[0]);
                    periodicScanner.stopBleScan();
                    periodicScanner.startBleScan();
                    return;
                }
                return;
        }
    }
}
