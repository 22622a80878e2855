/*
 * Runs one of several Wi-Fi jobs for a WifiScanController, chosen by the task id given at
 * construction: handling finished scan and ranging results, starting a scan, starting a ranging
 * round, handling a scan timeout, marking out-of-coverage, or setting Wi-Fi as needed. Every job
 * reads and writes state held by the controller and by its WifiAdapterImpl. The blocks that read
 * or clear adapter fields directly hold the adapter's monitor while they run. Scanning and ranging
 * exclude each other: a scan is not started while ranging is pending, and ranging is not started
 * while a scan is in progress. When starting a scan or a ranging round fails, the job asks the
 * controller to schedule another, and the result job passes scan and ranging data on to the
 * controller's scan listener.
 */
package app.async;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.rtt.RangingRequest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import util.CoroutineUtils;
import device.DeviceState;
import app.location.TunableConfig;
import app.collect.TaggedHolder;
import app.request.ScanSnapshot;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;
import app.util.LocationResult;
import app.util.ScanUtils;
import app.wifi.MacAddress2;
import app.wifi.ScanEntry;
import app.wifi.RangingMode;
import app.wifi.RangingModeMap;
import app.wifi.ApInfo;
import app.wifi.WifiAdapterImpl;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;

/**
 * Holds no state of its own beyond the id and the controller. Any id outside 0 to 4 reaches the
 * default branch of run.
 */
public final class WifiScanTask implements Runnable {

    /**
     * Selects the job that run performs: 0 handles results, 1 starts a scan, 2 starts ranging, 3
     * handles a scan timeout and 4 handles the no-coverage timeout. Any other value marks Wi-Fi as
     * needed.
     */
    public final int taskId;
    /**
     * Controller whose flags, scheduler, logger, listener and adapter every job reads and updates;
     * its periodicUpdateTask and timeoutTask are instances of this class.
     */
    public final WifiScanController controller;

    public WifiScanTask(WifiScanController controller, int taskId) {
        this.taskId = taskId;
        this.controller = controller;
    }

    /**
     * Starts a Wi-Fi scan unless ranging is pending. On success it arms the scan timeout, and on
     * failure it asks the controller to schedule another scan. Every path clears scanScheduled.
     */
    private void startScanning() {
        WifiScanController controller = this.controller;
        // Ranging and scanning must not overlap. This scan is not retried here; only scanScheduled
        // is cleared.
        if (controller.wifiHandle.hasPendingScan()) {
            controller.logger.log(4, "scanning: will wait until ranging is complete", new Object[0]);
            controller.scanScheduled = false;
        } else {
            // Recorded before the attempt, so it marks when a scan was tried even if starting it
            // fails.
            controller.lastScanClock = ElapsedTime.nowSnapshot();
            controller.logger.log(2, "scanning: starting", new Object[0]);
            WifiAdapterImpl wifiAdapter = controller.wifiHandle;
            boolean started = false;
            // Starts a Wi-Fi scan, or reuses the cached results when they contain the connected AP
            synchronized (wifiAdapter) {
                // Each 'break attempt' leaves the block and skips the remaining checks, with
                // started still false unless it was set just before.
                attempt: {
                    wifiAdapter.log.log(2, "startScan()");
                    boolean verbose = wifiAdapter.log.isLoggable(2);
                    if (!wifiAdapter.isOpen()) {
                        wifiAdapter.log.log(2, "wifi adapter is not open");
                        break attempt;
                    }
                    // enable runs before the check, so the check sees the adapter state after that
                    // call.
                    wifiAdapter.enable();
                    if (!wifiAdapter.isWifiEnabled()) {
                        wifiAdapter.log.log(2, "wifi is not enabled (%d) can't start scan",
                                wifiAdapter.wifiManager.getWifiState());
                        break attempt;
                    }
                    WifiInfo connectionInfo = wifiAdapter.wifiManager.getConnectionInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    ElapsedTime now = ElapsedTime.nowSnapshot();
                    // connectedAp is null when no AP is connected. A non-null value enables the
                    // cached-result shortcut and, further down, skips the alternate start method.
                    ApInfo connectedAp = WifiAdapterImpl.connectedAp(connectionInfo, currentTimeMillis, now);
                    boolean connected = connectedAp != null;
                    if (connected) {
                        if (verbose) {
                            wifiAdapter.log.log(2, "connected to an AP: " + connectedAp);
                        }
                        // A running scan will deliver fresher results, so the cache is not used
                        // and control falls through to the later checks.
                        if (wifiAdapter.scanRunning) {
                            wifiAdapter.log.log(2, "not using cached scan because new scan is in progress");
                        } else if (wifiAdapter.backgroundScanStamp.age()
                                >= TunableConfig.getLong("BackgroundScanTimeout", 0L, 0L, 3600000L)) {
                            // Reached when backgroundScanStamp is at least BackgroundScanTimeout
                            // old. With a configured value of 0, any non-negative age qualifies,
                            // so cached results are never reused.
                            wifiAdapter.log.log(2, "timeout has been reached, will scan");
                        } else {
                            List<ScanResult> cachedResults = wifiAdapter.getScanResults();
                            if (cachedResults != null && !cachedResults.isEmpty()) {
                                // Cached results are collected into pendingRangingAps, the list
                                // that task 0 later drains as the latest scan.
                                wifiAdapter.collectScanResults(cachedResults, currentTimeMillis, now, false,
                                        wifiAdapter.pendingRangingAps);
                                if (verbose) {
                                    wifiAdapter.log.log(2, "cached scan results: " + wifiAdapter.pendingRangingAps);
                                }
                                // Replaces the cached entry for the connected AP with connectedAp,
                                // which was built from the current connection info.
                                ListIterator<ApInfo> iterator = wifiAdapter.pendingRangingAps.listIterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().address.equals(connectedAp.address)) {
                                        iterator.set(connectedAp);
                                        wifiAdapter.log.log(2, "connected AP found in cached scan results");
                                        // Task 0 treats a lastScanTime of 0 or more as a completed
                                        // scan and -1 as none. Setting 0 therefore reports these
                                        // cached results as ready, with zero scan time.
                                        wifiAdapter.lastScanTime = 0L;
                                        wifiAdapter.notifyListeners();
                                        // Counts as started, so the scan timeout is armed even
                                        // though no radio scan runs.
                                        started = true;
                                        break attempt;
                                    }
                                }
                            }
                            // Also reached when the cached list is null or empty.
                            wifiAdapter.log.log(2, "connected AP not in the last scan results, will scan");
                        }
                    }
                    // The supplicant checks apply only when the manager reports
                    // WIFI_STATE_ENABLED; otherwise they are skipped.
                    if (wifiAdapter.wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                        SupplicantState supplicantState = connectionInfo.getSupplicantState();
                        if (SupplicantState.isValidState(supplicantState)) {
                            NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(supplicantState);
                            if (verbose) {
                                wifiAdapter.log.log(2, "wifi state = %s (%s)", detailedState, supplicantState);
                            }
                            // A platform scan that is already running counts as success, so a
                            // second scan is not requested.
                            if (detailedState == NetworkInfo.DetailedState.SCANNING
                                    && wifiAdapter.isScanInProgress()) {
                                wifiAdapter.log.log(2, "wifi adapter already scanning");
                                started = true;
                                break attempt;
                            }
                            // Because && binds tighter than ||, OBTAINING_IPADDR backs off only
                            // while the IP address is still 0. AUTHENTICATING and CONNECTING
                            // always back off.
                            if (detailedState == NetworkInfo.DetailedState.AUTHENTICATING
                                    || detailedState == NetworkInfo.DetailedState.CONNECTING
                                    || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR
                                    && connectionInfo.getIpAddress() == 0) {
                                wifiAdapter.log.log(2, "wifi busy. backing off");
                                break attempt;
                            }
                            // These supplicant states cover association and the key handshakes,
                            // and no scan is requested during them.
                            if (supplicantState == SupplicantState.ASSOCIATING
                                    || supplicantState == SupplicantState.FOUR_WAY_HANDSHAKE
                                    || supplicantState == SupplicantState.GROUP_HANDSHAKE) {
                                wifiAdapter.log.log(2, "supplicant busy. backing off");
                                break attempt;
                            }
                        }
                    }
                    // Also reached when the supplicant state is not valid, or when Wi-Fi is not in
                    // the enabled state.
                    if (wifiAdapter.isScanInProgress()) {
                        if (verbose) {
                            wifiAdapter.log.log(2, "scan already in progress for %s",
                                    ActivityUtils.formatDuration(wifiAdapter.backgroundScanStamp.age()));
                        }
                        started = true;
                        break attempt;
                    }
                    // The lock is acquired only if it is not already held. A failure to acquire is
                    // logged, and the scan still proceeds without the lock.
                    if (!wifiAdapter.scanWakeLock.isLockHeld()) {
                        TaggedHolder lockHolder = wifiAdapter.scanWakeLock;
                        WifiManager.WifiLock lock = (WifiManager.WifiLock) lockHolder.first;
                        if (lock != null) {
                            try {
                                lock.acquire();
                                ((WifiAdapterImpl) lockHolder.second).log.log(2, "acquired wifi lock");
                            } catch (Exception e) {
                                ((WifiAdapterImpl) lockHolder.second).log.logException(4, "couldn't acquire lock", e);
                            }
                        }
                    } else {
                        wifiAdapter.log.log(2, "wifi lock already held");
                    }
                    // Cleared before each attempt so that scanRunning reflects only the request
                    // made below.
                    wifiAdapter.scanRunning = false;
                    // The alternate start method is tried only when no AP is connected. A
                    // connected device always goes through WifiManager.startScan.
                    if (!connected) {
                        LocationResult scanAttempt = wifiAdapter.startScanActiveMethod.read(wifiAdapter.wifiManager);
                        // first tells whether the alternate method handled the request, and second
                        // whether a scan is now running. When first is false, the code falls back
                        // to startScan.
                        if ((Boolean) scanAttempt.first) {
                            wifiAdapter.scanRunning = (Boolean) scanAttempt.second;
                            started = wifiAdapter.onScanRequested();
                            break attempt;
                        }
                    }
                    try {
                        // If startScan returns false or throws, scanRunning stays false, and both
                        // cases are logged at level 4.
                        wifiAdapter.scanRunning = wifiAdapter.wifiManager.startScan();
                        if (!wifiAdapter.scanRunning) {
                            wifiAdapter.log.log(4, "couldn't start WiFi scan");
                        }
                    } catch (Exception e) {
                        wifiAdapter.log.logException(4, "couldn't start WiFi scan", e);
                    }
                    // started comes from onScanRequested whatever startScan returned, so a failed
                    // platform call does not by itself mark the attempt as failed.
                    started = wifiAdapter.onScanRequested();
                }
            }
            if (started) {
                controller.logger.log(2, "scanning: started", new Object[0]);
                // A timeout of 0 disables the guard. Otherwise periodicUpdateTask is cancelled and
                // rescheduled, so only one timeout is pending, counted from this start.
                long scanTimeout = TunableConfig.getLong("WifiScanTimeout", 10000L, 0L, 60000L);
                if (scanTimeout > 0) {
                    WifiScanTask timeoutTask = controller.periodicUpdateTask;
                    controller.scheduler.cancel(timeoutTask);
                    controller.scheduler.schedule(controller.periodicUpdateTask, scanTimeout);
                }
                controller.scanScheduled = false;
            } else {
                controller.logger.log(5, "scanning: failed to start", new Object[0]);
                // On failure the controller schedules the next scan, and scanScheduled is cleared
                // afterwards.
                controller.scheduleScan();
                controller.scanScheduled = false;
            }
        }
    }

    /**
     * Runs the job for taskId. Each case returns at its end, so no case falls into the next.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Result job: drains the adapter's collected scan and ranging data, updates
                // coverage status, hands results to the listener, and schedules the next scan and
                // ranging round. It only logs when Wi-Fi is not allowed.
                final WifiScanController controller = this.controller;
                if (controller.isWifiAllowed()) {
                    ArrayList<ApInfo> scanResults = new ArrayList<>();
                    WifiAdapterImpl wifiAdapter = controller.wifiHandle;
                    long scanRunningTime;
                    // The copy, the clear and the reset of lastScanTime to -1 happen under one
                    // lock, so this batch is paired with its timestamp. A later run with no new
                    // results then sees -1.
                    synchronized (wifiAdapter) {
                        scanResults.addAll(wifiAdapter.pendingRangingAps);
                        wifiAdapter.log.log(2, "clearing scan results",
                                new Object[0]);
                        wifiAdapter.pendingRangingAps.clear();
                        scanRunningTime = wifiAdapter.lastScanTime;
                        wifiAdapter.lastScanTime = -1L;
                    }
                    // -1 means no scan finished since the last run. Result handling is skipped,
                    // but the next scan and ranging are still scheduled below.
                    if (scanRunningTime >= 0) {
                        // An empty bandFilters set keeps every AP. Otherwise an AP is kept only if
                        // the band of its primary frequency is in the set; with one band listed,
                        // APs on every other band are dropped.
                        boolean filterBands = !controller.bandFilters.isEmpty();
                        if (filterBands) {
                            Iterator<ApInfo> iterator = scanResults.iterator();
                            while (iterator.hasNext()) {
                                int frequency = iterator.next().primaryFrequency;
                                if (!controller.bandFilters.contains(ScanUtils.bandOf(frequency))) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Filtering happens first, so a scan whose APs were all filtered out
                        // counts as empty here. Status 4 skips the coverage update entirely.
                        if (controller.wifiStatus != 4) {
                            boolean nonEmptyScan = !scanResults.isEmpty();
                            WifiScanTask timeoutTask = controller.timeoutTask;
                            ActivityUtils scheduler = controller.scheduler;
                            Logger2 logger = controller.logger;
                            // A non-empty scan cancels any pending no-coverage countdown and sets
                            // status 1.
                            if (nonEmptyScan) {
                                logger.log(2, "received a non-empty scan", new Object[0]);
                                scheduler.cancel(timeoutTask);
                                controller.setStatus(1);
                            } else if (controller.wifiStatus != 3) {
                                // An empty scan starts or restarts the no-coverage countdown
                                // unless the status is already 3, the value task 4 sets.
                                // Cancelling first makes the countdown run from the latest empty
                                // scan.
                                long timeout = TunableConfig.getLong("NoScanCoverageTimeout",
                                        30000L,
                                        0, 86400000L);
                                if (logger.isLoggable(4)) {
                                    logger.log(4, "received an empty scan, scheduling an OOC in %s",
                                            ActivityUtils.formatDuration(timeout));
                                }
                                scheduler.cancel(timeoutTask);
                                scheduler.scheduleNamed("unspecified", timeoutTask,
                                        timeout);
                            }
                        }
                        // The scan has completed, so the pending scan timeout is cancelled. The
                        // stored results are then replaced with this filtered batch, even when it
                        // is empty.
                        WifiScanTask periodicUpdateTask = controller.periodicUpdateTask;
                        controller.scheduler.cancel(periodicUpdateTask);
                        controller.scanResults.clear();
                        controller.scanResults.addAll(scanResults);
                        controller.logger.log(2, "scanning: completed in %s",
                                ActivityUtils.formatDuration(scanRunningTime));
                        XpsScanner scanListener = controller.scanListener;
                        // Only non-empty scans reach the listener. The new snapshot holds this
                        // Wi-Fi list and the listener's current cell value, with its other lists
                        // empty, before it is merged in.
                        if (!scanResults.isEmpty()) {
                            ScanSnapshot newSnapshot = new ScanSnapshot(scanResults,
                                    Collections.emptyList(), Collections.emptyList(),
                                    scanListener.snapshot.cell, Collections.emptyList(), null, null, true);
                            scanListener.snapshot = scanListener.snapshot.merge(newSnapshot);
                            if (scanListener.log.isLoggable(2) && scanListener.isInternalLogEnabled()) {
                                scanListener.log.log(2, "received a Wi-Fi scan with %d APs (total: %d APs)",
                                        scanResults.size(), scanListener.snapshot.wifi.size());
                            }
                            scanListener.listener.onScanResults(scanResults);
                            // When activity detection is on, each delivered scan sets wifiActivity
                            // from the device state: 3 for unknown, 1 for stationary or 2 for
                            // moving.
                            if (scanListener.detectingActivity) {
                                Object[] objArr = new Object[0];
                                ActivityRecognizer activityDetector = scanListener.activityDetector;
                                activityDetector.logger.log(2, "detecting activity after a wifi update", objArr);
                                ActivityExpiryTask wifiExpiryTask = activityDetector.wifiExpiryTask;
                                ActivityUtils localScheduler = activityDetector.scheduler;
                                // The expiry task is cancelled first and rescheduled at 10000 only
                                // for a known activity, so an unknown result leaves no expiry
                                // pending.
                                localScheduler.cancel(wifiExpiryTask);
                                DeviceState deviceState = activityDetector.activityProvider;
                                if (!deviceState.isActivityKnown()) {
                                    activityDetector.logger.log(2, "activity is unknown based on wifi scans", new Object[0]);
                                    activityDetector.wifiActivity = 3;
                                } else {
                                    if (deviceState.isStationary()) {
                                        activityDetector.logger.log(2, "user is stationary based on wifi scans", new Object[0]);
                                        activityDetector.wifiActivity = 1;
                                        localScheduler.schedule(wifiExpiryTask, 10000L);
                                    } else {
                                        activityDetector.logger.log(2, "user is moving based on wifi scans", new Object[0]);
                                        activityDetector.wifiActivity = 2;
                                        localScheduler.schedule(wifiExpiryTask, 10000L);
                                    }
                                }
                                activityDetector.updateActivity();
                            }
                        }
                    }
                    // Runs whether or not a scan completed, so the scan cycle continues after
                    // empty or missing results.
                    controller.scheduleScan();
                    // Ranging output is handled only when ranging was requested and rangingPeriod
                    // is not negative.
                    if (controller.rangingRequested && controller.rangingPeriod >= 0) {
                        ArrayList<ScanEntry> rangingResults = new ArrayList<>();
                        ArrayList<MacAddress2> outOfRangeTimerAps = new ArrayList<>();
                        ArrayList<MacAddress2> removedAps = new ArrayList<>();
                        WifiAdapterImpl wifiAdapter2 = controller.wifiHandle;
                        long rangingRunningTimeMs;
                        // Ranged entries and removed APs are drained, while the keys of the
                        // out-of-range timers are only copied. Lingering APs are therefore
                        // reported on each run while their timers remain.
                        synchronized (wifiAdapter2) {
                            long rangingStartTime = wifiAdapter2.lastRangingTime;
                            // A negative lastRangingTime means no ranging round has finished.
                            // Otherwise it is read and reset to -1, so the next run does not
                            // report the same round.
                            if (rangingStartTime < 0) {
                                rangingRunningTimeMs = -1L;
                            } else {
                                rangingResults.addAll(wifiAdapter2.rangingResults);
                                wifiAdapter2.rangingResults.clear();
                                wifiAdapter2.log.log(2, "reporting %d ranged APs",
                                        rangingResults.size());
                                outOfRangeTimerAps.addAll(wifiAdapter2.outOfRangeTimers.keySet());
                                wifiAdapter2.log.log(2, "reporting %d lingering APs",
                                        Integer.valueOf(outOfRangeTimerAps.size()));
                                removedAps.addAll(wifiAdapter2.removedAps);
                                wifiAdapter2.removedAps.clear();
                                wifiAdapter2.log.log(2, "reporting %d out of range APs",
                                        Integer.valueOf(removedAps.size()));
                                rangingStartTime = wifiAdapter2.lastRangingTime;
                                wifiAdapter2.lastRangingTime = -1L;
                                rangingRunningTimeMs = rangingStartTime;
                            }
                        }
                        if (rangingRunningTimeMs >= 0 ) {
                            // A finished round with nothing ranged, lingering or removed is logged
                            // as a failure.
                            if (!rangingResults.isEmpty() ||
                                    !outOfRangeTimerAps.isEmpty() ||
                                    !removedAps.isEmpty()) {
                                ArrayList<MacAddress2> mac48Entries = new ArrayList<>();
                                for (ScanEntry sr : rangingResults) {
                                    mac48Entries.add(sr.address);
                                }
                                if (controller.logger.isLoggable(2)) {
                                    controller.logger.log(2, "ranging: completed in %s (%d/%d/%d): %s",
                                            ActivityUtils.formatDuration(rangingRunningTimeMs),
                                            mac48Entries.size(), outOfRangeTimerAps.size(),
                                            removedAps.size(), mac48Entries);
                                }
                                XpsScanner rangingListener = controller.scanListener;
                                // Only newly ranged entries go into the snapshot and to
                                // onDeviceFound. Lingering and removed APs appear only in the log
                                // and in the map pruning below.
                                if (!rangingResults.isEmpty()) {
                                    ScanSnapshot newSnapshot2 = new ScanSnapshot(
                                            Collections.emptyList(), rangingResults,
                                            Collections.emptyList(), rangingListener.snapshot.cell, Collections.emptyList(),
                                            null, null, true);
                                    rangingListener.snapshot = rangingListener.snapshot.merge(newSnapshot2);
                                    if (rangingListener.log.isLoggable(2) && rangingListener.isInternalLogEnabled()) {
                                        rangingListener.log.log(2, "received a Wi-Fi ranging scan with %d APs (total: %d APs)",
                                                rangingResults.size(), rangingListener.snapshot.rangedWifi.size());
                                    }
                                    rangingListener.listener.onDeviceFound(rangingResults);
                                }
                                // rangingApMap keeps only APs that were ranged this round or are
                                // still lingering. For example, a map holding A, B and C, where A
                                // was ranged and B lingers, keeps A and B.
                                ArrayList<MacAddress2> discoveredAps2 = new ArrayList<>();
                                discoveredAps2.addAll(mac48Entries);
                                discoveredAps2.addAll(outOfRangeTimerAps);
                                controller.rangingApMap.keySet().retainAll(discoveredAps2);
                            } else {
                                controller.logger.log(5, "ranging: failed in %s",
                                        ActivityUtils.formatDuration(rangingRunningTimeMs));
                            }
                        }
                        // Called whenever the ranging branch runs, whether or not a round
                        // finished.
                        controller.scheduleRanging();
                    }
                } else {
                    controller.logger.log(4, "wifi is not allowed", new Object[0]);
                }
                return;
            case 1:
                startScanning();
                return;
            case 2:
                // Ranging job: builds a two-sided RTT request for the APs in rangingApMap and
                // starts it, unless a scan is running. rangingScheduled is cleared on every path.
                WifiScanController controller2 = this.controller;
                // This mirrors the scan-side check. Ranging is skipped while a scan runs, and only
                // the flag is cleared, with no retry scheduled.
                if (controller2.wifiHandle.isScanInProgress()) {
                    controller2.logger.log(4, "ranging: will wait until scan is complete", new Object[0]);
                    controller2.rangingScheduled = false;
                } else {
                    ArrayList<MacAddress2> rangingApList = new ArrayList<>(controller2.rangingApMap.keySet());
                    controller2.logger.log(2, "ranging: starting for %d APs: %s",
                            rangingApList.size(), rangingApList);
                    controller2.lastRangingClock = ElapsedTime.nowSnapshot();
                    // Note the argument order here: default, min, max, then name. The value
                    // defaults to 10 and is bounded to [0, 100]. A 0 stops the attempt below
                    // unless an earlier check has already stopped it.
                    int maxPeersPerRequest = TunableConfig.getInt(10, 0, 100,
                            "MaxApsToRangePerRequest");
                    // With the same argument order, -1 is the default and the bounds are -1 to 32.
                    // A negative value leaves the burst size unset, and the burst checks below
                    // then do nothing.
                    int rttBurstSize = TunableConfig.getInt(-1, -1, 32,
                            "WifiRttBurstSize");
                    RangingMode rangingMode = RangingMode.TWO_SIDED;
                    WifiAdapterImpl rangingAdapter = controller2.wifiHandle;
                    boolean rangingStarted = false;
                    synchronized (rangingAdapter) {
                        attempt: {
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "startRanging(%d macs, %d peersPerRq, mode=%s, burstSize=%d)",
                                        rangingApList.size(), maxPeersPerRequest, rangingMode, rttBurstSize);
                            }
                            // Ranging needs support for the mode, no pending scan on the adapter,
                            // and an RTT manager. Failing any of these ends the attempt without
                            // logging here.
                            if (!rangingAdapter.isRangingSupported(rangingMode) || rangingAdapter.hasPendingScan()
                                    || rangingAdapter.wifiRttManager == null) {
                                break attempt;
                            }
                            if (maxPeersPerRequest <= 0) {
                                rangingAdapter.log.log(5, "peersInRequest must be positive");
                                break attempt;
                            }
                            // On a device without burst-size support, a burst size is dropped to
                            // -1 rather than failing the attempt. Otherwise it is clamped into the
                            // platform range; with a range of 2 to 31, a requested 32 becomes 31.
                            if (rttBurstSize >= 0) {
                                if (!rangingAdapter.supportsBurstSize()) {
                                    rangingAdapter.log.log(4, "setting RTT burst size not supported on this device");
                                    rttBurstSize = -1;
                                } else {
                                    // supportsBurstSize is already true in this branch, so both
                                    // conditionals take the platform bounds.
                                    int minRttBurstSize = rangingAdapter.supportsBurstSize()
                                            ? RangingRequest.getMinRttBurstSize() : 0;
                                    int maxRttBurstSize = rangingAdapter.supportsBurstSize()
                                            ? RangingRequest.getMaxRttBurstSize() : 0;
                                    if (rttBurstSize < minRttBurstSize || rttBurstSize > maxRttBurstSize) {
                                        rttBurstSize = ScanUtils.clamp(rttBurstSize, minRttBurstSize, maxRttBurstSize);
                                        rangingAdapter.log.log(4, "RTT burst size is out of range: [%d, %d], corrected to: %d",
                                                minRttBurstSize, maxRttBurstSize, rttBurstSize);
                                    }
                                }
                            }
                            // maxPeers is 0 when DEFAULT ranging is unsupported, so any positive
                            // per-request count then exceeds it. The attempt fails, and an event
                            // is recorded when event logging is on.
                            int maxPeers = rangingAdapter.isRangingSupported(RangingMode.DEFAULT)
                                    ? RangingRequest.getMaxPeers() : 0;
                            if (maxPeersPerRequest > maxPeers) {
                                if (rangingAdapter.isLogEnabled()) {
                                    EventLog.record(EventPayloads.rangingEvent(null, null, null, 0L, false,
                                            CoroutineUtils.fromRangingMode(rangingMode), rttBurstSize));
                                }
                                rangingAdapter.log.log(5, "requested too many APs to range per request: %d (max: %d)",
                                        maxPeersPerRequest, maxPeers);
                                break attempt;
                            }
                            // Out-of-range timers are kept only for APs still in the current
                            // ranging list.
                            rangingAdapter.outOfRangeTimers.keySet().retainAll(rangingApList);
                            // Set arithmetic splits the request: previousAps keeps the APs already
                            // in pendingScanResults that are still requested, and requestedAps
                            // keeps only the new ones. For example, previous {A, B} and requested
                            // {B, C} give previous {B} and new {C}.
                            HashSet<MacAddress2> requestedAps = new HashSet<>(rangingApList);
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "requested ranging for %d APs: %s", requestedAps.size(),
                                        requestedAps);
                            }
                            Set<MacAddress2> previousAps = rangingAdapter.pendingScanResults.keySet();
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "previous ranging set had %d APs: %s", previousAps.size(),
                                        previousAps.toString());
                            }
                            previousAps.retainAll(requestedAps);
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "remaining %d APs from last set: %s", previousAps.size(),
                                        previousAps.toString());
                            }
                            requestedAps.removeAll(previousAps);
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "%d requested APs not found in the ranging set: %s",
                                        requestedAps.size(), requestedAps.toString());
                            }
                            // Each new AP needs a recent ScanResult from scanResultsByBssid. An AP
                            // without one is skipped with a log message rather than failing the
                            // request.
                            for (MacAddress2 address : requestedAps) {
                                ScanResult result = rangingAdapter.scanResultsByBssid.get(address);
                                if (result == null) {
                                    rangingAdapter.log.log(4, "not found in the recent scan: %s", address);
                                    continue;
                                }
                                // The 802.11mc flag is enforced on the result only when RTT
                                // support is not flagged or the platform is older than Android 13
                                // (TIRAMISU).
                                if (!rangingAdapter.rttSupported || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    boolean enforced;
                                    // switch-map entry of the two-sided mode
                                    switch (RangingModeMap.$SwitchMap$app$wifi$RangingMode[1]) {
                                        // Case 2 enforces the flag with true and case 3 with
                                        // false, and any other value needs no enforcement. A
                                        // single failed enforcement aborts the whole request, not
                                        // just this AP.
                                        case 2:
                                            enforced = rangingAdapter.enforce80211mcFlag(result, true);
                                            break;
                                        case 3:
                                            enforced = rangingAdapter.enforce80211mcFlag(result, false);
                                            break;
                                        default:
                                            enforced = true;
                                            break;
                                    }
                                    if (!enforced) {
                                        if (rangingAdapter.isLogEnabled()) {
                                            EventLog.record(EventPayloads.rangingEvent(null, null, null, 0L, false,
                                                    CoroutineUtils.fromRangingMode(rangingMode), rttBurstSize));
                                        }
                                        rangingAdapter.log.log(5, "failed to enforce the requested mode: " + rangingMode);
                                        break attempt;
                                    }
                                }
                                if (rangingAdapter.log.isLoggable(2)) {
                                    rangingAdapter.log.log(2, "adding AP to ranging request: %s", address);
                                }
                                // Only APs that pass these checks are added, alongside the
                                // previous entries that are still requested.
                                rangingAdapter.pendingScanResults.put(address, result);
                            }
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "total %d APs to range: %s", rangingAdapter.pendingScanResults.size(),
                                        rangingAdapter.pendingScanResults.keySet());
                            }
                            // Empty when every new AP was missing from the recent scan and no
                            // previous entry remained.
                            if (rangingAdapter.pendingScanResults.isEmpty()) {
                                rangingAdapter.log.log(4, "no APs to range");
                                break attempt;
                            }
                            // The request parameters are stored on the adapter before startRanging
                            // is called. The previous round's ranged and removed lists are
                            // cleared, so task 0 reports only this round.
                            rangingAdapter.pendingBssids.addAll(rangingAdapter.pendingScanResults.keySet());
                            rangingAdapter.maxRangingAps = maxPeersPerRequest;
                            rangingAdapter.rangingType = rangingMode;
                            rangingAdapter.rttBurstSize = rttBurstSize;
                            rangingAdapter.pendingScanStamp = ElapsedTime.now();
                            rangingAdapter.rangingResults.clear();
                            rangingAdapter.removedAps.clear();
                            if (rangingAdapter.log.isLoggable(2)) {
                                rangingAdapter.log.log(2, "scheduled %d APs to range (%d per request)",
                                        rangingAdapter.pendingBssids.size(), rangingAdapter.maxRangingAps);
                            }
                            rangingStarted = rangingAdapter.startRanging();
                        }
                    }
                    // A failed start asks the controller to schedule another ranging round.
                    if (!rangingStarted) {
                        controller2.logger.log(5, "ranging: failed to start", new Object[0]);
                        controller2.scheduleRanging();
                    }
                    controller2.rangingScheduled = false;
                }
                return;
            case 3:
                // Scan-timeout job: logs how long the scan had been running, or -1 if the adapter
                // no longer marks it as running, and then schedules the next scan in every case.
                WifiScanController controller3 = this.controller;
                if (controller3.logger.isLoggable(5)) {
                    Logger2 logger2 = controller3.logger;
                    WifiAdapterImpl wifiAdapter3 = controller3.wifiHandle;
                    long scanRunningTime2;
                    // The duration is computed only when level 5 is loggable, and it is read under
                    // the adapter lock because scanRunning and the stamp are adapter state.
                    synchronized (wifiAdapter3) {
                        scanRunningTime2 = wifiAdapter3.scanRunning ? wifiAdapter3.backgroundScanStamp.age() : -1L;
                    }
                    logger2.log(5, "scanning: timed out (%s)", ActivityUtils.formatDuration(scanRunningTime2));
                }
                controller3.scheduleScan();
                return;
            case 4:
                // No-coverage job: when scanPeriodWithoutAps is positive, it cancels the countdown
                // task and sets status 3; with 0 or less it does nothing.
                WifiScanController controller4 = this.controller;
                if (controller4.scanPeriodWithoutAps > 0) {
                    Object[] objArr2 = new Object[0];
                    controller4.logger.log(4, "reached out-of-coverage status", objArr2);
                    WifiScanTask timeoutTask2 = controller4.timeoutTask;
                    controller4.scheduler.cancel(timeoutTask2);
                    controller4.setStatus(3);
                }
                return;
            default:
                // Returns early only when Wi-Fi is allowed and already needed. In every other
                // case, including when Wi-Fi is not allowed, it calls setWifiNeeded(true, true).
                WifiScanController controller5 = this.controller;
                if (controller5.isWifiAllowed()) {
                    if (controller5.wifiNeeded) {
                        return;
                    }
                    Object[] objArr3 = new Object[0];
                    controller5.logger.debug("wifi is not needed", objArr3);
                }
                controller5.logger.log(2, "setting wifi as needed after a delay", new Object[0]);
                controller5.setWifiNeeded(true, true);
                return;
        }
    }
}
