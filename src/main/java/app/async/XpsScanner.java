/*
 * Owns the activity recognizer and the GPS, wifi, BLE, cell, IMU and location-source inputs, and
 * keeps a rolling ScanSnapshot of their results. onLocation merges each GPS fix into the snapshot,
 * and filterScans trims it to tunable time windows. The constructor builds every input and queues
 * a deferred task; start then opens the adapters, GPS tracking and location source once, guarded
 * by started. onEnabledChanged pushes per-sensor on/off flags down, and setSuspended toggles their
 * logging. adjustSensors decides whether wifi and GPS are needed from the detected activity and
 * GPS status, and onStatus re-posts retryTask while activity detection is on.
 */
package app.async;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.MINUTES;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.content.IntentFilter;
import android.util.Log;
import app.scheduling.ActivityUtils;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.util.EventSource;
import app.util.TaggedWrapper;
import app.util.ScanUtils;
import app.cell.CellAdapterBase;
import app.cell.CellException;
import app.cell.CellSample;
import app.collect.EventDispatcher;
import app.wifi.EnumSupport;
import app.wifi.ApInfo;
import app.wifi.ScanEntry;
import app.wifi.WifiAdapterException;
import app.wifi.WifiAdapterImpl;
import app.location.LocationFix;
import app.location.TunableConfig;
import app.model.BaroSample;
import beacon.StationKey;
import device.DeviceState;
import location.source.SimulatedLocationSource;
import location.source.SystemLocationSource;
import location.source.WakeControlledLocationSource;
import logging.Logger2;
import positioning.Deserializer;
import platform.Context2;
import app.sensor.ImuSensor;

// Drives the wifi, BLE, cell, GPS and IMU scanners and merges their results into a snapshot.
public final class XpsScanner implements GpsListener {

    /**
     * Kept in a field so onStatus can cancel a pending copy before posting it again.
     */
    public final DeferredCallTask retryTask = new DeferredCallTask(this, 1);
    public final Logger2 log = new Logger2("WPS.API.v2.XpsScanner");

    /**
     * Every GPS fix is passed to this listener through onError in onLocation.
     */
    public final ScanCallback listener;

    public final ActivityRecognizer activityDetector;
    public final WifiScanController wifiScanner;
    public final PeriodicScanner bleScanner;
    public final PeriodicScanner cellScanner;
    public final GpsAdapter gpsScanner;
    public final ActivityUtils scheduler;
    public final EventDispatcher locationSource;
    public final ImuReader imuScanner;

    /**
     * Replaced as a whole rather than edited: onLocation assigns a merged copy, filterScans a
     * rebuilt one, and start resets it to the builder's default.
     */
    public ScanSnapshot snapshot;
    /**
     * While false, GPS fixes do not feed the activity recognizer, onStatus does nothing, and
     * adjustSensors requests both wifi and GPS.
     */
    public boolean detectingActivity;
    /**
     * Set by setSuspended; isInternalLogEnabled reads it to allow verbose fix logging.
     */
    public boolean paused;
    public boolean started;

    public XpsScanner(Context2 context, Deserializer position,
               ActivityUtils taskScheduler, DeviceState client) {
        scheduler = taskScheduler;
        listener = position;

        // setup
        activityDetector = new ActivityRecognizer(taskScheduler, client, this);
        gpsScanner = new GpsAdapter(context, this, taskScheduler, false);
        wifiScanner = new WifiScanController(context, this, taskScheduler);
        bleScanner = new PeriodicScanner(context, taskScheduler);
        // The cell scanner gets this object as its listener, so it subscribes to cell adapter
        // events; the BLE scanner is built without one.
        cellScanner = new PeriodicScanner(context, this, taskScheduler);

        EventDispatcher dispatcher = new EventDispatcher();
        dispatcher.context = context;
        dispatcher.listener = this;
        dispatcher.scheduler = taskScheduler;
        boolean replayMode = TunableConfig.getBoolean("ReplayModeEnabled", "", false);
        boolean permissiveMode = TunableConfig.getBoolean("PermissiveModeEnabled", "", false);
        boolean untrustedMock = TunableConfig.getBoolean("MockLocationEnabled", "", false)
                && !TunableConfig.getBoolean("MockGpsTrusted", "", false);
        // replay, permissive and untrusted mock modes use a simulated location source
        EventSource source;
        // For example, replay off, permissive on and an untrusted mock give
        // SimulatedLocationSource(0, 0). Permissive on without an untrusted mock gives (1, 0), and
        // all three off gives the system source. An untrusted mock needs MockLocationEnabled true
        // and MockGpsTrusted false.
        if (!replayMode && (!permissiveMode || untrustedMock)) {
            if (untrustedMock) {
                source = new SimulatedLocationSource(0, 0);
            } else {
                source = new SystemLocationSource(context);
            }
        } else {
            source = new SimulatedLocationSource(1, 0);
        }
        dispatcher.source = source;
        // The dispatcher is both stored on the source and registered as its receiver, and its
        // listener field is this scanner.
        source.addReceiver(dispatcher);
        locationSource = dispatcher;
        imuScanner = new ImuReader(context);

        snapshot = ScanSnapshot.newBuilder().createSettings();

        started = false;
        // The deferred task is submitted only after every field above has been assigned, while
        // started is still false.
        taskScheduler.submit(new DeferredCallTask(this, 0));
    }

    public final void setSuspended(boolean collectionSuspended) {
        WifiScanController wifi = wifiScanner;
        if (wifi.isWifiCreated()) {
            // The chained assignment gives the controller's logger and the adapter's logger the
            // same value, so both log exactly when collection is suspended.
            boolean quiet = wifi.logger.disabled = !collectionSuspended;
            wifi.wifiHandle.log.disabled = quiet;
        }
        bleScanner.setPaused(collectionSuspended);
        cellScanner.setPaused(collectionSuspended);
        GpsAdapter gps = gpsScanner;
        if (gps.isProviderReady()) {
            boolean quiet = gps.logger.disabled = !collectionSuspended;
            gps.gpsProvider.logger.disabled = quiet;
        }
        ImuReader imu = imuScanner;
        // The IMU streams are the second element of their pairs and may be null, so each one is
        // checked before use.
        ImuSensor firstStream = (ImuSensor) imu.accelerometer.second;
        if (firstStream != null) {
            firstStream.setDebugEnabled(collectionSuspended);
        }
        ImuSensor secondStream = (ImuSensor) imu.gyroscope.second;
        if (secondStream != null) {
            secondStream.setDebugEnabled(collectionSuspended);
        }
        paused = collectionSuspended;
    }

    @Override
    public final void onLocation(LocationFix candidates) {
        if (log.isLoggable(Log.VERBOSE) && isInternalLogEnabled()) {
            log.log(Log.VERBOSE, "new GPS fix: " + candidates);
        }

        // merge the fix into the snapshot and pass it on
        ScanSnapshot current = snapshot;
        List noWifi = Collections.emptyList();
        List noRtt = Collections.emptyList();
        List noBle = Collections.emptyList();
        List cells = snapshot.cell;
        List fixes = ScanUtils.listOf(candidates);
        // The merged part carries empty wifi, RTT and BLE lists, the current cells and a
        // one-element fix list, with null baro and fallback and the flag true, whereas filterScans
        // passes false.
        snapshot = current.merge(new ScanSnapshot(noWifi, noRtt, noBle, cells, fixes, null, null, true));
        // Each fix is passed on before activity detection, whatever that detection decides.
        listener.onError(candidates);

        if (detectingActivity) {
            ActivityRecognizer detector = activityDetector;
            Logger2 detectorLog = detector.logger;
            detectorLog.log(Log.VERBOSE, "detecting activity after a gps fix");
            // A fix counts only with timing and speed; otherwise it is logged and the recognizer
            // is left alone.
            if (candidates.timing != null && candidates.hasSpeed()) {
                // Fixes older than GpsCarryOverThreshold (default 5000 ms, range 0 to 60000) are
                // skipped; under the default, a fix aged 6000 ms is old.
                if (candidates.timing.age() > TunableConfig.getLong("GpsCarryOverThreshold", 5000L, 0L, 60000L)) {
                    detectorLog.log(Log.VERBOSE, "gps fix is old");
                } else {
                    ActivityUtils detectorScheduler = detector.scheduler;
                    // Cancelling before re-posting at 10000 ms leaves a single pending
                    // gpsExpiryTask, timed from the latest usable fix.
                    detectorScheduler.cancel(detector.gpsExpiryTask);
                    double speed = candidates.getSpeed();
                    double maxSpeed = TunableConfig.getDouble("GpsSpeedStationaryThreshold", 5.0, 0.0, 100.0);
                    detectorLog.log(Log.VERBOSE, "gps speed: %.1fm/s (%.1fm/s max)", speed, maxSpeed);
                    // Speed below GpsSpeedStationaryThreshold (default 5.0 m/s, range 0 to 100)
                    // sets gpsActivity to 1, otherwise 2. Under the default, 3.2 m/s gives 1 and
                    // 5.0 m/s gives 2.
                    if (speed < maxSpeed) {
                        detectorLog.log(Log.VERBOSE, "user is stationary based on gps speed");
                        detector.gpsActivity = 1;
                    } else {
                        detectorLog.log(Log.VERBOSE, "user is moving based on gps speed");
                        detector.gpsActivity = 2;
                    }
                    detectorScheduler.postDelayed(detector.gpsExpiryTask, 10000L);
                    detector.updateActivity();
                }
            } else {
                detectorLog.log(Log.VERBOSE, "received bad gps: " + candidates);
            }
        }
    }

    @Override
    public final void onStatus(FixStatus status) {
        // Outside activity detection retryTask is not posted either.
        if (!detectingActivity)
            return;

        // activity 1 is stationary
        if (activityDetector.currentActivity == 1
                && status == FixStatus.OUT_OF_COVERAGE) {
            log.log(Log.VERBOSE, "suspending out-of-coverage gps while stationary");
            final long expiry = TunableConfig.getLong("NoScanCoverageRetryPeriod",
                    MINUTES.toMillis(5), 0, DAYS.toMillis(7));
            GpsAdapter gps = gpsScanner;
            if (gps.isProviderReady()) {
                gps.logger.log(Log.VERBOSE, "gps is needed after: %s",
                        ActivityUtils.formatDuration(expiry));
                // GPS is marked not needed, and passiveCheck is posted after
                // NoScanCoverageRetryPeriod (default five minutes, up to seven days). If the
                // provider is not ready, neither step happens.
                gps.needed = false;
                gps.scheduler.postDelayed(gps.passiveCheck, expiry);
            }
        }

        // Cancelling first keeps at most one retryTask queued from here, however many statuses
        // arrive.
        scheduler.cancel(retryTask);
        scheduler.post("unspecified", retryTask);
    }

    // drops scans that fall outside their sliding windows
    public final void filterScans() {
        // Each list starts empty and is refilled only when its newest entry passes its freshness
        // test; baro and fallback GPS are carried over unfiltered.
        ScanSnapshot current = snapshot;
        ElapsedTime now = ElapsedTime.now();
        long nowMillis = now.timestamp;

        List wifi = Collections.emptyList();
        List wifiScans = current.wifi;
        if (!wifiScans.isEmpty()) {
            long window = TunableConfig.getLong("WifiSlidingWindow", 5000L, 1000L, 60000L);
            ElapsedTime newest = ((ApInfo) ScanUtils.last(wifiScans)).extra;
            // Freshness is judged against now, and ScanUtils.withinWindow then gets the newest
            // entry's time as the reference. With window 5000 and a newest entry 3000 ms old the
            // list is filtered; at 6000 ms old it stays empty.
            if (nowMillis - newest.timestamp <= window) {
                wifi = ScanUtils.withinWindow(wifiScans, window, newest);
            }
        }

        List rtt = Collections.emptyList();
        List rttScans = current.rangedWifi;
        if (!rttScans.isEmpty()) {
            // RTT separates the freshness limit (RttMaxAge) from the window span
            // (RttSlidingWindow); both default to 5000 ms, within 1000 to 60000.
            long maxAge = TunableConfig.getLong("RttMaxAge", 5000L, 1000L, 60000L);
            long window = TunableConfig.getLong("RttSlidingWindow", 5000L, 1000L, 60000L);
            ElapsedTime newest = ((ScanEntry) ScanUtils.last(rttScans)).details;
            if (nowMillis - newest.timestamp <= maxAge) {
                rtt = ScanUtils.withinWindow(rttScans, window, newest);
            }
        }

        List ble = Collections.emptyList();
        List bleScans = current.ble;
        if (!bleScans.isEmpty()) {
            // The BLE window defaults to 0, which keeps a copy of every BLE entry; a positive
            // window behaves like the wifi filter.
            long window = TunableConfig.getLong("BleSlidingWindow", 0L, 0L, 60000L);
            if (window > 0L) {
                ElapsedTime newest = ((StationKey) ScanUtils.last(bleScans)).timestamp;
                if (nowMillis - newest.timestamp <= window) {
                    ble = ScanUtils.withinWindow(bleScans, window, newest);
                }
            } else {
                ble = new ArrayList<>(bleScans);
            }
        }

        List cells = Collections.emptyList();
        TaggedWrapper neighbor = TaggedWrapper.of(CellSample.EMPTY_COMPARATOR);
        List cellScans = current.cell;
        // If any sample matches the neighbor comparator, the neighbor window (default 5000 ms)
        // applies with the wifi-style freshness test; otherwise CellSlidingWindow (default 20000
        // ms) is used.
        if (ScanUtils.find(cellScans, neighbor) != null) {
            if (!cellScans.isEmpty()) {
                long window = TunableConfig.getLong("NeighborCellSlidingWindow", 5000L, 1000L, 60000L);
                ElapsedTime newest = ((CellSample) ScanUtils.last(cellScans)).timestamps;
                if (nowMillis - newest.timestamp <= window) {
                    cells = ScanUtils.withinWindow(cellScans, window, newest);
                }
            }
        } else {
            long window = TunableConfig.getLong("CellSlidingWindow", 20000L, 1000L, 60000L);
            // With last-cell caching the window is measured from the newest sample with no
            // freshness test, so old cells can remain; without caching it is measured from now.
            if (TunableConfig.getBoolean("EnableLastCellCaching", "", false)) {
                if (cellScans.isEmpty()) {
                    cells = Collections.emptyList();
                } else {
                    ElapsedTime newest = ((CellSample) ScanUtils.last(cellScans)).timestamps;
                    cells = ScanUtils.withinWindow(cellScans, window, newest);
                }
            } else {
                cells = ScanUtils.withinWindow(cellScans, window, now);
            }
        }

        // The primary GPS fix, when present, is appended after the other GPS fixes, and the
        // rebuilt snapshot gets the flag false.
        ArrayList fixes = new ArrayList<>(0);
        fixes.addAll(current.gps);
        LocationFix fix = current.primaryGps;
        if (fix != null) {
            fixes.add(fix);
        }
        BaroSample baro = current.baro;
        LocationFix trustedFix = current.fallbackGps;
        snapshot = new ScanSnapshot(wifi, rtt, ble, cells, fixes, baro, trustedFix, false);
    }

    // enable/disable various scanners
    public final void onEnabledChanged(boolean wifiEnabled, boolean rangingEnabled,
            boolean bleScanEnabled, boolean cellEnabled, boolean gpsEnabled,
            boolean imuEnabled) {
        WifiScanController wifi = wifiScanner;
        // Wifi is updated once if either the RSSI or the RTT flag differs; BLE and cell setEnabled
        // do their own change checks, and GPS and IMU update only on a change.
        if (wifi.isWifiCreated() && (wifi.wifiEnabled != wifiEnabled || wifi.rangingRequested != rangingEnabled)) {
            wifi.logger.debug("wifi enabled state changed: rssi=%s, rtt=%s", wifiEnabled, rangingEnabled);
            wifi.wifiEnabled = wifiEnabled;
            wifi.rangingRequested = rangingEnabled;
            wifi.updateScanning();
        }
        bleScanner.setEnabled(bleScanEnabled);
        // On the cell scanner this writes cellEnabled, not enabled.
        cellScanner.setEnabled(cellEnabled);
        GpsAdapter gps = gpsScanner;
        if (gps.isProviderReady() && gps.enabled != gpsEnabled) {
            gps.logger.debug("gps enabled state changed: " + gpsEnabled);
            gps.enabled = gpsEnabled;
            gps.updateTracking();
        }
        ImuReader imu = imuScanner;
        if (imu.enabled != imuEnabled) {
            imu.logger.debug("IMU enabled state changed: " + imuEnabled);
            imu.enabled = imuEnabled;
            imu.applyState();
        }

        log.debug("enabled: wifi=%s, rtt=%s, ble=%s, cell=%s, gps=%s imu=%s",
                wifiEnabled, rangingEnabled,
                bleScanEnabled, cellEnabled,
                gpsEnabled, imuEnabled);
    }

    public final boolean isInternalLogEnabled() {
        // True while suspended or when XpsInternalLogEnabled is set; onLocation uses it to gate
        // verbose fix logging.
        return paused || TunableConfig.getBoolean("XpsInternalLogEnabled", "", false);
    }

    public final void start() {
        // started is set only at the end, so an unchecked exception in any step leaves it false
        // and a later call runs again.
        if (started)
            return;

        snapshot = ScanSnapshot.newBuilder().createSettings();

        // open the wifi adapter and register for scan results
        WifiScanController wifi = wifiScanner;
        if (wifi.isWifiCreated()) {
            WifiAdapterImpl adapter = wifi.wifiHandle;
            boolean open;
            synchronized (adapter) {
                open = adapter.isOpen();
            }
            // Scheduling state and timestamps are reset only when the adapter is not already open.
            if (!open) {
                wifi.scanScheduled = false;
                wifi.rangingScheduled = false;
                wifi.lastScanClock = null;
                wifi.lastRangingClock = null;
                wifi.lastResultTime = -1L;
                WifiAdapterImpl wifiAdapter = wifi.wifiHandle;
                synchronized (wifiAdapter) {
                    wifiAdapter.log.log(Log.VERBOSE, "wifi open");
                    boolean initialized = true;
                    // A create failure is swallowed; initialized false just skips receiver
                    // registration and open.
                    try {
                        wifiAdapter.create();
                    } catch (WifiAdapterException e) {
                        initialized = false;
                    }
                    if (initialized && wifiAdapter.isCreated()) {
                        boolean alreadyOpen;
                        // The nested lock on the same adapter is reentrant in Java, so re-checking
                        // isOpen here cannot deadlock.
                        synchronized (wifiAdapter) {
                            alreadyOpen = wifiAdapter.isOpen();
                        }
                        if (alreadyOpen) {
                            wifiAdapter.log.log(Log.VERBOSE, "wifi adapter already open");
                        } else {
                            // The receiver for scan-results and wifi-state broadcasts is
                            // registered before the adapter is opened.
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("android.net.wifi.SCAN_RESULTS");
                            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                            wifiAdapter.log.log(Log.VERBOSE, "registering SCAN_RESULTS_AVAILABLE_ACTION receiver");
                            wifiAdapter.appContext.registerReceiver(wifiAdapter.scanCallback, filter);
                            wifiAdapter.open();
                        }
                    }
                }
                wifi.logger.log(Log.VERBOSE, "wifi opened");
            }
        }

        PeriodicScanner cell = cellScanner;
        Logger2 cellLog = cell.log;
        if (cell.isAvailable()) {
            CellAdapterBase cellAdapter = (CellAdapterBase) cell.cellScanner;
            // The cell adapter is opened only when it is available and not open; a failure is
            // logged at warn and start continues.
            if (!cellAdapter.isOpen()) {
                try {
                    cellAdapter.open();
                    cellLog.log(Log.VERBOSE, "cell opened");
                } catch (CellException e) {
                    cellLog.logException(Log.WARN, "failed to open cell", e);
                }
            }
        }

        gpsScanner.requestTracking(-1L);
        EventDispatcher dispatcher = locationSource;
        // The source is started, and the dispatcher refreshed, only when the source is not yet
        // running.
        if (!((WakeControlledLocationSource) dispatcher.source).isStarted()) {
            ((WakeControlledLocationSource) dispatcher.source).start();
            dispatcher.refresh();
        }

        log.log(Log.VERBOSE, "opened");
        started = true;
    }

    public final void adjustSensors() {
        PeriodicScanner cell = cellScanner;
        // Cell is marked needed whenever it is available and not yet needed, before the wifi and
        // GPS decisions.
        if (cell.isAvailable() && !cell.allowed) {
            cell.log.log(Log.VERBOSE, "cell needed state changed: true");
            cell.allowed = true;
            cell.updateCellScanning();
        }

        final boolean movementDetection = detectingActivity;
        GpsAdapter gps = gpsScanner;
        WifiScanController wifi = wifiScanner;
        // Without activity detection, both wifi and GPS are requested and the activity switch is
        // skipped.
        if (!movementDetection) {
            wifi.setWifiNeeded(true, true);
            gps.onGpsNeeded();
            return;
        }

        int activity = activityDetector.currentActivity;
        FixStatus provider = gps.status;
        // activity ordinals: 0 stationary, 1 moving, 2 unknown
        switch (EnumSupport.ordinalOf(activity)) {
        case 2:
            log.log(Log.VERBOSE, "keeping wifi and gps (activity is unknown)");
            wifi.setWifiNeeded(true, true);
            gps.onGpsNeeded();
            return;
        case 0:
            log.log(Log.VERBOSE, "gps status is %s and user is stationary", provider);
            // Stationary: GPS status ordinal 0 turns wifi off, 1 leaves it alone, and any other
            // ordinal asks for wifi with the second argument false.
            switch (provider.ordinal()) {
            case 0:
                log.log(Log.VERBOSE, "turning wifi off on good gps");
                wifi.setWifiNeeded(false, true);
                return;
            case 1:
                log.log(Log.VERBOSE, "keeping wifi state the same on fair gps fix");
                return;
            default:
                log.log(Log.VERBOSE, "wifi is tentatively needed");
                wifi.setWifiNeeded(true, false);
                return;
            }
        case 1:
            log.log(Log.VERBOSE, "gps status is %s and user is moving", provider);
            // Moving: status ordinals 0 to 2 turn wifi off and higher ones turn it on; GPS itself
            // is requested only in the unknown-activity branch.
            switch (provider.ordinal()) {
            case 0:
            case 1:
            case 2:
                log.log(Log.VERBOSE, "turning wifi off on adequate gps");
                wifi.setWifiNeeded(false, true);
                return;
            default:
                log.log(Log.VERBOSE, "turning wifi on");
                wifi.setWifiNeeded(true, true);
                return;
            }
        default:
            return;
        }
    }
}
