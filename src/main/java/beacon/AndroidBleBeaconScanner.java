package beacon;

import app.location.TunableConfig;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;

import coroutines.CoroutineUtils;

import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;

import beacon.BeaconParser;

import scanning.ScannerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements BLE scanning using the Android BLE APIs. Produces scan reports at most every
 * {@link #reportIntervalMillis}, delivered on the provided callback {@code executor}.
 */
public final class AndroidBleBeaconScanner extends ScannerBase implements BleScanner {
  /**
   * This executor is where finished scan reports are posted; the callback uses it for that.
   */
  public final ActivityUtils identifierUnused;
  public final BleScanDriver scanner;
  public final Logger2 bleLogger =
      new Logger2("WPS.SPI.AndroidBleBeaconScanner");

  public int minRssi;
  public int maxRssi;
  public volatile boolean scanReportEnabled;

  public BeaconParser beaconParser;

  public final long reportIntervalMillis;
  public volatile ElapsedTime lastReportTime;

  public final HashMap<Beacon, StationKey> scanResults;
  public volatile HashMap<Beacon, StationKey> pendingResults;

  public AndroidBleBeaconScanner(ActivityUtils executor,
      BleScanDriver bleScanner) {
    identifierUnused = executor;
    scanner = bleScanner;
    ((LollipopBleScanner) scanner).callback = this;

    pendingResults = new HashMap<>();
    scanResults = new HashMap<>();

    reportIntervalMillis =
        TunableConfig.getLong("BleScanReportInterval", 100L, 0L, 1000L);
    // Starts one interval in the past, so the very first scan result is reported at once instead
    // of waiting a full interval.
    lastReportTime = ElapsedTime.since(reportIntervalMillis);
  }

  @Override
  public synchronized void setBeaconParser(BeaconParser parser) {
    beaconParser = parser;
    bleLogger.log(2, "beacon parser %s",
        (parser == null) ? "removed" : "set");
  }

  @Override
  public void startScan(List filters) {
    final ScanMode scanMode = ScanMode.LOW_LATENCY;
    synchronized (this) {
      if (((LollipopBleScanner) scanner).isScanning()) {
        return;
      }
      // RSSI limits are read again on every start, so config changes apply at the next scan. The
      // callback drops a result when it is below the minimum or at or above the maximum.
      minRssi = TunableConfig.getInt(-127, -127, 127, "MinBleRssi");
      maxRssi = TunableConfig.getInt(127, -127, 127, "MaxBleRssi");
      if (bleLogger.isLoggable(2)) {
        bleLogger.log(
            2,
            "starting scanning for BLE beacons: %s (%d filters) {RSSI: %d..%d}",
            scanMode, filters.size(), minRssi, maxRssi);
      }
      try {
        ((LollipopBleScanner) scanner).startScan(filters);
      } catch (Throwable e) {
        bleLogger.logThrowable(5, "failed to start BLE scan", e);
        EventLog.write(CoroutineUtils.errorPayload(e.getMessage(), "bleScanError"));
        throw new BleScanException("Failed to start BLE scan");
      }
    }
  }

  @Override
  public synchronized List<StationKey> drainScanResults() {
    // Hands back the current results and clears them, so each result is drained only once.
    List<StationKey> results = new ArrayList<>(scanResults.values());
    scanResults.clear();
    // Refreshed on every drain. The callback reads this volatile flag without locking to decide
    // whether to log raw scans.
    scanReportEnabled = bleLogger.isLoggable(1);

    if (EventLog.isEnabled() && !results.isEmpty()) {
      EventLog.write(EventPayloads.bleScanPayload(results));
    }

    if (bleLogger.isLoggable(2)) {
      bleLogger.log(
          2,
          "extracted %d BLE scan results from the report",
          results.size());
    }
    return results;
  }

  @Override
  public synchronized void stopScan() {
    if (!((LollipopBleScanner) scanner).isScanning()) {
      return;
    }
    bleLogger.log(2, "stopping scanning for BLE beacons");
    try {
      ((LollipopBleScanner) scanner).stopScan();
    } catch (Throwable e) {
      bleLogger.logThrowable(5, "failed to stop BLE scan", e);
      EventLog.write(CoroutineUtils.errorPayload(e.getMessage(), "bleScanError"));
    }
    bleLogger.log(2, "scanning stopped");
  }

}
