/*
 * Wraps the platform WifiManager and WifiRttManager to run Wi-Fi scans, report the connected
 * access point and range APs with RTT, then calls the inherited notifyListeners. The constructor
 * reads tunables, sets up reflective WifiManager method handles through AlarmQueue and ends by
 * calling create(), which fetches the services; isCreated(), meaning wifiManager is non-null,
 * gates most queries. Scan broadcasts reach onScanResultsAvailable, which turns results into
 * ApInfo entries in pendingRangingAps and keeps each raw ScanResult by BSSID. Ranging takes
 * pendingBssids in batches of at most maxRangingAps through startRanging, with rangeNext sending
 * the next batch, while onRangingResults stores ScanEntry rows or ages out silent APs. Most state
 * is guarded by the instance lock, and one static WifiStateManager handles turning Wi-Fi on.
 */
package app.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.MacAddress;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.rtt.RangingRequest;
import android.net.wifi.rtt.RangingResult;
import android.net.wifi.rtt.ResponderConfig;
import android.net.wifi.rtt.WifiRttManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.os.WorkSource;
import android.provider.Settings;

import app.collect.TaggedHolder;
import app.location.TunableConfig;
import app.net2.AlarmQueue;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;
import device.settings.DeviceSettingsImpl;
import device.settings.SettingKey;
import debug.DebugFlags;
import location.provider.LocationModeSettings;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;
import platform.Context2;
import reflect.InvokeResult;
import util.CoroutineUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * WiFi adapter handling scans, the connected access point and RTT ranging.
 */
public final class WifiAdapterImpl extends ScanBase {

    /**
     * Static, so every adapter instance in the process shares one request count and retry
     * schedule.
     */
    public static final WifiStateManager stateManager = new WifiStateManager();
    /**
     * A connection whose BSSID equals this value makes connectedAp return null.
     */
    public static final MacAddress2 placeholderMac = new MacAddress2("020000000000");

    public WifiManager wifiManager;
    public WifiRttManager wifiRttManager;
    public LocationModeSettings locationModeSettings;
    public TaggedHolder scanWakeLock;
    /**
     * Batch size for startRanging; a value of zero or less makes rangeNext end ranging, and makes
     * startRanging throw.
     */
    public int maxRangingAps;
    /**
     * Decides in addToRangingRequest whether responders are sent with the 80211mc flag set, which
     * happens only for TWO_SIDED.
     */
    public RangingMode rangingType;
    /**
     * Applied to a request only when it is positive and supportsBurstSize() holds.
     */
    public int rttBurstSize;
    /**
     * Checked by onScanRequested and isScanInProgress, and cleared when scan results arrive.
     */
    public boolean scanRunning;
    /**
     * Non-null while a ranging run is pending; rangeNext turns its age into lastRangingTime and
     * then clears it.
     */
    public ElapsedTime pendingScanStamp;

    /**
     * Default 5000 with bounds 1000 and 60000; once backgroundScanStamp is older than this,
     * isScanInProgress reports false even if scanRunning is still set.
     */
    public final long maxScanLength = TunableConfig.getLong("WifiMaxScanLength", 5000L, 1000L, 60000L);

    /*
     * Time an AP may stay out of range before it is removed.
     */
    public final long apOutOfRangeTimeout;
    /**
     * -1 until a running scan delivers results, then the age of backgroundScanStamp at that
     * moment; create() resets it to -1.
     */
    public long lastScanTime;
    /**
     * -1 until rangeNext ends a pending ranging run.
     */
    public long lastRangingTime;

    public final Logger2 log;
    public final Context2 wpsContext;
    public final Context appContext;
    public final DispatchingReceiver scanCallback;
    public final ActivityUtils timeFormatter;
    /**
     * ApInfo entries that collectScanResults appends on each scan broadcast; create() empties the
     * list.
     */
    public final ArrayList<ApInfo> pendingRangingAps;
    /**
     * Latest raw ScanResult for each BSSID seen; a later scan overwrites the entry.
     */
    public final HashMap<MacAddress2, ScanResult> scanResultsByBssid;
    /**
     * Successful measurements appended by onRangingResults.
     */
    public final ArrayList<ScanEntry> rangingResults;
    /**
     * MACs dropped by handleOutOfRange; with a non-positive timeout the same MAC is added again on
     * each failure.
     */
    public final ArrayList<MacAddress2> removedAps;
    /**
     * ScanResult for each BSSID queued for ranging; startRanging reads it, and handleOutOfRange
     * removes it once the timeout has passed.
     */
    public final HashMap<MacAddress2, ScanResult> pendingScanResults;
    /**
     * FIFO queue of BSSIDs awaiting ranging, polled by startRanging.
     */
    public final LinkedList<MacAddress2> pendingBssids;
    /**
     * Time each AP started failing to answer; the entry is removed when the AP answers again or is
     * dropped.
     */
    public final HashMap<MacAddress2, ElapsedTime> outOfRangeTimers;
    /**
     * Reset by onScanRequested when a scan starts; its age feeds isScanInProgress and
     * lastScanTime.
     */
    public ElapsedTime backgroundScanStamp;
    public boolean scanPending;
    /**
     * Stays true until enable() has actually asked stateManager to turn Wi-Fi on.
     */
    public boolean firstEnable;
    /**
     * Taken from the android.hardware.wifi.rtt system feature; without it no RTT manager or
     * ranging callback is created.
     */
    public final boolean rttSupported;
    public final RangingCallback rangingCallback;
    /**
     * Each AlarmQueue wraps a WifiManager method looked up by name and parameter types, and invoke
     * returns an InvokeResult with success and value.
     */
    public final AlarmQueue startScanActiveMethod;
    public final AlarmQueue startScanMethod;
    /**
     * Built only when DebugFlags names a method; otherwise getScanResults uses the public API.
     */
    public final AlarmQueue scanResultsMethod;
    public final AlarmQueue setFlagMethod;
    public final AlarmQueue clearFlagMethod;
    public final AlarmQueue scanThrottleMethod;
    /**
     * When true, each AP's age comes from its ScanResult timestamp; when false, every result
     * counts as fresh (age 0).
     */
    public final boolean useNativeApTimestamp;

    public WifiAdapterImpl(Context2 context) throws WifiAdapterException {
        // Takes 200 off MaxFailedScanTime (default 10000) and floors the result at 0, so 10000
        // gives 9800 and 150 gives 0.
        long maxFailedScanTime = Math.max(TunableConfig.store.getLong(10000L, "MaxFailedScanTime") - 200L, 0L);
        TunableConfig.getLong("MaxWifiEnablingTime", maxFailedScanTime, 0L, maxFailedScanTime);
        apOutOfRangeTimeout = TunableConfig.getLong("ApOutOfRangeTimeout", 5000L, 0L, Long.MAX_VALUE);
        // -1 marks that no timing has been measured yet.
        lastScanTime = -1L;
        lastRangingTime = -1L;
        log = new Logger2("WPS.SPI.WifiAdapterImpl");
        wpsContext = context;
        appContext = context.context;
        scanCallback = new DispatchingReceiver(this);
        timeFormatter = ActivityUtils.create(wpsContext, 1, null, null);
        pendingRangingAps = new ArrayList<>();
        scanResultsByBssid = new HashMap<>();
        rangingResults = new ArrayList<>();
        removedAps = new ArrayList<>();
        pendingScanResults = new HashMap<>();
        pendingBssids = new LinkedList<>();
        outOfRangeTimers = new HashMap<>();
        backgroundScanStamp = ElapsedTime.since(TunableConfig.getLong("BackgroundScanTimeout", 0L, 0L, 3600000L));
        scanPending = false;
        firstEnable = true;
        rttSupported = appContext.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt");
        // Null when RTT is unsupported, so every ranging path depends on rttSupported.
        rangingCallback = rttSupported ? new RangingCallback(this) : null;
        String scanResultsMethodName = DebugFlags.scanResultsMethodName;
        startScanActiveMethod = new AlarmQueue(log, WifiManager.class, "startScanActive", new Class[0]);
        startScanMethod = new AlarmQueue(log, WifiManager.class, "startScan", new Class[] {WorkSource.class});
        scanResultsMethod = scanResultsMethodName == null ? null
                : new AlarmQueue(log, WifiManager.class, scanResultsMethodName, new Class[0]);
        setFlagMethod = null;
        clearFlagMethod = null;
        scanThrottleMethod = new AlarmQueue(log, WifiManager.class, "isScanThrottleEnabled", new Class[0]);
        useNativeApTimestamp = TunableConfig.getBoolean("UseNativeApTimestamp", "", false);
        // Must come last: create() uses log, rttSupported and pendingRangingAps, which are all set
        // above.
        create();
    }

    /**
     * Maps ScanResult CHANNEL_WIDTH_* codes to MHz, with 80+80 counted as 160 in total; unknown
     * codes give 0. onRangingResults uses it for measurement bandwidth too.
     */
    public static int channelWidthToMhz(int idx) {
        switch (idx) {
            case ScanResult.CHANNEL_WIDTH_20MHZ: return 20;
            case ScanResult.CHANNEL_WIDTH_40MHZ: return 40;
            case ScanResult.CHANNEL_WIDTH_80MHZ: return 80;
            case ScanResult.CHANNEL_WIDTH_160MHZ: return 160;
            case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ: return 160;
            case ScanResult.CHANNEL_WIDTH_320MHZ: return 320;
        }
        return 0;
    }

    /**
     * Returns an ApInfo for the associated AP only after the supplicant finished association; the
     * override, missing info, a missing BSSID, an invalid network id or the placeholder BSSID all
     * yield null.
     */
    public static ApInfo connectedAp(WifiInfo info, long now, ElapsedTime time) {
        // With the override on and WifiConnected false, it reports no connection without reading
        // info; with WifiConnected true it falls through to the real checks.
        if (TunableConfig.getBoolean("OverrideWifiConnected", "", false)
                && !TunableConfig.getBoolean("WifiConnected", "", false)) {
            return null;
        }
        if (info == null || info.getBSSID() == null || info.getNetworkId() == WifiConfiguration.INVALID_NETWORK_ID) {
            return null;
        }
        // Any supplicant state other than COMPLETED counts as not connected.
        if (info.getSupplicantState() == SupplicantState.COMPLETED) {
            MacAddress2 bssid = new MacAddress2(info.getBSSID());
            if (bssid.equals(placeholderMac)) {
                return null;
            }
            // Only a quoted SSID is kept, without its quotes.
            String ssid = info.getSSID();
            // For example, the six characters "Cafe" with quotes give Cafe, while an SSID without
            // both quotes gives null.
            String plainSsid = ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")
                    ? ssid.substring(1, ssid.length() - 1) : null;
            // Channel width is passed as 0, and the eighth argument is true here but false for
            // scanned entries in collectScanResults.
            return new ApInfo(bssid,
                              info.getRssi(),
                              now,
                              time,
                              plainSsid,
                              info.getFrequency(),
                              0,
                              true,
                              false);
        }
        return null;
    }

    /**
     * Sends one RTT request with up to maxRangingAps queued APs and removes them from
     * pendingBssids. Returns true once the request is sent, or false when every polled AP failed
     * addToRangingRequest. It throws unless maxRangingAps is positive and the queue is non-empty,
     * which rangeNext checks first.
     */
    public final boolean startRanging() {

        synchronized (this) {

            final int limit = maxRangingAps;

            if (limit <= 0 || pendingBssids.isEmpty()) {
                throw new IllegalStateException("Invalid state for ranging");
            }

            final ArrayList<ScanResult> list = new ArrayList<>(limit);

            // For example, a limit of 10 with 25 queued takes 10 and leaves 15 for the next
            // rangeNext call.
            while (!pendingBssids.isEmpty() && list.size() < limit) {
                final MacAddress2 entry = pendingBssids.poll();
                final ScanResult result = pendingScanResults.get(entry);
                list.add(result);
            }

            if (log.isLoggable(2)) {
                log.log(2, "starting %s ranging %d APs (%d left)",
                        rangingType, list.size(), pendingBssids.size());
            }

            final RangingRequest.Builder builder = new RangingRequest.Builder();

            // Set the burst size when the platform supports it.
            if (supportsBurstSize() && rttBurstSize > 0) {
                // A failure here is only logged, and ranging proceeds without the burst size set.
                try {
                    log.log(2, "setting RTT burst size to: " + rttBurstSize);
                    RttBurstHelper.setBurstSize(builder, rttBurstSize);
                } catch (Throwable error) {
                    log.logThrowable(4, "failed to set RTT burst size", error);
                }
            }

            int added = 0;
            for (ScanResult result : list) {
                if (addToRangingRequest(result, builder)) {
                    ++added;
                }
            }

            // Results arrive on the shared AsyncTask pool through rangingCallback, not on the
            // calling thread.
            if (added > 0) {
                wifiRttManager.startRanging(builder.build(),
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        rangingCallback);
                return true;
            }

            // No AP was usable, so an empty ranging event is logged with the mode code and burst
            // size.
            if (isLogEnabled()) {
                EventLog.write(EventPayloads.wifiRangingPayload(
                        null,
                        null,
                        null,
                        0L,
                        false,
                        CoroutineUtils.toCode(rangingType),
                        rttBurstSize));
            }

            log.log(5,
                    "all pending APs for ranging were filtered as invalid");
        }
        // The polled APs are already gone from the queue, so on a false return rangeNext ends the
        // run unless more remain.
        return false;

    }

    /**
     * Removes an AP that did not answer ranging, either at once or after it stayed
     * out of range for longer than the configured timeout.
     */
    public final synchronized void handleOutOfRange(MacAddress2 mac) {
        // A timeout of zero or less drops the AP on its first failure, without any timer.
        if (apOutOfRangeTimeout <= 0L) {
            if (log.isLoggable(2)) {
                log.log(2, "removing out of range AP immediately: %s", mac);
            }
            removedAps.add(mac);
            return;
        }
        ElapsedTime timer = outOfRangeTimers.get(mac);
        // The first failure only starts the clock, and the AP stays queued.
        if (timer == null) {
            if (log.isLoggable(2)) {
                log.log(2, "starting a timer for an out of range AP: %s", mac);
            }
            outOfRangeTimers.put(mac, ElapsedTime.now());
            return;
        }
        long elapsed = timer.age();
        if (log.isLoggable(2)) {
            log.log(2, "%s is out of range for: %s", mac, ActivityUtils.formatDuration(elapsed));
        }
        // Removal happens only when a failure is reported: with timeout 5000, an age of 3000 keeps
        // waiting, while an age of 6000 removes the AP now.
        if (elapsed < apOutOfRangeTimeout) {
            return;
        }
        if (log.isLoggable(2)) {
            log.log(2, "removing out of range AP: %s", mac);
        }
        // Clearing the timer means a later failure for the same MAC starts a fresh timer.
        outOfRangeTimers.remove(mac);
        pendingScanResults.remove(mac);
        removedAps.add(mac);
    }

    /**
     * Converts platform scan results into ApInfo entries appended to output, and records each kept
     * raw result in scanResultsByBssid. It skips null entries, null or unparsable BSSIDs and
     * ad-hoc IBSS networks. It has no lock of its own; onScanResultsAvailable calls it under the
     * instance lock.
     */
    public final void collectScanResults(List<ScanResult> list, long now, ElapsedTime time, boolean useTimestamps,
            ArrayList<ApInfo> output) {
        Logger2 logger = log;
        boolean verbose = logger.isLoggable(2);
        // Sampled once so that every result's age uses the same reference time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        for (ScanResult result : list) {
            if (result != null) {
                String bssid = result.BSSID;
                if (bssid == null) {
                    continue;
                }
                MacAddress2 mac;
                try {
                    mac = new MacAddress2(bssid);
                } catch (Throwable e) {
                    logger.logThrowable(5, "couldn't parse MAC address: " + result.BSSID, e);
                    continue;
                }
                String capabilities = result.capabilities;
                if (capabilities != null && capabilities.contains("[IBSS]")) {
                    if (verbose) {
                        logger.log(2, "ignoring ad-hoc AP: " + mac);
                    }
                    continue;
                }
                if (verbose) {
                    logger.log(2, "scanned AP: %s (%s) %d", mac, result.SSID, result.level);
                }
                // Age of the scan result in milliseconds (timestamp is in microseconds since boot).
                long age;
                if (useTimestamps) {
                    // For example, elapsedRealtime 50000 and timestamp 48000000 give an age of
                    // 2000, so the AP is stamped 2000 ms before both now and time.
                    age = elapsedRealtime - result.timestamp / 1000L;
                } else {
                    age = 0L;
                }
                boolean is80211mcResponder = result.is80211mcResponder();
                // The wall-clock value (now - age) and this ElapsedTime are shifted back by the
                // same age.
                ElapsedTime seen = new ElapsedTime(time.timestamp - age);
                output.add(new ApInfo(mac, result.level, now - age, seen, result.SSID, result.frequency,
                        channelWidthToMhz(result.channelWidth), false, is80211mcResponder));
                // Overwrites any earlier result for this BSSID.
                scanResultsByBssid.put(mac, result);
            }
        }
    }

    /**
     * Adds one AP to the request and returns false after logging any exception, so startRanging
     * can count usable APs. On Android 13 and later with RTT, the responder's 80211mc flag is made
     * to match rangingType: set for TWO_SIDED, cleared for every other mode.
     */
    public final synchronized boolean addToRangingRequest(ScanResult result, RangingRequest.Builder builder) {
        try {
            if (rttSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ResponderConfig config = ResponderConfig.fromScanResult(result);
                boolean is80211mcSupported = config.is80211mcSupported();
                boolean twoSided = rangingType == RangingMode.TWO_SIDED;
                // For example, TWO_SIDED with a non-mc AP rebuilds the config with the flag set,
                // and ONE_SIDED or DEFAULT with an mc AP rebuilds it with the flag cleared.
                if (is80211mcSupported == twoSided) {
                    if (log.isLoggable(2)) {
                        log.log(2, "80211mc flag is already set (%s) for AP: %s", is80211mcSupported, result.BSSID);
                    }
                    RttRequestHelper.addResponderToRequest(builder, config);
                } else {
                    if (log.isLoggable(2)) {
                        log.log(2, "enforcing 80211mc flag to %s on AP: %s (responder config)", twoSided,
                                result.BSSID);
                    }
                    RttRequestHelper.noOp();
                    // The copy keeps the original's MAC, width, frequencies and preamble and
                    // changes only the 80211mc flag.
                    RttRequestHelper.addResponderToRequest(builder,
                            RttRequestHelper.newResponderConfigBuilder().setMacAddress(config.getMacAddress())
                            .setChannelWidth(config.getChannelWidth())
                            .setFrequencyMhz(config.getFrequencyMhz()).setCenterFreq0Mhz(config.getCenterFreq0Mhz())
                            .setCenterFreq1Mhz(config.getCenterFreq1Mhz()).setPreamble(config.getPreamble())
                            .set80211mcSupported(twoSided).build());
                }
            } else {
                // On older platforms, or without RTT, the ScanResult is added unchanged, keeping
                // its own responder flag.
                builder.addAccessPoint(result);
            }
            return true;
        } catch (Throwable e) {
            log.logThrowable(4, "invalid AP could not be added for ranging: " + result, e);
            return false;
        }
    }

    /**
     * Tries to make the ScanResult's 80211mc responder flag equal enabled through the reflective
     * setFlag or clearFlag handle, then reads it again. Returns true when the flag already matches
     * or now matches, and false when the call fails, changes nothing or throws.
     */
    public final boolean enforce80211mcFlag(ScanResult result, boolean enabled) {
        Logger2 logger = log;
        try {
            if (result.is80211mcResponder() == enabled) {
                if (logger.isLoggable(2)) {
                    logger.log(2, "80211mc flag is already set (%s) on AP: %s", enabled, result.BSSID);
                }
                return true;
            }
            InvokeResult invocation = enabled
                    ? setFlagMethod.invoke(result, Long.valueOf(2L))
                    : clearFlagMethod.invoke(result, Long.valueOf(2L));
            if (!invocation.success) {
                logger.log(5, "failed to invoke setFlag/clearFlag on AP: " + result.BSSID);
                return false;
            }
            if (result.is80211mcResponder() != enabled) {
                logger.log(5, "enforcing 80211mc flag had no effect on AP: " + result.BSSID);
                return false;
            }
            if (logger.isLoggable(2)) {
                logger.log(2, "enforced 80211mc flag to %s on AP: %s", enabled, result.BSSID);
            }
            return true;
        } catch (Throwable e) {
            logger.logThrowable(5, "error invoking setFlag/clearFlag on AP: " + result.BSSID, e);
            return false;
        }
    }

    public final boolean isRangingSupported(RangingMode mode) {
        // A null mode counts as DEFAULT; DEFAULT and TWO_SIDED need only RTT hardware, while
        // ONE_SIDED also needs Android 12 (S).
        RangingMode effective = mode == null ? RangingMode.DEFAULT : mode;
        switch (effective) {
            case DEFAULT:
            case TWO_SIDED:
                return rttSupported;
            case ONE_SIDED:
                return rttSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
            default:
                return false;
        }
    }

    /**
     * Turns each RangingResult into a ScanEntry in rangingResults, or hands results with a
     * non-zero status to handleOutOfRange. A success for an AP with a running timer cancels that
     * timer, so its failure streak restarts from zero.
     */
    public final synchronized void onRangingResults(List<RangingResult> list) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        for (RangingResult result : list) {
            MacAddress macAddress = result.getMacAddress();
            if (macAddress == null) {
                log.log(5, "null mac address: " + result);
                continue;
            }
            MacAddress2 mac = new MacAddress2(macAddress.toString());
            int status = result.getStatus();
            // Status 0 means success, and any other status is treated as out of range.
            if (status != 0) {
                if (log.isLoggable(2)) {
                    log.log(2, "AP is out of range or failed to respond: %s (%d)", mac, status);
                }
                handleOutOfRange(mac);
                continue;
            }
            if (outOfRangeTimers.containsKey(mac)) {
                if (log.isLoggable(2)) {
                    log.log(2, "AP is back in range: %s", mac);
                }
                outOfRangeTimers.remove(mac);
            }
            // The ranging timestamp is in elapsed-realtime milliseconds; for example, now 90000
            // and stamp 89500 give age 500, so the entry is dated 500 ms back on both clocks.
            long age = elapsedRealtime - result.getRangingTimestampMillis();
            int sdk = Build.VERSION.SDK_INT;
            rangingResults.add(new ScanEntry(mac, currentTimeMillis - age, ElapsedTime.since(age),
                    result.getRssi(), result.getDistanceMm(), result.getDistanceStdDevMm(),
                    result.getNumAttemptedMeasurements(), result.getNumSuccessfulMeasurements(),
                    sdk > Build.VERSION_CODES.TIRAMISU ? result.getMeasurementChannelFrequencyMHz() : 0,
                    sdk > Build.VERSION_CODES.TIRAMISU ? channelWidthToMhz(result.getMeasurementBandwidth()) : 0));
        }
    }

    /**
     * Returns the platform default burst size where burst size can be set, or 0 otherwise.
     */
    public final int defaultBurstSize() {
        if (supportsBurstSize()) {
            return RangingRequest.getDefaultRttBurstSize();
        }
        return 0;
    }

    /**
     * The WifiConnected override wins outright when OverrideWifiConnected is set; otherwise
     * connected means connectedAp finds a completed association.
     */
    public final synchronized boolean isConnected() {
        if (!isCreated()) {
            return false;
        }
        if (TunableConfig.getBoolean("OverrideWifiConnected", "", false)) {
            return TunableConfig.getBoolean("WifiConnected", "", false);
        }
        return connectedAp(wifiManager.getConnectionInfo(), System.currentTimeMillis(), ElapsedTime.now()) != null;
    }

    /**
     * Wi-Fi counts as usable either when always-available scanning is on and the NETWORK location
     * provider is enabled, or when the radio reports WIFI_STATE_ENABLED.
     */
    public final synchronized boolean isWifiEnabled() {
        if (!isCreated()) {
            return false;
        }
        if (wifiManager.isScanAlwaysAvailable()) {
            LocationModeSettings settings = locationModeSettings;
            if (settings != null) {
                // Refreshed before each check so that a change of provider is seen.
                settings.refreshEnabledProviders();
                if (locationModeSettings.isProviderEnabled("NETWORK")) {
                    return true;
                }
            }
        }
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public final boolean supportsBurstSize() {
        return rttSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public final synchronized boolean hasPendingScan() {
        return pendingScanStamp != null;
    }

    public final synchronized boolean isScanInProgress() {
        return scanRunning && backgroundScanStamp.age() < maxScanLength;
    }

    public final boolean isScanThrottled() {
        // Android 10 reads the throttle from device settings, where 1 means on; other versions
        // call isScanThrottleEnabled through reflection and assume throttled if the call fails.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Integer value = new DeviceSettingsImpl(wpsContext).get(SettingKey.WIFI_SCAN_THROTTLE_ENABLED);
            return value != null && value.intValue() == 1;
        }
        InvokeResult invocation = scanThrottleMethod.invoke(wifiManager);
        return invocation.success.booleanValue() ? ((Boolean) invocation.value).booleanValue() : true;
    }

    /**
     * Airplane mode always blocks enabling; otherwise enabling is allowed only when
     * ForceEnableWifi is set.
     */
    public final boolean mayEnableWifi() {
        int airplaneMode = Settings.System.getInt(appContext.getContentResolver(), "airplane_mode_on", 0);
        Logger2 logger = log;
        if (airplaneMode != 0) {
            logger.debug("not enabling wifi in airplane mode");
            return false;
        }
        if (TunableConfig.getBoolean("ForceEnableWifi", "", false)) {
            logger.debug("enabling wifi");
            return true;
        }
        logger.debug("not allowed to enable wifi by config");
        logger.debug("not enabling wifi");
        return false;
    }

    @Override
    public final String toString() {
        return "androidNative:WifiAdapterImpl";
    }

    /**
     * If scanRunning is set, it stamps the scan start for isScanInProgress and lastScanTime;
     * otherwise it releases scanWakeLock. It returns the same flag either way.
     */
    public final boolean onScanRequested() {
        boolean started = scanRunning;
        Logger2 logger = log;
        if (started) {
            backgroundScanStamp = ElapsedTime.now();
            logger.debug("WiFi scan started...");
        } else {
            logger.debug("couldn't start scan... releasing lock");
            scanWakeLock.releaseLock();
        }
        return scanRunning;
    }

    /**
     * Returns early once wifiManager is set, so repeated calls keep the existing state. Throws
     * WifiAdapterException if the Wi-Fi service is missing, and fetches the RTT manager only when
     * ranging is supported.
     */
    public final synchronized void create() throws WifiAdapterException {
        log.log(2, "wifi create()");
        if (isCreated()) {
            log.log(2, "wifi adapter already created");
            return;
        }
        if ((wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)) == null) {
            throw new WifiAdapterException("could not get wifi manager service");
        }
        if (isRangingSupported(RangingMode.DEFAULT)) {
            wifiRttManager = (WifiRttManager) appContext.getSystemService(Context.WIFI_RTT_RANGING_SERVICE);
        }
        locationModeSettings = new LocationModeSettings(wpsContext);
        // Drops queued scan APs and resets lastScanTime so the adapter starts fresh.
        pendingRangingAps.clear();
        lastScanTime = -1L;
        scanWakeLock = new TaggedHolder(this, wifiManager);
    }

    /**
     * The first call asks stateManager to turn Wi-Fi on, counting one request, if it is off and
     * allowed. Later calls only rerun stateManager's update without counting a request or
     * scheduling retries.
     */
    public final synchronized void enable() {
        if (!isCreated()) {
            return;
        }
        log.debug("wifi enable()");
        if (!firstEnable) {
            log.debug("wifi was already enabled before");
            WifiStateManager manager = stateManager;
            WifiManager wifi = wifiManager;
            manager.log.debug("reenable()");
            manager.request(wifi, false);
            return;
        }
        if (isWifiEnabled()) {
            log.debug("wifi is already enabled");
            return;
        }
        if (!mayEnableWifi()) {
            return;
        }
        log.debug("enabling wifi");
        WifiStateManager manager = stateManager;
        WifiManager wifi = wifiManager;
        manager.log.debug("enable()");
        manager.request(wifi, true);
        // Set only after an actual request, so returning early above leaves it true and a later
        // call tries again.
        firstEnable = false;
        if (!isWifiEnabled()) {
            ElapsedTime.now();
        }
    }

    /**
     * Prefers the reflective method named by DebugFlags; if there is none, or the call fails, it
     * uses WifiManager.getScanResults.
     */
    public final List getScanResults() {
        AlarmQueue method = scanResultsMethod;
        if (method != null) {
            InvokeResult invocation = method.invoke(wifiManager);
            if (invocation.success) {
                return (List) invocation.value;
            }
        }
        return wifiManager.getScanResults();
    }

    public final boolean isCreated() {
        return wifiManager != null;
    }

    public final boolean isLogEnabled() {
        return !log.disabled && EventLog.isEnabled();
    }

    /** The Wi-Fi state changed (the receiver's broadcast, on this adapter's executor). */
    public final void onWifiStateChanged() {
        if (log.isLoggable(2)) {
            // -1 is logged when the adapter has not been created.
            log.log(2, "wifi state changed: %d", isCreated() ? wifiManager.getWifiState() : -1);
        }
        notifyListeners();
    }

    /**
     * Scan results came: the scan is over (its running time kept for the scan task), the results
     * join the pending scan, the Wi-Fi lock is let go, and the listener is told.
     */
    public final void onScanResultsAvailable(Intent intent) {
        synchronized (this) {
            if (log.isLoggable(2)) {
                log.log(2, "scan results available (updated: %s)",
                        intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
            }
            // The scan time is recorded only if this adapter had a scan running, but results from
            // unrequested broadcasts are still collected.
            if (scanRunning) {
                lastScanTime = backgroundScanStamp.age();
            }
            scanRunning = false;
            // Collected even when EXTRA_RESULTS_UPDATED is false, in which case the list may
            // repeat the previous results.
            collectScanResults(getScanResults(), System.currentTimeMillis(), ElapsedTime.now(),
                    useNativeApTimestamp, pendingRangingAps);
            // Null before create() has run.
            if (scanWakeLock != null) {
                scanWakeLock.releaseLock();
            }
        }
        // Listeners are called after the lock is released.
        notifyListeners();
    }

    /**
     * After a ranging request ends: the next request is sent while APs are queued and ranging is
     * set up; otherwise ranging is over (its running time is kept for the scan task, the stamp
     * cleared) and the listener is told.
     */
    public final void rangeNext() {
        synchronized (this) {
            // Both checks keep startRanging from throwing; a false return, where every AP was
            // invalid, falls through and ends the run.
            if (maxRangingAps > 0 && !pendingBssids.isEmpty()) {
                if (startRanging()) {
                    return;
                }
            }
            if (pendingScanStamp != null) {
                lastRangingTime = pendingScanStamp.age();
                pendingScanStamp = null;
            }
        }
        notifyListeners();
    }
}
