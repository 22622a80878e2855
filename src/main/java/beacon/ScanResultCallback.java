/*
 * Turns each Android scan result into a beacon sighting for the AndroidBleBeaconScanner registered
 * on the owning driver. A result is dropped if it has no record, arrives after stop, or has an
 * RSSI outside [minRssi, maxRssi). Otherwise it becomes a parsed beacon, or a GenericBleBeacon
 * when no parser is set. Each StationKey is buffered in pendingResults by beacon identity, and
 * once reportIntervalMillis has passed the whole buffer is swapped out and posted as a
 * TaskRunnable. Scan failures are only logged and recorded as events.
 */
package beacon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import app.scheduling.ActivityUtils;
import app.tasks.TaskRunnable;
import app.time.ElapsedTime;
import app.util.ScanUtils;
import app.util.TaggedWrapper;
import app.wifi.MacAddress2;

import conversion.BeaconConverter;

import common.CoroutineUtils;

import descriptors.BeaconDescriptor;

import logging.EventLog;
import logging.Logger2;

import pdu.BlePdu;
import pdu.PduParser;

import results.ParseResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Receives BLE scanner reports and turns them into scan reports of the owning
 * {@link AndroidBleBeaconScanner}.
 */
public final class ScanResultCallback extends ScanCallback {
  public final LollipopBleScanner owner;

  public ScanResultCallback(LollipopBleScanner callback) {
    this.owner = callback;
  }

  @Override
  public final void onScanFailed(int errorCode) {
    String errorMsg;
    // Maps the platform error codes to their constant names; any other code becomes "Unrecognized
    // error".
    switch (errorCode) {
      case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
        errorMsg = "SCAN_FAILED_ALREADY_STARTED";
        break;
      case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
        errorMsg = "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
        break;
      case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
        errorMsg = "SCAN_FAILED_INTERNAL_ERROR";
        break;
      case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
        errorMsg = "SCAN_FAILED_FEATURE_UNSUPPORTED";
        break;
      default:
        errorMsg = "Unrecognized error";
        break;
    }

    // Failures are logged at level 5, and the event is written only when the event log is on.
    owner.logger.log(5, "scan failed: " + errorMsg);
    if (EventLog.isEnabled()) {
      EventLog.write(CoroutineUtils.errorPayload(errorMsg, "bleScanError"));
    }
  }

  @Override
  public final void onScanResult(int callbackType, ScanResult result) {
    ScanRecord scanRecord = result.getScanRecord();
    if (scanRecord == null) {
      // Ignore results without record payloads.
      return;
    }
    // Both values use the elapsed-realtime clock, so the difference is the age of the result in
    // nanoseconds.
    long scanAge = SystemClock.elapsedRealtimeNanos() - result.getTimestampNanos();
    final BleScanner callback = owner.callback;
    String address = result.getDevice().getAddress();
    int rssi = result.getRssi();
    int txPower = result.getTxPower();
    // TX_POWER_NOT_PRESENT becomes null, so the StationKey carries no power rather than a sentinel
    // value.
    Integer reportedTxPower = (txPower == ScanResult.TX_POWER_NOT_PRESENT) ? null : txPower;
    byte[] bytes = scanRecord.getBytes();
    // Nanoseconds are turned into milliseconds, so an age of 250,000,000 ns dates the sighting 250
    // ms back.
    ElapsedTime scanTime = ElapsedTime.since(scanAge / 1000000L);
    // The callback must be the AndroidBleBeaconScanner that registered itself in its constructor.
    AndroidBleBeaconScanner scanner = (AndroidBleBeaconScanner) callback;
    // Results that are still queued after stopScan are dropped here.
    if (!((LollipopBleScanner) scanner.scanner).scanning) {
      scanner.bleLogger.log(4, "ignoring BLE scan after scanning has been stopped");
      return;
    }
    // This flag is refreshed at each drain from logger level 1.
    if (scanner.scanReportEnabled) {
      scanner.bleLogger.log(1, "raw BLE scan: %s %ddBm %s %s", address, rssi,
          ScanUtils.toHexString(bytes), ActivityUtils.formatDuration(scanTime.age()));
    }
    // The lower bound is inclusive and the upper bound exclusive. With bounds -127 and 127, an
    // RSSI of -127 is kept and 127 is dropped.
    if (rssi < scanner.minRssi || rssi >= scanner.maxRssi) {
      scanner.bleLogger.log(4, "ignoring BLE scan from %s with invalid RSSI: %d (must be in %d..%d)",
          address, rssi, scanner.minRssi, scanner.maxRssi);
      return;
    }
    MacAddress2 macAddress = new MacAddress2(address);
    Beacon beacon;
    // Only the presence of a parser matters here; parsing itself goes through PduParser and
    // BeaconConverter.
    if (scanner.beaconParser != null) {
      String identifier = macAddress.toString();
      Logger2 pduLogger = PduParser.logger;
      boolean debug = pduLogger.isLoggable(2);
      // Split the advertisement into length-prefixed PDUs.
      ArrayList<BlePdu> pdus = new ArrayList<>();
      int length = bytes.length;
      int offset = 0;
      // Each PDU is a length byte L, a type byte, then L-1 data bytes. For bytes 02 01 06 03 FF 4C
      // 00, the first PDU is type 01 with data 06, the next starts at offset 3 as type FF with
      // data 4C 00, and the loop stops at offset 7.
      for (int remaining = length; remaining >= 2; remaining = length - offset) {
        byte declaredLength = bytes[offset];
        remaining--;
        // A declared length longer than the remaining bytes is cut to what is left.
        int pduLength = Math.min(declaredLength, remaining);
        // A zero length byte (padding) or one of 0x80 and above, which is negative as a byte, ends
        // the walk.
        if (pduLength < 1) {
          break;
        }
        // Data starts two bytes past the length byte and excludes the type byte.
        byte pduType = bytes[offset + 1];
        pdus.add(new BlePdu(bytes, offset + 2, pduLength - 1, pduType));
        pduLength++;
        offset += pduLength;
      }
      if (debug) {
        pduLogger.log(2, "parsed %d PDUs in the BLE advertisement", pdus.size());
      }
      Iterator<BlePdu> iterator = pdus.iterator();
      ParseResult parsed;
      // Only the first PDU of manufacturer or service type is parsed; later PDUs are never looked
      // at.
      while (true) {
        if (!iterator.hasNext()) {
          if (debug) {
            pduLogger.log(2, "beacon PDU not found");
          }
          parsed = null;
          break;
        }
        BlePdu pdu = iterator.next();
        if (debug) {
          pduLogger.log(2, "PDU type: 0x%x", pdu.type);
        }
        byte type = pdu.type;
        // 0xFF is manufacturer specific data, 0x16 is service data.
        if (type == -1) {
          parsed = PduParser.parse(pdu,
              new TaggedWrapper(BeaconConverter.formats, PduParser.manufacturerDataFormat));
          break;
        }
        // The same serviceDataFormat value serves both as the type to match and as the format tag
        // passed to the parser.
        if (type == PduParser.serviceDataFormat) {
          parsed = PduParser.parse(pdu,
              new TaggedWrapper(BeaconConverter.formats, PduParser.serviceDataFormat));
          break;
        }
      }
      Logger2 converterLogger = BeaconConverter.logger;
      if (parsed == null) {
        converterLogger.log(2, "BLE scan data is not a beacon");
        beacon = null;
      } else {
        // A conversion failure is logged with the format name and treated as a non-beacon, so one
        // bad advertisement does not end the callback.
        try {
          beacon = BeaconConverter.convert(identifier, parsed);
        } catch (Throwable e) {
          converterLogger.logThrowable(5,
              "failed to convert " + parsed.value.name, e);
          beacon = null;
        }
      }
    } else {
      // Without a parser, every device with an RSSI in range counts, keyed only by its MAC
      // address.
      beacon = new GenericBleBeacon(macAddress);
    }
    if (beacon == null) {
      return;
    }
    StationKey station = new StationKey(beacon, rssi, reportedTxPower, scanTime);
    if (scanner.scanReportEnabled) {
      scanner.bleLogger.log(1, "scanned BLE beacon: " + station);
    }
    // Keyed by beacon identity, so a newer sighting of the same beacon replaces the older one
    // before the batch is posted.
    scanner.pendingResults.put(beacon, station);
    // An interval of 0 or less posts every accepted beacon as its own batch.
    if (scanner.reportIntervalMillis <= 0L) {
      scanner.bleLogger.log(1, "updating BLE scan report immediately");
    } else {
      ElapsedTime now = ElapsedTime.now();
      ElapsedTime lastReport = scanner.lastReportTime;
      // Compared in the units of reportIntervalMillis. With an interval of 100 and a last report
      // at 1000, a result at 1060 only buffers; one at 1120 flushes and moves lastReportTime to
      // 1120.
      long elapsed = now.timestamp - lastReport.timestamp;
      if (elapsed < scanner.reportIntervalMillis) {
        return;
      }
      scanner.bleLogger.log(1, "enough time elapsed since last BLE scan report (%d)", elapsed);
      scanner.lastReportTime = now;
    }
    // The filled map is taken and a fresh one installed before posting, so later callbacks write
    // only to the new map.
    HashMap<Beacon, StationKey> report = scanner.pendingResults;
    scanner.pendingResults = new HashMap<>();
    // The batch goes out as a TaskRunnable posted through identifierUnused, not applied on this
    // thread.
    scanner.identifierUnused.post(new TaskRunnable(scanner, report, 23));
  }

  /**
   * Batch results are ignored. The scan settings set no report delay, so results arrive one by one
   * through onScanResult.
   */
  @Override
  public final void onBatchScanResults(List<ScanResult> results) {
  }
}
