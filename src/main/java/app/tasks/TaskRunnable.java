/*
 * Runs one of several deferred actions, chosen by taskId, against a target object, with payload as
 * its input. Kinds 23 to 26 are handled here: merging a beacon scan batch into a scanner's
 * results, running a pending Runnable held for an event dispatcher, and applying a GSM
 * signal-strength or cell-location change to a cell adapter. Each of these kinds locks the target
 * object around the shared state it touches, so it is serialized with other code that synchronizes
 * on that object. All other kind numbers return at once.
 */
package app.tasks;

import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.gsm.GsmCellLocation;


import java.util.ArrayList;
import java.util.Map;

public final class TaskRunnable implements Runnable {

    /**
     * Input for the selected kind; kind 24 clears it after taking it, which is why it is not
     * final.
     */
    public Object payload;
    /**
     * Object the action works on; run casts it per kind, so a taskId that does not match the
     * target's type ends in a ClassCastException.
     */
    public final Object target;
    /**
     * Selects the switch branch that run executes.
     */
    public int taskId;

    /**
     * Argument order here is (payload, kind, target), while the next constructor takes (target,
     * payload, kind), so a call must match the constructor it picks.
     */
    public TaskRunnable(Object o, int taskId, Object target) {
        this.taskId = taskId;
        this.payload = o;
        this.target = target;
    }

    public TaskRunnable(Object o, Object payload, int TaskId) {
        this.taskId = TaskId;
        this.payload = payload;
        this.target = o;
    }

    /**
     * Builds a kind-24 task for the dispatcher with no payload, so run does nothing until payload
     * is set to a Runnable.
     */
    public TaskRunnable(app.collect.EventDispatcher eventDispatcher) {
        this.taskId = 24;
        this.target = eventDispatcher;
    }

    /**
     * Delegates to the one-argument constructor, and the kind stays 24 whatever taskId is passed.
     */
    public TaskRunnable(app.collect.EventDispatcher eventDispatcher, int taskId) {
        this(eventDispatcher);
        this.taskId = 24;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                // Library kinds: see TaskRunnableLibraryKinds.
                return;
            case 23:
                beacon.AndroidBleBeaconScanner androidBleBeaconScanner = (beacon.AndroidBleBeaconScanner) this.target;
                Map beacons = (Map) this.payload;
                // Holding the scanner's lock across the isScanning check and the merge keeps both
                // consistent for other code synchronized on the scanner; a batch that arrives
                // after scanning stops is dropped rather than merged.
                synchronized (androidBleBeaconScanner) {
                    if (((beacon.LollipopBleScanner) androidBleBeaconScanner.scanner).isScanning()) {
                        int size = beacons.size();
                        int previousSize = androidBleBeaconScanner.scanResults.size();
                        // putAll replaces entries with equal keys, so the logged growth counts
                        // only new beacons: 3 stored entries plus a batch of 2 that shares one key
                        // goes from 3 to 4.
                        androidBleBeaconScanner.scanResults.putAll(beacons);
                        int newSize = androidBleBeaconScanner.scanResults.size();
                        if (androidBleBeaconScanner.bleLogger.isLoggable(2)) {
                            androidBleBeaconScanner.bleLogger.verbose("updated scan report with %d beacons: increased from %d to %d", size, previousSize, newSize);
                        }
                    } else {
                        androidBleBeaconScanner.bleLogger.info("not updating scan report after scanning has been stopped");
                    }
                }
                return;
            case 24:
                try {
                    Runnable pending;
                    // Taking and clearing payload under the dispatcher's lock hands a pending
                    // Runnable out at most once, even if this task runs twice; the Runnable itself
                    // then runs outside the lock.
                    synchronized ((app.collect.EventDispatcher) this.target) {
                        pending = (Runnable) this.payload;
                        this.payload = null;
                    }
                    // Any Throwable from the pending action is logged through the dispatcher's
                    // logger and not rethrown.
                    if (pending != null) {
                        pending.run();
                    }
                    return;
                } catch (Throwable th) {
                    ((app.collect.EventDispatcher) this.target).logger.error("exception in run", th);
                    return;
                }
            case 25:
                app.cell.GsmCellAdapter gsmCellAdapter = (app.cell.GsmCellAdapter) this.target;
                SignalStrength signalStrength = (SignalStrength) this.payload;
                // All adapter state below is read and written under the adapter's lock.
                synchronized (gsmCellAdapter) {
                    try {
                        if (gsmCellAdapter.log.isLoggable(2)) {
                            gsmCellAdapter.log.log(2, "handleSignalStrengthChanged");
                        }
                        // Updates that arrive after the adapter is closed are ignored.
                        if (!gsmCellAdapter.isOpen()) {
                            gsmCellAdapter.log.log(2, "called while closed");
                            return;
                        }
                        // A null location casts without error, so it skips the conversion fallback
                        // and reaches the flush and lost-service checks below.
                        CellLocation cellLocation = gsmCellAdapter.telephony.getCellLocation();
                        GsmCellLocation gsmCellLocation;
                        try {
                            // A non-GSM CellLocation throws here; toGsmLocation then tries to
                            // convert it, and if that gives null the update is dropped without
                            // touching any state.
                            gsmCellLocation = (GsmCellLocation) cellLocation;
                        } catch (ClassCastException e) {
                            gsmCellLocation = gsmCellAdapter.toGsmLocation(cellLocation);
                            if (gsmCellLocation == null) {
                                gsmCellAdapter.log.log(3, "got unknown CellLocation subclass");
                                return;
                            } else if (gsmCellAdapter.log.isLoggable(2)) {
                                gsmCellAdapter.log.log(2, "found GSM on CDMA");
                            }
                        }
                        int networkType = gsmCellAdapter.telephony.getNetworkType();
                        if (gsmCellAdapter.log.isLoggable(2)) {
                            gsmCellAdapter.log.verbose("network type: %s, last network type: %s", Integer.valueOf(networkType), gsmCellAdapter.mainCellRadioType);
                        }
                        // The current main cell is flushed first only when its recorded state is
                        // complete (cell, location, RSSI and time all set) and the cell is gone,
                        // has moved or is on another network type, so flush sees the old cell
                        // before it is replaced or lost.
                        if (gsmCellAdapter.mainCell != null && gsmCellAdapter.lastCellLocation != null && gsmCellAdapter.mainCellRssi != null && gsmCellAdapter.mainCellTime != null && (gsmCellLocation == null || networkType != gsmCellAdapter.mainCellRadioType || !gsmCellAdapter.lastCellLocation.equals(gsmCellLocation))) {
                            gsmCellAdapter.flush();
                        }
                        // A missing or invalid location means there is no usable service;
                        // onLostService handles it and no signal is recorded.
                        if (gsmCellLocation == null || gsmCellAdapter.isInvalidLocation(gsmCellLocation, networkType)) {
                            gsmCellAdapter.onLostService();
                            return;
                        }
                        GsmCellLocation currentLocation;
                        // The main cell is re-registered only when none exists or its location or
                        // network type differs; otherwise the signal is applied to the existing
                        // cell.
                        if (gsmCellAdapter.mainCell == null || (currentLocation = gsmCellAdapter.lastCellLocation) == null || !currentLocation.equals(gsmCellLocation) || networkType != gsmCellAdapter.mainCellRadioType) {
                            gsmCellAdapter.updateMainCell(gsmCellLocation, networkType);
                        }
                        // The signal is applied only after the main cell is settled, and
                        // notifyUpdate gets true, unlike the same-cell path of the location
                        // handler, which passes false.
                        gsmCellAdapter.updateSignal(signalStrength, networkType);
                        gsmCellAdapter.notifyUpdate(true);
                        // The main cell is written to the event log only when this adapter's log
                        // is not disabled and event logging is on; addMainCell fills the list that
                        // is recorded.
                        if (!gsmCellAdapter.log.disabled && logging.EventLog.isEnabled()) {
                            ArrayList arrayList = new ArrayList<>();
                            gsmCellAdapter.addMainCell(arrayList);
                            logging.EventLog.record(logging.EventPayloads.fromList(arrayList));
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        gsmCellAdapter.log.error("exception in handleSignalStrengthChanged", th);
                        return;
                    }
                }
            case 26:
                app.cell.GsmCellAdapter gsmCellAdapter2 = (app.cell.GsmCellAdapter) this.target;
                CellLocation cellLocation2 = (CellLocation) this.payload;
                synchronized (gsmCellAdapter2) {
                    try {
                        if (gsmCellAdapter2.log.isLoggable(2)) {
                            gsmCellAdapter2.log.log(2, "handleCellLocationChanged(%s)", cellLocation2);
                        }
                        if (!gsmCellAdapter2.isOpen()) {
                            gsmCellAdapter2.log.log(2, "called while closed");
                            return;
                        }
                        GsmCellLocation gsmCellLocation3;
                        try {
                            gsmCellLocation3 = (GsmCellLocation) cellLocation2;
                        } catch (ClassCastException e) {
                            gsmCellLocation3 = gsmCellAdapter2.toGsmLocation(cellLocation2);
                            if (gsmCellLocation3 == null) {
                                gsmCellAdapter2.log.log(3, "got unknown CellLocation subclass");
                                return;
                            } else if (gsmCellAdapter2.log.isLoggable(2)) {
                                gsmCellAdapter2.log.log(2, "found GSM on CDMA");
                            }
                        }
                        int networkType2 = gsmCellAdapter2.telephony.getNetworkType();
                        if (gsmCellAdapter2.log.isLoggable(2)) {
                            gsmCellAdapter2.log.log(2, "network type: %s, last network type: %s", Integer.valueOf(networkType2), gsmCellAdapter2.mainCellRadioType);
                        }
                        // Unlike the signal handler, an invalid location here goes straight to
                        // onLostService with no flush first.
                        if (gsmCellLocation3 == null || gsmCellAdapter2.isInvalidLocation(gsmCellLocation3, networkType2)) {
                            gsmCellAdapter2.onLostService();
                            return;
                        }
                        GsmCellLocation previousLocation;
                        // For the same cell on the same network type, only the timestamps (wall
                        // clock and elapsed) are refreshed and listeners are notified with false;
                        // the RSSI is kept.
                        if (gsmCellAdapter2.mainCell != null && (previousLocation = gsmCellAdapter2.lastCellLocation) != null && previousLocation.equals(gsmCellLocation3) && networkType2 == gsmCellAdapter2.mainCellRadioType) {
                            gsmCellAdapter2.mainCellMillis = System.currentTimeMillis();
                            gsmCellAdapter2.mainCellTime = app.time.ElapsedTime.now();
                            gsmCellAdapter2.notifyUpdate(false);
                            return;
                        }
                        gsmCellAdapter2.log.log(2, "main cell changed");
                        // Flushing before updateMainCell lets the old cell's data be handled
                        // before its fields are overwritten.
                        gsmCellAdapter2.flush();
                        gsmCellAdapter2.updateMainCell(gsmCellLocation3, networkType2);
                        // The new cell's RSSI is seeded from the "DefaultCellRssi" tunable,
                        // replacing the previous cell's value.
                        gsmCellAdapter2.mainCellRssi = app.location.TunableConfig.getInt(-90, -113, -51, "DefaultCellRssi");
                        gsmCellAdapter2.mainCellMillis = System.currentTimeMillis();
                        gsmCellAdapter2.mainCellTime = app.time.ElapsedTime.now();
                        gsmCellAdapter2.notifyUpdate(true);
                        if (!gsmCellAdapter2.log.disabled && logging.EventLog.isEnabled()) {
                            ArrayList arrayList2 = new ArrayList<>();
                            gsmCellAdapter2.addMainCell(arrayList2);
                            logging.EventLog.record(logging.EventPayloads.fromList(arrayList2));
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        // Any failure is logged at level 5 and swallowed, leaving the adapter
                        // state as far as the handler got.
                        gsmCellAdapter2.log.logThrowable(5, "exception in handleCellLocationChanged", th);
                        return;
                    }
                }
            default:
                // Library kinds (27, 28 and the worker drain): see TaskRunnableLibraryKinds.
                return;
        }
    }

}
