/*
 * Runs one of several jobs, chosen by the type given at construction, with payload cast to
 * whatever that job needs. Types 0 to 2 return at once. Type 3 takes a NougatCellCallback and
 * reads every cell from its adapter's telephony manager. It turns each GSM, CDMA, WCDMA, LTE or NR
 * entry into a CellSample, stores the list in adapter.cachedCells and notifies listeners when the
 * list is not empty. Any other type drives a WakefulTaskExecutor loop: run due tasks, arm a
 * wake-up alarm for the next one, release the wake lock, wait on the AlarmQueue, and stop once
 * readyQueue is among the collected sources.
 */
package torlanex;

import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;

import app.location.xml.OperatorLookup;
import app.cell.CdmaTower;
import app.cell.CellKey;
import app.cell.CellSample;
import app.cell.GsmCell;
import app.cell.LteCellId;
import app.cell.NougatCellAdapter;
import app.cell.NougatCellCallback;
import app.cell.NrCellId;
import app.cell.UmtsCellId;
import app.wifi.EnumSupport;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;
import app.net2.AlarmQueue;
import app.scheduling.ActivityUtils;
import com.google.android.gms.tasks.Tasks;
import app.time.ElapsedTime;
import timing.Clock;
import app.util.LocationResult;
import app.util.SyncCache;
import app.wakelock.AlarmWakeLock;
import app.task.ScheduledTask;
import app.task.WakefulTaskExecutor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a job kind and its argument, both fixed at construction and read only by run.
 */
public final class WorkerTask implements Runnable {

    /**
     * Selects the branch in run: 0 to 2 do nothing, 3 scans cells, and every other value, negative
     * ones included, runs the executor loop.
     */
    public final int type;
    /**
     * Cast to NougatCellCallback for type 3 and to WakefulTaskExecutor for any type outside 0 to
     * 3, so a mismatched object throws ClassCastException. Types 0 to 2 never read it.
     */
    public final Object payload;

    public WorkerTask(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Firebase Realtime Database's websocket writer (WorkerTaskLibraryKinds) does nothing here.
                return;
            }
            case 1:
            case 2: {
                // A library's own task (WorkerTaskLibraryKinds) does nothing here.
                return;
            }
            case 3: {
                NougatCellCallback callback = (NougatCellCallback) this.payload;
                callback.adapter.log.log(2, "onCellInfo", new Object[0]);
                NougatCellAdapter adapter = callback.adapter;
                // A null list ends the scan and leaves the previous cache untouched. An empty list
                // instead replaces the cache with an empty one.
                List<CellInfo> cellInfo = adapter.telephonyManager.getAllCellInfo();
                if (cellInfo == null) {
                    adapter.log.log(4, "telephony manager returned a null list", new Object[0]);
                    return;
                }
                if (adapter.log.isLoggable(2)) {
                    adapter.log.log(2, "got %d cells from telephony manager", Integer.valueOf(cellInfo.size()));
                }

                // Sized to the raw count, but cells that fail to convert are skipped, so the
                // result may be shorter.
                ArrayList arrayList = new ArrayList(cellInfo.size());
                // The clocks are read once so that every cell in this scan is dated against the
                // same instant.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long currentTimeMillis = System.currentTimeMillis();
                ElapsedTime snapshot = ElapsedTime.nowSnapshot();
                for (CellInfo info : cellInfo) {
                    // getTimeStamp is nanoseconds since boot, so dividing by 1,000,000 gives
                    // milliseconds and the difference is the cell's age. With elapsedRealtime
                    // 50000 and a timestamp of 48,000,000,000 ns, the age is 50000 - 48000 = 2000
                    // ms.
                    long timeInMs = elapsedRealtime - (info.getTimeStamp() / 1000000);
                    // With useNativeTimestamp off the offset is 0, so cellTime is the snapshot
                    // time itself rather than backdated by the age.
                    long offset = adapter.useNativeTimestamp ? timeInMs : 0;
                    ElapsedTime cellTime = new ElapsedTime(snapshot.timestamp - offset);
                    // Wall-clock time is always backdated by the age: currentTimeMillis 1,000,000
                    // with age 2000 gives 998,000.
                    long observedAtMillis = currentTimeMillis - timeInMs;
                    boolean isRegistered = info.isRegistered();
                    CellSample sample;

                    if (info instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) info;
                        CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                        CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                        // The first two fields of the lookup result become the first two id
                        // fields. Every raw value passes through toValidOrUnknown before create,
                        // and a null from create drops the cell.
                        LocationResult gsmOperator = adapter.cellIdFactory.lookup(cellIdentityGsm.getMcc(), cellIdentityGsm.getMnc());
                        GsmCell gsmCell = GsmCell.create(NougatCellAdapter.toValidOrUnknown((Integer) gsmOperator.first), NougatCellAdapter.toValidOrUnknown((Integer) gsmOperator.second), NougatCellAdapter.toValidOrUnknown(cellIdentityGsm.getCid()), NougatCellAdapter.toValidOrUnknown(cellIdentityGsm.getLac()), NougatCellAdapter.toValidOrUnknown(cellIdentityGsm.getBsic()), NougatCellAdapter.toValidOrUnknown(cellIdentityGsm.getArfcn()));
                        if (gsmCell == null) {
                            sample = null;
                        } else {
                            // -1 stands for no timing advance. The value is read only for a
                            // registered cell and only when useTimingAdvance is set.
                            int timingAdvance = -1;
                            if (isRegistered && adapter.useTimingAdvance) {
                                timingAdvance = NougatCellAdapter.toValidOrUnknown(cellSignalStrengthGsm.getTimingAdvance());
                            }
                            sample = new CellSample(gsmCell, timingAdvance, cellSignalStrengthGsm.getDbm(), observedAtMillis, cellTime, isRegistered);
                        }
                    } else if (info instanceof CellInfoCdma) {
                        // CDMA entries are dropped entirely unless cdmaEnabled is set.
                        if (!adapter.cdmaEnabled) {
                            sample = null;
                        } else {
                            CellInfoCdma cellInfoCdma = (CellInfoCdma) info;
                            CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                            CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                            CdmaTower cdmaTower = CdmaTower.create(
                                    NougatCellAdapter.toValidOrUnknown(cellIdentityCdma.getSystemId()),
                                    NougatCellAdapter.toValidOrUnknown(cellIdentityCdma.getNetworkId()),
                                    NougatCellAdapter.toValidOrUnknown(cellIdentityCdma.getBasestationId()));
                            if (cdmaTower == null) {
                                sample = null;
                            } else {
                                // CDMA samples never carry a timing advance, and they use the
                                // short constructor with no quality fields.
                                sample = new CellSample(cdmaTower, -1, cellSignalStrengthCdma.getDbm(), observedAtMillis, cellTime, isRegistered);
                            }
                        }
                    } else if (info instanceof CellInfoWcdma) {
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) info;
                        CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                        CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                        LocationResult wcdmaOperator = adapter.cellIdFactory.lookup(cellIdentityWcdma.getMcc(), cellIdentityWcdma.getMnc());
                        UmtsCellId umtsCellId = UmtsCellId.create(NougatCellAdapter.toValidOrUnknown((Integer) wcdmaOperator.first), NougatCellAdapter.toValidOrUnknown((Integer) wcdmaOperator.second), NougatCellAdapter.toValidOrUnknown(cellIdentityWcdma.getCid()), NougatCellAdapter.toValidOrUnknown(cellIdentityWcdma.getLac()), NougatCellAdapter.toValidOrUnknown(cellIdentityWcdma.getPsc()), NougatCellAdapter.toValidOrUnknown(cellIdentityWcdma.getUarfcn()));
                        if (umtsCellId == null) {
                            sample = null;
                        } else {
                            Integer ecNoValue = null;
                            // getEcNo exists only from API 30. Integer.MAX_VALUE is the platform's
                            // unavailable marker, so that value stays null.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                int ecNo = cellSignalStrengthWcdma.getEcNo();
                                if (ecNo != Integer.MAX_VALUE) {
                                    ecNoValue = Integer.valueOf(ecNo);
                                }
                            }
                            // In the longer constructor the value after timing advance is 1 here,
                            // 2 for LTE, and 3 or 4 for NR depending on which RSRP is used.
                            sample = new CellSample(umtsCellId, -1, 1, cellSignalStrengthWcdma.getDbm(), null, ecNoValue, null, observedAtMillis, cellTime, isRegistered);
                        }
                    } else if (!(info instanceof CellInfoLte)) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (info instanceof CellInfoNr) {
                            CellInfoNr cellInfoNr = (CellInfoNr) info;
                            // The casts are needed because CellInfoNr returns the general
                            // CellIdentity and CellSignalStrength types.
                            CellIdentityNr cellIdentityNr = (CellIdentityNr) cellInfoNr.getCellIdentity();
                            CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) cellInfoNr.getCellSignalStrength();
                            String mccString = cellIdentityNr.getMccString();
                            // NR gives MCC and MNC only as strings, which may be null or
                            // non-numeric. parseInt throws NumberFormatException for both, leaving
                            // -1.
                            int mcc = -1;
                            try {
                                mcc = Integer.parseInt(mccString);
                            } catch (NumberFormatException ignored) {
                            }
                            String mncString = cellIdentityNr.getMncString();
                            int mnc = -1;
                            try {
                                mnc = Integer.parseInt(mncString);
                            } catch (NumberFormatException ignored) {
                            }
                            LocationResult nrOperator = adapter.cellIdFactory.lookup(mcc, mnc);
                            int validOrUnknown = NougatCellAdapter.toValidOrUnknown((Integer) nrOperator.first);
                            int validOrUnknown2 = NougatCellAdapter.toValidOrUnknown((Integer) nrOperator.second);
                            long nci = cellIdentityNr.getNci();
                            // Long.MAX_VALUE means the NCI is unavailable, and it is mapped to -1
                            // like the int fields.
                            if (nci == Long.MAX_VALUE) {
                                nci = -1;
                            }
                            int tac = NougatCellAdapter.toValidOrUnknown(cellIdentityNr.getTac());
                            int pci = NougatCellAdapter.toValidOrUnknown(cellIdentityNr.getPci());
                            int nrarfcn = NougatCellAdapter.toValidOrUnknown(cellIdentityNr.getNrarfcn());
                            NrCellId nrCellId;
                            // If isValidPlmn rejects the codes, the cell is dropped without
                            // logging.
                            if (CellKey.isValidPlmn(validOrUnknown, validOrUnknown2)) {
                                // Reject identifiers outside the ranges allowed for NR cells
                                Logger2 nrLog = NrCellId.LOG;
                                // The limits are upper bounds only: NCI 68719476735 (36 bits), TAC
                                // 16777215 (24 bits), PCI 1007, NRARFCN 3279165. Unknown -1 values
                                // therefore pass these checks.
                                if (nci > 68719476735L) {
                                    nrLog.log(4, EnumSupport.append("invalid nr cell id: ", nci));
                                    nrCellId = null;
                                } else if (tac > 16777215) {
                                    nrLog.log(4, EnumSupport.append("invalid nr cell tac: ", tac));
                                    nrCellId = null;
                                } else if (pci > 1007) {
                                    nrLog.log(4, EnumSupport.append("invalid nr cell pci: ", pci));
                                    nrCellId = null;
                                } else if (nrarfcn > 3279165) {
                                    nrLog.log(4, EnumSupport.append("invalid nrarfcn: ", nrarfcn));
                                    nrCellId = null;
                                } else if (validOrUnknown >= 0 && validOrUnknown2 >= 0 && nci >= 0L || pci >= 0) {
                                    nrCellId = new NrCellId(validOrUnknown, validOrUnknown2, nci, tac, pci, nrarfcn);
                                } else {
                                    nrLog.log(4, "nr cell is lacking id information");
                                    nrCellId = null;
                                }
                            } else {
                                nrCellId = null;
                            }
                            if (nrCellId == null) {
                                sample = null;
                            } else {
                                int ssRsrp = cellSignalStrengthNr.getSsRsrp();
                                // A platform value of Integer.MAX_VALUE marks an RSRP as
                                // unavailable.
                                boolean hasSsRsrp = ssRsrp != Integer.MAX_VALUE;
                                int csiRsrp = cellSignalStrengthNr.getCsiRsrp();
                                boolean hasCsiRsrp = csiRsrp != Integer.MAX_VALUE;
                                // With neither SS nor CSI RSRP present there is no signal level,
                                // so the cell is dropped.
                                if (!hasSsRsrp && !hasCsiRsrp) {
                                    sample = null;
                                } else {
                                    Integer cqi = null;
                                    // getCsiCqiReport exists only from API 31. Only the first
                                    // entry is used, and an empty report gives null.
                                    if (sdkInt >= Build.VERSION_CODES.S) {
                                        List<Integer> csiCqiReport = cellSignalStrengthNr.getCsiCqiReport();
                                        cqi = csiCqiReport.size() > 0 ? csiCqiReport.get(0) : null;
                                    }
                                    // SS measurements take priority: if SS RSRP is present, RSRQ
                                    // and SINR also come from SS, otherwise all three come from
                                    // CSI. RSRQ and SINR are boxed without an unavailable check.
                                    sample = new CellSample(nrCellId, -1, hasSsRsrp ? 3 : 4, hasSsRsrp ? ssRsrp : csiRsrp, Integer.valueOf(hasSsRsrp ? cellSignalStrengthNr.getSsRsrq() : cellSignalStrengthNr.getCsiRsrq()), Integer.valueOf(hasSsRsrp ? cellSignalStrengthNr.getSsSinr() : cellSignalStrengthNr.getCsiSinr()), cqi, observedAtMillis, cellTime, isRegistered);
                                }
                            }
                        } else {
                            sample = null;
                        }
                    } else {
                        CellInfoLte cellInfoLte = (CellInfoLte) info;
                        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        LocationResult lookup = adapter.cellIdFactory.lookup(cellIdentityLte.getMcc(), cellIdentityLte.getMnc());
                        LteCellId lteCellId = LteCellId.create(NougatCellAdapter.toValidOrUnknown((Integer) lookup.first), NougatCellAdapter.toValidOrUnknown((Integer) lookup.second), NougatCellAdapter.toValidOrUnknown(cellIdentityLte.getCi()), NougatCellAdapter.toValidOrUnknown(cellIdentityLte.getTac()), NougatCellAdapter.toValidOrUnknown(cellIdentityLte.getPci()), NougatCellAdapter.toValidOrUnknown(cellIdentityLte.getEarfcn()));
                        if (lteCellId == null) {
                            sample = null;
                        } else {
                            int timingAdvance = -1;
                            if (isRegistered && adapter.useTimingAdvance) {
                                timingAdvance = NougatCellAdapter.toValidOrUnknown(cellSignalStrengthLte.getTimingAdvance());
                            }
                            int rsrq = cellSignalStrengthLte.getRsrq();
                            // RSRQ, RSSNR and CQI each become null when the platform reports
                            // Integer.MAX_VALUE.
                            Integer rsrqValue = rsrq != Integer.MAX_VALUE ? Integer.valueOf(rsrq) : null;
                            int rssnr = cellSignalStrengthLte.getRssnr();
                            Integer rssnrValue = rssnr != Integer.MAX_VALUE ? Integer.valueOf(rssnr) : null;
                            int cqi = cellSignalStrengthLte.getCqi();
                            sample = new CellSample(lteCellId, timingAdvance, 2, cellSignalStrengthLte.getDbm(), rsrqValue, rssnrValue, cqi != Integer.MAX_VALUE ? Integer.valueOf(cqi) : null, observedAtMillis, cellTime, isRegistered);
                        }
                    }
                    if (sample != null) {
                        arrayList.add(sample);
                    }
                }
                // The cache is replaced even when empty, so an all-rejected scan clears earlier
                // cells. Listeners are notified only when cells were found.
                adapter.cachedCells = arrayList;
                if (!adapter.cachedCells.isEmpty()) {
                    Logger2 adapterLog = adapter.log;
                    // A disabled log skips both logging and the event write, but listeners are
                    // still notified below.
                    if (!adapterLog.disabled) {
                        if (adapterLog.isLoggable(2)) {
                            adapter.log.log(2, "scanned cells: %s", adapter.cachedCells);
                        }
                        if (EventLog.isEnabled()) {
                            EventLog.write(EventPayloads.torlaNexPayload(adapter.cachedCells));
                        }
                    }
                    adapter.notifyListeners();
                }
                return;
            }
            default: {
                Object[] objArr = new Object[1];
                WakefulTaskExecutor executor = (WakefulTaskExecutor) this.payload;
                Clock startClock = Clock.now();
                objArr[0] = executor.logPrefix();
                executor.log.log(2, "%s started", objArr);
                AlarmWakeLock alarmWakeLock = executor.wakeful;
                // The wake lock is held from the start, so due tasks run with the device awake.
                alarmWakeLock.acquireWakeLock();
                try {
                    while (true) {
                        long delay;
                        boolean stayAwake;
                        if (executor.hasPendingTasks()) {
                            ScheduledTask scheduledTask;
                            synchronized (executor) {
                                // The head of taskQueue is read under the executor's lock and
                                // treated as the closest task. It is not removed until it has run.
                                scheduledTask = (ScheduledTask) executor.taskQueue.peek();
                            }
                            if (scheduledTask == null) {
                                // If the queue emptied after hasPendingTasks, the loop checks
                                // again.
                                continue;
                            }
                            Clock taskClock = Clock.now();
                            // Milliseconds until the task is due, negative when overdue. With
                            // runTimeMillis 10500 and realtime 10000 the delay is 500.
                            delay = scheduledTask.runTimeMillis - taskClock.realtime;
                            if (executor.log.isLoggable(1)) {
                                Object[] objArr2 = new Object[2];
                                objArr2[0] = executor.logPrefix();
                                objArr2[1] = ActivityUtils.formatDuration(delay);
                                executor.log.log(1, "%s closest task is within: %s", objArr2);
                            }
                            // Tasks due within taskDelayFudgeInterval run now rather than after a
                            // wait. With a fudge of 50, a delay of 30 runs immediately.
                            if (delay <= executor.taskDelayFudgeInterval) {
                                if (executor.log.isLoggable(1)) {
                                    executor.log.log(1, "%s executing: %s", executor.logPrefix(), scheduledTask);
                                }
                                // The task runs on this thread. If it throws, the exception leaves
                                // the loop, finally still destroys the wake lock, and the task
                                // stays queued.
                                scheduledTask.task.run();
                                if (executor.log.isLoggable(1)) {
                                    Clock doneClock = Clock.now();
                                    Object[] objArr3 = new Object[4];
                                    objArr3[0] = executor.logPrefix();
                                    objArr3[1] = ActivityUtils.formatDuration(doneClock.realtime - taskClock.realtime);
                                    // Time asleep during the task is the realtime gain minus the
                                    // uptime gain. A realtime of 1200 ms against an uptime of 1000
                                    // ms gives 200 ms asleep.
                                    objArr3[2] = ActivityUtils.formatDuration((doneClock.realtime - taskClock.realtime) - (doneClock.uptime - taskClock.uptime));
                                    objArr3[3] = scheduledTask;
                                    executor.log.log(1, "%s took %s (%s in sleep): %s", objArr3);
                                }
                                // Removal happens only after the run, and continue re-reads the
                                // new head at once.
                                executor.removeTask(scheduledTask);
                                continue;
                            }
                            if (executor.log.isLoggable(1)) {
                                Object[] objArr4 = new Object[2];
                                objArr4[0] = executor.logPrefix();
                                objArr4[1] = ActivityUtils.formatDuration(delay);
                                executor.log.log(1, "%s scheduling a wake lock after: %s", objArr4);
                            }
                            // If no wake-up alarm can be scheduled, stayAwake keeps the wake lock
                            // so the device cannot sleep past the due time.
                            stayAwake = !alarmWakeLock.scheduleWakeUp(delay);
                        } else {
                            // With no pending tasks, a delay of 0 is passed to the wait and the
                            // wake lock is released.
                            delay = 0;
                            stayAwake = false;
                        }
                        if (executor.log.isLoggable(1)) {
                            if (delay > 0) {
                                Object[] objArr5 = new Object[3];
                                objArr5[0] = executor.logPrefix();
                                objArr5[1] = ActivityUtils.formatDuration(delay);
                                objArr5[2] = Boolean.valueOf(stayAwake);
                                executor.log.log(1, "%s waiting for: %s (stayAwake: %s)", objArr5);
                            } else {
                                executor.log.log(1, "%s waiting", executor.logPrefix());
                            }
                        }
                        Clock waitClock = Clock.now();
                        if (!stayAwake) {
                            alarmWakeLock.releaseWakeLock();
                        }
                        AlarmQueue multiplexer = executor.multiplexer;
                        List list;
                        // A positive delay is passed through, and anything else is passed as 0.
                        if (delay > 0) {
                            list = multiplexer.collectDue(delay);
                        } else {
                            list = multiplexer.collectDue(0L);
                        }
                        // The lock is taken again after the wait so that the next pass and its
                        // tasks run awake.
                        alarmWakeLock.acquireWakeLock();
                        boolean isLoggable = executor.log.isLoggable(1);
                        SyncCache readyQueue = executor.readyQueue;
                        if (isLoggable) {
                            // The collected list names the sources that ended the wait. Here they
                            // are used only for logging.
                            if (list.contains(executor.wakeQueue)) {
                                executor.log.log(1, "%s interrupted", executor.logPrefix());
                            }
                            if (list.contains(alarmWakeLock)) {
                                executor.log.log(1, "%s woke up by alarm", executor.logPrefix());
                            }
                            if (list.contains(readyQueue)) {
                                executor.log.log(1, "%s aborted", executor.logPrefix());
                            }
                            Clock endClock = Clock.now();
                            long waited = endClock.realtime - waitClock.realtime;
                            // Sleep time is the realtime minus the uptime spent waiting. Waiting
                            // 1000 ms of realtime with 250 ms of uptime gives 750 ms slept, or
                            // 75.00%.
                            long slept = waited - (endClock.uptime - waitClock.uptime);
                            Object[] objArr6 = new Object[4];
                            objArr6[0] = executor.logPrefix();
                            objArr6[1] = ActivityUtils.formatDuration(waited);
                            objArr6[2] = ActivityUtils.formatDuration(slept);
                            // Zero-length waits report 0% instead of dividing by zero. The same
                            // guard applies to the totals below.
                            objArr6[3] = Double.valueOf(waited == 0 ? 0.0d : ((double) slept / waited) * 100.0d);
                            executor.log.log(1, "%s waited %s, slept %s (%.2f%%)", objArr6);
                            Object[] objArr7 = new Object[5];
                            objArr7[0] = executor.logPrefix();
                            long totalRealtime = endClock.realtime - startClock.realtime;
                            objArr7[1] = ActivityUtils.formatDuration(totalRealtime);
                            long totalUptime = endClock.uptime - startClock.uptime;
                            objArr7[2] = ActivityUtils.formatDuration(totalUptime);
                            long totalSleep = totalRealtime - totalUptime;
                            objArr7[3] = ActivityUtils.formatDuration(totalSleep);
                            objArr7[4] = Double.valueOf(totalRealtime == 0 ? 0.0d : ((double) totalSleep / totalRealtime) * 100.0d);
                            executor.log.log(1, "%s total: %s realtime, %s uptime, %s sleep (%.2f%%)", objArr7);
                        }
                        // readyQueue among the collected sources is the only normal exit. Every
                        // other wake-up starts another pass.
                        if (list.contains(readyQueue)) {
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop the same way as an abort, after logging.
                    executor.log.log(2, "%s thread interrupted", executor.logPrefix());
                } finally {
                    // Runs on every exit, including a task's exception, so the wake lock is always
                    // destroyed once the loop ends.
                    alarmWakeLock.destroy();
                    executor.log.log(2, "%s done", executor.logPrefix());
                }
                return;
            }
        }
    }
}
