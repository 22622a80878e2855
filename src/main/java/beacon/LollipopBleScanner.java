/*
 * Wraps the platform BluetoothLeScanner. startScan and stopScan are idempotent through the
 * volatile scanning flag, and that flag is also read by ScanResultCallback to drop late results.
 * The callback field is set by AndroidBleBeaconScanner, and results flow from scanCallback back to
 * it.
 */
package beacon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import app.telemetry.TelemetryPayloads;

import logging.EventLog;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps {@link BluetoothLeScanner} to stream BLE scan results to a {@link BleScanner}.
 */
public final class LollipopBleScanner implements BleScanDriver {
  public final BluetoothLeScanner bluetoothScanner;
  /**
   * One callback instance serves both start and stop, because Android matches stopScan to the
   * callback passed to startScan.
   */
  public final ScanResultCallback scanCallback = new ScanResultCallback(this);

  public volatile BleScanner callback;
  public final Logger2 logger = new Logger2("WPS.SPI.LollipopBleScanner");
  /**
   * Volatile because the scan callback thread reads it.
   */
  public volatile boolean scanning;

  public LollipopBleScanner(BluetoothAdapter adapter) {
    // A SecurityException while getting the LE scanner becomes BleScanException, as does a null
    // scanner.
    try {
      bluetoothScanner = adapter.getBluetoothLeScanner();
    } catch (SecurityException e) {
      throw new BleScanException("no permission to obtain BLE scanner");
    }
    if (bluetoothScanner == null) {
      throw new BleScanException("Lollipop BLE scanner is not available");
    }
  }

  public void startScan(List filters) {
    // A repeated start while scanning is ignored.
    if (scanning) {
      return;
    }
    List<ScanFilter> scanFilters = new ArrayList<>(filters.size());
    // Any non-null filter throws ClassCastException, so the list passed to Android stays empty and
    // the platform reports advertisements unfiltered.
    for (Object filter : filters) {
      // Only null entries are accepted; any other filter cannot be converted.
      if (filter != null) {
        throw new ClassCastException();
      }
    }

    int scanMode;
    // The switch is on a constant, so the scan mode is always SCAN_MODE_LOW_LATENCY.
    switch (ScanMode.LOW_LATENCY) {
      case LOW_LATENCY:
        scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
        break;
      case BALANCED:
        scanMode = ScanSettings.SCAN_MODE_BALANCED;
        break;
      case PASSIVE:
        scanMode = ScanSettings.SCAN_MODE_OPPORTUNISTIC;
        break;
      default:
        scanMode = ScanSettings.SCAN_MODE_LOW_POWER;
        break;
    }
    ScanSettings scanSettings = new ScanSettings.Builder()
        .setScanMode(scanMode)
        .build();

    if (logger.isLoggable(2)) {
      logger.log(2, "starting BLE scan: filters=%s, scan mode=%s",
          scanFilters, scanSettings.getScanMode());
    }

    // The start request is recorded before the platform call, so an event is logged even if that
    // call throws.
    if (EventLog.isEnabled()) {
      EventLog.write(
          TelemetryPayloads.buildBleScanRequest(
              ScanMode.LOW_LATENCY.toString(),
              true
          ));
    }
    // If this call throws, scanning stays false and a later start tries again.
    bluetoothScanner.startScan(scanFilters, scanSettings, scanCallback);
    // Set only after the platform accepted the start.
    scanning = true;
  }

  public boolean isScanning() {
    return scanning;
  }

  public void stopScan() {
    if (!scanning) {
      return;
    }
    logger.log(2, "stopping BLE scan");
    if (EventLog.isEnabled()) {
      EventLog.write(TelemetryPayloads.buildBleScanRequest(null, false));
    }

    // Stops through the same callback object that was used at start, then clears the flag so late
    // results are dropped.
    bluetoothScanner.stopScan(scanCallback);
    scanning = false;
  }
}
