/*
 * Drives periodic Wi-Fi scanning and RTT ranging through a scheduler, using reusable WifiScanTask
 * runnables selected by type code. The constructor opens the adapter and registers this object as
 * its receiver, and each adapter event is deferred to the scheduler as a type-0 task.
 * updateScanning and scheduleScan compute the delay until the next scan from the last scan time.
 * scheduleRanging picks one scan per geographic position and schedules ranging. Status changes are
 * pushed back to the XpsScanner, which may suspend Wi-Fi through a delayed wifi-needed timer, and
 * stopScanning cancels every task and resets the periods to -1.
 */
package app.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import platform.Context2;
import app.location.HashUtils;
import app.location.Position;
import app.location.TunableConfig;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;
import app.time.SortComparator;
import app.util.HitRateCache;
import app.util.Receiver;
import app.util.Sender;
import app.wifi.ApInfo;
import app.wifi.ScanBase;
import app.wifi.WifiAdapterException;
import app.wifi.WifiAdapterImpl;
import logging.Logger2;
import positioning.AccessPoint;

public final class WifiScanController implements Receiver {
  public final XpsScanner scanListener;
  public final ActivityUtils scheduler;
  public final WifiAdapterImpl wifiHandle;

  /**
   * Each task is a single reused instance, so the cancel calls in stopScanning and setWifiNeeded
   * target the same object that was scheduled.
   */
  public final WifiScanTask scanTask = new WifiScanTask(this, 1);
  public final WifiScanTask rangingTask = new WifiScanTask(this, 2);

  public final WifiScanTask periodicUpdateTask = new WifiScanTask(this, 3);

  public final WifiScanTask timeoutTask = new WifiScanTask(this, 4);

  public final WifiScanTask wifiNeededTask = new WifiScanTask(this, 5);

  /**
   * Orders AP scans. After sorting, element 0 is taken as a group's best scan, and the candidate
   * list is cut from its front.
   */
  public final SortComparator apScanComparator = new SortComparator(7);

  /**
   * Maps address to ApInfo for the APs currently chosen for ranging. When it is non-empty,
   * scheduleScan uses scanPeriodWithAps instead of scanPeriodWithoutAps.
   */
  public final LinkedHashMap rangingApMap = new LinkedHashMap();
  /**
   * Latest scan results. scheduleRanging reads them and stopScanning clears them.
   */
  public final ArrayList scanResults = new ArrayList();

  public final ArrayList bandFilters;

  /**
   * Periods are in ms. A scanPeriodWithoutAps of 0 or below means scanning is stopped, and a
   * negative rangingPeriod disables ranging. stopScanning sets all three to -1.
   */
  public long scanPeriodWithoutAps;
  public long scanPeriodWithAps;
  public long rangingPeriod;

  public boolean wifiAllowed;

  public boolean wifiNeeded;
  public boolean wifiEnabled;
  /**
   * These hold the scheduler's schedule result. While true, further schedule calls return early
   * until stopScanning clears them.
   */
  public boolean scanScheduled;
  public boolean rangingRequested;
  public boolean rangingScheduled;
  /**
   * True while the wifiNeededTask timer started by setStatus is scheduled. It blocks setWifiNeeded
   * calls that do not pass overridePending.
   */
  public boolean wifiNeededPending;

  /**
   * Time of the last scan and of the last ranging. Null means none yet, which yields a zero delay.
   */
  public ElapsedTime lastScanClock;
  public ElapsedTime lastRangingClock;

  /**
   * Status code set through setStatus. It starts at 4, the same value that stopScanning and
   * updateScanning set when scanning is paused.
   */
  public int wifiStatus;

  /**
   * Caches keyed by AP address: SSIDs of ranged APs, and AccessPoint records that supply positions
   * and the RTT flag. Sizes come from tunables, default 500 and range 0 to 10000.
   */
  public final HitRateCache apSsidCache =
      new HitRateCache(TunableConfig.getInt(500, 0, 10000, "ApSsidCacheSize"));
  public final HitRateCache apLocationCache =
      new HitRateCache(TunableConfig.getInt(500, 0, 10000, "ApLocationCacheSize"));

  public final Logger2 logger = new Logger2("WPS.API.v2.WifiScanner");

  public WifiScanController(final Context2 context, XpsScanner listener, ActivityUtils scheduler) {
    this.scanListener = listener;
    this.scheduler = scheduler;

    wifiAllowed = true;
    wifiNeeded = true;
    wifiStatus = 4;

    final String bandsTunable = TunableConfig.getString("WifiBandFilter", "", "");

    final ArrayList bandFilters = new ArrayList();
    // For example "2.4,5,abc" yields [2.4, 5.0]. A token that fails to parse is skipped and does
    // not abort construction.
    for (String band : bandsTunable.split(",")) {
      try {
        bandFilters.add(Float.parseFloat(band));
      } catch (NumberFormatException e) { // Skip invalid tokens.
      }
    }

    this.bandFilters = bandFilters;

    WifiAdapterImpl wifiHandle = null;

    wifiEnabled = true;
    try {
      // Adapter construction is serialized on the ScanBase class lock.
      synchronized (ScanBase.class) {
        wifiHandle = new WifiAdapterImpl(context);
      }
      // Without a listener, this object is not registered as the adapter's receiver.
      if (this.scanListener != null) {
        wifiHandle.addReceiver(this);
      }
      logger.log(2, "wifi created");
    } catch (WifiAdapterException e) {
      logger.logThrowable(2, "failed to create wifi", e);
      wifiHandle = null;
    }
    this.wifiHandle = wifiHandle;
  }

  /**
   * Ignores a repeated state. On a change while the listener detects activity, it re-posts the
   * engine's retry task. For state 3 while the current activity is 1, it first suspends Wi-Fi for
   * NoScanCoverageRetryPeriod (default 300000 ms, i.e. 5 minutes, capped at 604800000 ms).
   */
  public final void setStatus(int state) {
    if (wifiStatus == state) {
      return;
    }
    logger.log(2, "status changed to: " + HashUtils.wifiStatusName(state));
    wifiStatus = state;
    if (scanListener != null) {
      XpsScanner engine = scanListener;
      if (engine.detectingActivity) {
        // Pause Wi-Fi for a while when out of coverage and stationary.
        if (engine.activityDetector.currentActivity == 1 && state == 3) {
          engine.log.log(2, "suspending out-of-coverage wifi while stationary");
          long retryPeriod =
              TunableConfig.getLong("NoScanCoverageRetryPeriod", 300000L, 0L, 604800000L);
          WifiScanController wifiScanner = engine.wifiScanner;
          if (wifiScanner.isWifiCreated()) {
            wifiScanner.logger.log(
                2, "wifi is needed after: %s", ActivityUtils.formatDuration(retryPeriod));
            // Sets wifiNeeded false directly, without the updateScanning call that setWifiNeeded
            // makes. It marks the timer pending so that setWifiNeeded without overridePending
            // cannot undo it early.
            wifiScanner.wifiNeeded = false;
            wifiScanner.wifiNeededPending = true;
            wifiScanner.scheduler.schedule(wifiScanner.wifiNeededTask, retryPeriod);
          }
        }
        // The cancel-then-post happens on every status change while activity is detected, not only
        // in the suspension case.
        engine.scheduler.cancel(engine.retryTask);
        engine.scheduler.post("unspecified", engine.retryTask);
      }
    }
  }

  /**
   * Applies a change of wifiNeeded and re-evaluates scanning. It does nothing without an adapter
   * or when the value is unchanged.
   */
  public final void setWifiNeeded(boolean wifiNeeded, boolean overridePending) {
    if (!isWifiCreated()) {
      return;
    }
    if (this.wifiNeeded == wifiNeeded) {
      return;
    }
    // Do not cancel the pending timer.
    if (wifiNeededPending && !overridePending) {
      return;
    }
    logger.log(2, "wifi needed state changed: " + wifiNeeded);
    this.wifiNeeded = wifiNeeded;
    this.wifiNeededPending = false;
    // Any pending wifi-needed timer is cancelled because the caller's value now replaces it.
    scheduler.cancel(wifiNeededTask);

    updateScanning();
  }

  /**
   * Returns true when an adapter exists, Wi-Fi is enabled or ranging is requested, and wifiAllowed
   * is set. For example wifiEnabled=false, rangingRequested=true and wifiAllowed=true give true.
   */
  public final boolean canScan() {
    if (isWifiCreated() && isWifiCreated()) {
      if (!this.wifiEnabled && !this.rangingRequested) {
        logger.error("wifi is not enabled");
        return false;
      }
      if (!this.wifiAllowed) {
        logger.log(4, "wifi is not allowed");
        return false;
      }
      return true;
    }
    return false;
  }

  public final boolean isWifiCreated() {
    return this.wifiHandle != null;
  }

  /**
   * Chooses which AP scans to range and schedules rangingTask after the remaining part of
   * rangingPeriod. It returns without scheduling when ranging is not requested, the adapter's
   * scanPending flag is false, ranging is in progress, or ranging is already scheduled.
   */
  public final void scheduleRanging() {
    if (!this.rangingRequested || this.rangingPeriod < 0L) {
      return;
    }
    boolean isScanPending;
    WifiAdapterImpl wifiHandle = this.wifiHandle;
    // scanPending is read under the adapter's own lock.
    synchronized (wifiHandle) {
      isScanPending = wifiHandle.scanPending;
    }
    if (!isScanPending) {
      logger.log(4, "ranging: wifi is not open");
      return;
    }
    if (wifiHandle.hasPendingScan()) {
      logger.log(2, "ranging: ranging is still in progress");
      return;
    }
    if (this.rangingScheduled) {
      logger.log(2, "ranging: ranging is already scheduled");
      return;
    }
    ArrayList scanResults = this.scanResults;
    // Select RTT-capable APs.
    ArrayList rttCapableAps = new ArrayList(scanResults.size());
    for (int i = 0; i < scanResults.size(); ++i) {
      ApInfo scanResult = (ApInfo) scanResults.get(i);
      // Only results whose address has a cached AccessPoint with userFlag set are kept, and
      // uncached APs are skipped.
      AccessPoint ap = (AccessPoint) this.apLocationCache.get(scanResult.address);
      if (ap != null) {
        if (ap.userFlag) {
          rttCapableAps.add(scanResult);
        }
      }
    }
    final int rttApSize = rttCapableAps.size();
    logger.log(2, "%d RTT capable APs found", rttApSize);
    // Select AP scans to range.
    LinkedHashMap rangingApMap = this.rangingApMap;
    if (!rttCapableAps.isEmpty()) {
      // Update the ranging list only if the new list is not empty.
      ArrayList availableScans = new ArrayList(rttCapableAps.size() + rangingApMap.size());
      // Earlier ranging selections are added back so they compete with the new RTT-capable results
      // in the grouping.
      availableScans.addAll(rttCapableAps);
      availableScans.addAll(rangingApMap.values());

      int minGroupSize = 2;
      // Group RTT-capable APs based on their positions.
      ApGeoGroups apGeoGroups = new ApGeoGroups(minGroupSize);
      for (int i = 0; i < availableScans.size(); i++) {
        ApInfo scanResult = (ApInfo) availableScans.get(i);
        final Position location = (AccessPoint) this.apLocationCache.get(scanResult.address);
        // An AP with no cached position is left out of every group.
        if (location != null) {
          final double latitude = location.getLatitude();
          final double longitude = location.getLongitude();
          // Scale both coordinates to 1e-5 degrees and pack them into one key.
          final long offset = 90;
          // For example latitude 42.0 and longitude -71.0 give a low word of 13200000 and a high
          // word of 10900000. The offsets keep both terms non-negative, and APs at the same 1e-5
          // degree position share a key.
          final long geocode = (long) (100000.0 * Math.abs(latitude + offset)) |
              ((long) (100000.0 * Math.abs(longitude + 180)) << 32);
          List geoGroup = (List) ((Map) apGeoGroups.groups).get(geocode);
          if (geoGroup == null) {
            geoGroup = new ArrayList();
            ((Map) apGeoGroups.groups).put(geocode, geoGroup);
          }
          geoGroup.add(scanResult);
          if (apGeoGroups.log.isLoggable(1)) {
            apGeoGroups.log.log(
                1, "geo-grouped APs for geocode 0x%X: %d", geocode, geoGroup.size());
          }
        }
      }
      if (logger.isLoggable(2)) {
        logger.log(2, "%d AP geo-groups from %d total APs", apGeoGroups.size(), availableScans.size());
      }
      // Select the best AP scan for every geo location.
      ArrayList candidates = new ArrayList(apGeoGroups.size());
      for (Object groupEntry : ((Map) apGeoGroups.groups).entrySet()) {
        Map.Entry entry = (Map.Entry) groupEntry;
        List geoGroup = (List) entry.getValue();
        // Sorting each group and taking index 0 keeps one scan per position, the first by
        // apScanComparator.
        Collections.sort(geoGroup, this.apScanComparator);
        ApInfo candidate = (ApInfo) geoGroup.get(0);
        candidates.add(candidate);
        if (logger.isLoggable(1)) {
          logger.log(
              1,
              "best scan selected from group 0x%X (%d APs): %s freq=%d bw=%d rssi=%d",
              entry.getKey(),
              geoGroup.size(),
              candidate.address,
              candidate.primaryFrequency,
              candidate.secondaryFrequency,
              candidate.rssi);
        }
      }
      // For example, 30 candidates with MaxApsToRange at its default of 20 keep the first 20 after
      // sorting, and 5 candidates keep all 5. A tunable of 0 leaves the map empty, so no ranging
      // is scheduled.
      Collections.sort(candidates, this.apScanComparator);
      final int maxCandidates = TunableConfig.getInt(20, 0, 100, "MaxApsToRange");
      int maxSize = Math.min(candidates.size(), maxCandidates);
      // Limit the number of ranging APs with the configured threshold.
      List selectedCandidates = candidates.subList(0, maxSize);
      // The ranging set is replaced rather than merged, and each chosen AP's SSID is cached by its
      // address.
      rangingApMap.clear();
      for (int i = 0; i < selectedCandidates.size(); i++) {
        ApInfo scan = (ApInfo) selectedCandidates.get(i);
        rangingApMap.put(scan.address, scan);
        this.apSsidCache.put(scan.address, scan.ssid);
      }
      if (logger.isLoggable(2)) {
        logger.log(
            2,
            "new ranging set (selected %d from total %d): %s",
            rangingApMap.size(),
            candidates.size(),
            rangingApMap.values());
      }
    }
    if (rangingApMap.isEmpty()) {
      return;
    }
    ElapsedTime lastRangingClock = this.lastRangingClock;
    // The delay is the rest of rangingPeriod since the last ranging, floored at 0. A 100 ms period
    // with the last ranging 40 ms ago gives 60 ms. With no previous ranging the age is
    // Long.MAX_VALUE and the delay is 0.
    final long elapsedMs = lastRangingClock != null ? lastRangingClock.age() : Long.MAX_VALUE;
    long scanIntervalMs = Math.max(this.rangingPeriod - elapsedMs, 0L);
    if (logger.isLoggable(2)) {
      logger.log(
          2,
          "ranging: since last = %s, untilNext = %s, period = %s",
          ActivityUtils.formatDuration(elapsedMs),
          ActivityUtils.formatDuration(scanIntervalMs),
          ActivityUtils.formatDuration(this.rangingPeriod));
    }
    this.rangingScheduled =
        this.scheduler.schedule("unspecified", this.rangingTask, scanIntervalMs);
  }

  /**
   * Schedules scanTask after the remaining part of the current scan period. It returns early when
   * scanning is stopped, scanPending is false, a scan is in progress, or a scan is already
   * scheduled.
   */
  public final void scheduleScan() {
    if (this.scanPeriodWithoutAps <= 0L) {
      return;
    }
    boolean isScanPending;
    WifiAdapterImpl wifiHandle = this.wifiHandle;
    synchronized (wifiHandle) {
      isScanPending = wifiHandle.scanPending;
    }
    if (!isScanPending) {
      logger.log(4, "scanning: wifi is not open");
      return;
    }
    if (wifiHandle.isScanInProgress()) {
      logger.log(2, "scanning: scan is still in progress");
      return;
    }
    if (this.scanScheduled) {
      logger.log(2, "scanning: scan is already scheduled");
      return;
    }
    final boolean hasAps = !this.rangingApMap.isEmpty();
    // For example, a 10000 ms period with the last scan 4000 ms ago gives a 6000 ms delay, and no
    // earlier scan gives 0.
    final long scanPeriodMs = hasAps ? this.scanPeriodWithAps : this.scanPeriodWithoutAps;
    ElapsedTime lastScanClock = this.lastScanClock;
    final long elapsedMs = lastScanClock != null ? lastScanClock.age() : Long.MAX_VALUE;
    long scanIntervalMs = Math.max(scanPeriodMs - elapsedMs, 0L);
    if (logger.isLoggable(2)) {
      logger.log(
          2,
          "scanning: since last = %s, untilNext = %s, period = %s",
          ActivityUtils.formatDuration(elapsedMs),
          ActivityUtils.formatDuration(scanIntervalMs),
          ActivityUtils.formatDuration(scanPeriodMs));
    }
    this.scanScheduled = this.scheduler.schedule("unspecified", this.scanTask, scanIntervalMs);
  }

  /**
   * Does nothing without an adapter or when scanning is already stopped, so repeated calls have no
   * further effect.
   */
  public final void stopScanning() {
    if (!isWifiCreated()) {
      return;
    }
    if (this.scanPeriodWithoutAps <= 0L) {
      return;
    }
    logger.log(2, "requested to stop scanning");
    // Setting the periods to -1 makes scheduleScan, scheduleRanging and updateScanning return
    // early until new periods are set.
    this.scanPeriodWithoutAps = -1L;
    this.scanPeriodWithAps = -1L;
    this.rangingPeriod = -1L;
    this.rangingApMap.clear();
    this.scanResults.clear();
    ActivityUtils scheduler = this.scheduler;
    scheduler.cancel(this.scanTask);
    // Each flag is cleared alongside its cancel so that the next schedule call is not blocked.
    this.scanScheduled = false;
    scheduler.cancel(this.rangingTask);
    this.rangingScheduled = false;
    scheduler.cancel(this.periodicUpdateTask);
    scheduler.cancel(this.timeoutTask);
    scheduler.cancel(this.wifiNeededTask);
    this.wifiNeededPending = false;
    setStatus(4);
  }

  @Override
  public final void accept(Sender sender) {
    logger.error("received event from wifi");
    // Each adapter event posts a new type-0 WifiScanTask under the wifi.scanResult tag instead of
    // handling the result inside this callback.
    this.scheduler.post("wifi.scanResult", new WifiScanTask(this, 0));
  }

  /**
   * Schedules a scan only when a period is set, canScan passes and Wi-Fi is needed. Every other
   * path sets status 4.
   */
  public final void updateScanning() {
    if (this.scanPeriodWithoutAps <= 0L) {
      setStatus(4);
      return;
    }
    logger.log(2, "updating periodic scanning");
    if (canScan()) {
      if (this.wifiNeeded) {
        scheduleScan();
        return;
      }
      logger.verbose("wifi is not needed");
    }
    logger.log(2, "pausing periodic scanning (wifi is not needed)");
    setStatus(4);
  }

  /** Whether Wi-Fi may be used at all (the scan and ranging steps check it first). */
  public final boolean isWifiAllowed() {
    return this.wifiAllowed;
  }

  /** Elapsed time of the newest scan result handled; -1 before any since the adapter opened. */
  public long lastResultTime = -1L;
}
