/*
 * Runs one of two scanners chosen by the constructor: a BLE beacon scanner or a cell adapter. The
 * choice is recorded in mode, and the public methods switch on mode and cast scanner or
 * cellScanner to the type that mode stores. setAllowed and setEnabled act only on a real change of
 * their flag, then call updateBleScanning or updateCellScanning. Those methods start, stop or
 * reschedule work through the shared ActivityUtils scheduler. Cell events arrive through accept
 * and are turned into posted tasks.
 */
package app.async;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.MINUTES;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import beacon.AndroidBleBeaconScanner;
import beacon.BleScanException;
import app.scheduling.ActivityUtils;
import app.location.TunableConfig;
import app.util.EventSource;
import app.util.Receiver;
import app.util.Sender;
import logging.Logger2;
import app.cell.CellAdapterBase;
import app.cell.CellException;
import platform.Context2;

public final class PeriodicScanner implements Receiver {
    public final ActivityUtils scheduler;
    public final Logger2 log;
    public final TorlaNexTask scanTask;
    /**
     * BLE or CELL, fixed at construction; it decides which flags below each setter writes.
     */
    public final int mode;
    // BLE scanner, or the XPS scanner listener in cell mode
    public final Object scanner;
    // BLE scan filters, or the cell adapter in cell mode
    public final Object cellScanner;
    /**
     * Flag meaning depends on mode. In BLE mode, enabled and allowed hold what setEnabled and
     * setAllowed pass. In CELL mode, setAllowed writes enabled and setEnabled writes cellEnabled,
     * while allowed is set by XpsScanner.adjustSensors as whether cell is needed.
     */
    public boolean enabled;
    public boolean allowed;
    /**
     * Delay used for scanTask; zero or negative makes updateCellScanning return at once. The CELL
     * constructor does not assign it, so it keeps Java's default 0 until set.
     */
    public long restartIntervalMs;
    public boolean cellEnabled;

    public PeriodicScanner(Context2 context, ActivityUtils taskScheduler) {
        mode = BLE;
        // scanTask is created once and reused, so later cancel and postDelayed calls refer to the
        // same object.
        scanTask = new TorlaNexTask(2, this);
        log = new Logger2("WPS.API.v2.BleScanner");

        scheduler = taskScheduler;
        allowed = true;
        enabled = true;

        // --- BLE only
        AndroidBleBeaconScanner bleAdapter;
        try {
            bleAdapter = AndroidBleBeaconScanner.create(context);
            log.log(Log.VERBOSE, "BLE scanner created");
        } catch (BleScanException ble) {
            log.logException(Log.VERBOSE, "failed to create BLE scanner", ble);
            bleAdapter = null;
        }
        scanner = bleAdapter;
        cellScanner = new ArrayList<>();
        // Read from tuning with a five-minute default, clamped to 0 through one day; 0 stops
        // scheduleRestart from posting a restart.
        restartIntervalMs =
                TunableConfig.getLong("BleScanRestartInterval", MINUTES.toMillis(5),
                        0L, DAYS.toMillis(1));
    }

    public PeriodicScanner(Context2 context, XpsScanner listener, ActivityUtils taskScheduler) {
        mode = CELL;
        scanTask = new TorlaNexTask(1, this);
        log = new Logger2("WPS.API.v2.CellScanner");

        scanner = listener;
        scheduler = taskScheduler;
        enabled = true;
        allowed = true;
        cellEnabled = true;

        // --- cell only
        EventSource cell;
        try {
            // Creation is serialized on the CellAdapterBase class lock, so two scanners built at
            // the same time do not create adapters concurrently.
            synchronized (CellAdapterBase.class) {
                cell = CellAdapterBase.create(context);
            }
            // Only a scanner built with a listener subscribes this object to cell adapter events.
            if (listener != null) {
                cell.addReceiver(this);
            }
            log.log(Log.VERBOSE, "cell created");
        } catch (CellException e) {
            log.logException(Log.VERBOSE, "failed to create cell", e);
            // A failed create leaves cellScanner null, which makes isAvailable false in CELL mode
            // and turns the cell setters into no-ops.
            cell = null;
        }
        cellScanner = cell;
    }

    public final void setAllowed(boolean allowed) {
        switch (mode) {
        case BLE: {
            // Passing the current value again does nothing, so the scanning update runs only on a
            // real change.
            if (hasBleScanner() && this.allowed != allowed) {
                log.log(Log.VERBOSE, "BLE allowed state changed: " + allowed);
                this.allowed = allowed;
                updateBleScanning();
            }
            break;
        }
        case CELL: {
            if (isAvailable() && this.enabled != allowed) {
                log.log(Log.VERBOSE, "cell allowed state changed: " + allowed);
                this.enabled = allowed;
                updateCellScanning();
            }
            break;
        }
        }
    }

    public final void startBleScan() {
        log.log(Log.VERBOSE, "starting BLE scan");
        try {
            ((AndroidBleBeaconScanner) scanner).startScan((List) cellScanner);
        } catch (BleScanException ble) {
            log.logException(Log.WARN, "failed to start BLE scanning", ble);
            stopBleScan();
        }
    }

    public final void setEnabled(boolean enabled) {
        switch (mode) {
        case BLE: {
            if (hasBleScanner() && this.enabled != enabled) {
                log.log(Log.VERBOSE, "BLE enabled state changed: " + enabled);
                this.enabled = enabled;
                updateBleScanning();
            }
            break;
        }
        case CELL: {
            if (isAvailable() && this.cellEnabled != enabled) {
                log.log(Log.VERBOSE, "cell enabled state changed: " + enabled);
                this.cellEnabled = enabled;
                updateCellScanning();
            }
            break;
        }
        }
    }

    public final void stopBleScan() {
        log.debug("stopping BLE scan");
        ((AndroidBleBeaconScanner) scanner).stopScan();
    }

    public final void setPaused(boolean paused) {
        switch (mode) {
        case BLE: {
            if (hasBleScanner()) {
                // Logging is turned on when paused is true and muted otherwise; in CELL mode the
                // adapter also receives paused unchanged.
                log.disabled = !paused;
            }
            break;
        }
        case CELL: {
            if (isAvailable()) {
                log.disabled = !paused;
                ((CellAdapterBase) cellScanner).setEnabled(paused);
            }
            break;
        }
        }
    }

    /**
     * Needs the cell adapter, cellEnabled (written by setEnabled) and enabled (written by
     * setAllowed). A missing cellEnabled is logged at debug, a missing enabled at info, and a
     * missing adapter not at all.
     */
    public final boolean isCellUsable() {
        // both must be true
        boolean isEnabled;
        if (isAvailable()) {
            if (cellEnabled) {
                isEnabled = true;
            } else {
                log.debug("cell is not enabled");
                isEnabled = false;
            }
        } else {
            isEnabled = false;
        }
        if (!isEnabled) {
            return false;
        }
        if (!enabled) {
            log.log(Log.INFO, "cell is not allowed");
            return false;
        }
        return true;
    }

    /**
     * Needs a BLE scanner, enabled true (checked inside isAvailable) and allowed true.
     */
    public final boolean isBleUsable() {
        if (hasBleScanner() && isAvailable()) {
            if (!allowed) {
                log.info("BLE is not allowed");
                return false;
            }
            return true;
        }
        return false;
    }

    /*
     * Receives events from the cell adapter
     */
    @Override
    public final void accept(Sender event) {
        log.debug("received event from cell");
        // A new task is posted for every event, so several events in a row queue several tasks
        // rather than merging.
        final TorlaNexTask task = new TorlaNexTask(0, this);
        scheduler.post("cell.scanResult", task);
    }

    public final boolean isAvailable() {
        switch (mode) {
        case BLE: {
            boolean ble = false;
            if (hasBleScanner()) {
                if (!enabled) {
                    log.log(Log.VERBOSE, "BLE is not enabled");
                } else {
                    ble = true;
                }
            }
            return ble;
        }
        case CELL:
        default:
            // Any mode other than BLE lands here; availability then means only that the cell
            // adapter was created.
            return (CellAdapterBase) cellScanner != null;
        }
    }

    public final boolean hasBleScanner() {
        return (AndroidBleBeaconScanner) scanner != null;
    }

    public final void scheduleRestart() {
        switch (mode) {
        case BLE: {
            // The restart is posted only when cellEnabled is true and the interval is positive.
            // For example, the 300000 ms default posts scanTask five minutes out.
            if (cellEnabled) {
                if (restartIntervalMs > 0) {
                    log.log(Log.VERBOSE, "scheduling restart in: "
                            + ActivityUtils.formatDuration(restartIntervalMs));
                    scheduler.postDelayed(scanTask, restartIntervalMs);
                }
            }
            break;
        }
        case CELL: {
            if (isAvailable()) {
                if (restartIntervalMs > 0) {
                    log.log(Log.VERBOSE, "requested to stop scanning");
                    // Setting -1 makes later updateCellScanning calls return at once. Together
                    // with cancelling scanTask, this stops the cycle until the interval is
                    // assigned again.
                    restartIntervalMs = -1L;
                    scheduler.cancel(scanTask);
                }
            }
            break;
        }
        }
    }

    public final void updateCellScanning() {
        // This early exit also covers the -1 left by scheduleRestart.
        if (restartIntervalMs <= 0)
            return;

        log.log(Log.VERBOSE, "updating periodic scanning");
        if (isCellUsable()) {
            if (allowed) {
                log.log(Log.VERBOSE, "initiating a scan");
                // A failed request is only logged; scanTask is still scheduled below, so the next
                // attempt comes after restartIntervalMs.
                if (!((CellAdapterBase) cellScanner).requestLocationUpdate()) {
                    log.log(Log.WARN, "failed to start scan");
                } else {
                    log.log(Log.VERBOSE, "cell scan started");
                }
                scheduler.schedule("cell.scanStart", scanTask, restartIntervalMs);
                return;

            } else {
                log.log(Log.INFO, "cell is not needed");
            }
        }
        // Reached when cell is unusable or not needed; nothing is scheduled here, so periodic work
        // stays stopped until a later update.
        log.log(Log.VERBOSE, "pausing periodic scanning (cell is not needed)");
    }

    public final void updateBleScanning() {
        // Without cellEnabled the scan is stopped before any usability check.
        if (!cellEnabled) {
            stopBleScan();
            return;
        }

        log.debug("updating periodic BLE scan");
        if (isBleUsable()) {
            log.debug("starting/resuming scan (BLE is needed)");
            startBleScan();
        } else {
            log.debug("stopping scan (BLE is not needed)");
            stopBleScan();
        }
    }

    /*
     * Constants
     */
    private static final int BLE = 0;
    private static final int CELL = 1;
}
