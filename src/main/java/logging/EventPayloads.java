/*
 * Builds the insertion-ordered maps that describe scan, ranging, sensor, cell, location-update and
 * device-setting events. Each builder assembles key/value pairs with CoroutineUtils.mapOf and
 * encodes list elements through one of the shared codecs via CoroutineUtils.mapEach. It then hands
 * the map and an event name to CoroutineUtils.withEvent. putAgeAndTime adds age and absolute-time
 * fields derived from elapsed-time readings, and the lower methods are pass-through aliases.
 */
package logging;

import adapters.ApBeaconCodec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import common.CoroutineUtils;
import app.scheduling.ActivityUtils;
import services.RangingCodec;
import services.CellSensorCodec;
import app.time.ElapsedTime;
import app.time.Ranked;
import app.util.LocationResult;
import app.util.ScanUtils;
import app.location.WpsStatus;
import app.telemetry.TelemetryPayloads;

public abstract class EventPayloads extends CoroutineUtils {
    /**
     * Each codec is created once and shared by every call; apMapper and cellMapper are the same
     * objects as apCodec and cellCodec, not separate instances.
     */
    public static final ApBeaconCodec apCodec = new ApBeaconCodec(23);
    public static final RangingCodec apRangingCodec = new RangingCodec(23);
    public static final CellSensorCodec cellCodec = new CellSensorCodec(23);
    public static final ApBeaconCodec beaconCodec = new ApBeaconCodec(24);
    public static final CellSensorCodec sensorCodec = new CellSensorCodec(24);
    public static final ApBeaconCodec apMapper = apCodec;
    public static final CellSensorCodec cellMapper = cellCodec;

    public static LinkedHashMap sensorPayload(String provider, ArrayList oaSensors) {
        // Keys are supplied in the order provider, size, data; size is the list length before
        // encoding, and each sensor goes through sensorCodec.
        return CoroutineUtils.withEvent(CoroutineUtils.mapOf(new LocationResult("provider", provider), new LocationResult("size", Integer.valueOf(oaSensors.size())), new LocationResult("data", CoroutineUtils.mapEach(oaSensors, sensorCodec))), "sensorData");
    }

    public static LinkedHashMap bleScanPayload(List bleMeasurements) {
        return CoroutineUtils.withEvent(CoroutineUtils.mapOf(new LocationResult("size", Integer.valueOf(bleMeasurements.size())), new LocationResult("beacons", CoroutineUtils.mapEach(bleMeasurements, beaconCodec))), "bleScan");
    }

    public static LinkedHashMap wifiScanPayload(ArrayList updates, String type, long packetInterval, boolean isUpdated) {
        // CoroutineUtils.entry takes the value first and the key second, the reverse of
        // LocationResult; keys are supplied as type, duration, updated, size, aps.
        return CoroutineUtils.withEvent(CoroutineUtils.mapOf(new LocationResult("type", type), new LocationResult("duration", Long.valueOf(packetInterval)), new LocationResult("updated", Boolean.valueOf(isUpdated)), CoroutineUtils.entry(Integer.valueOf(updates.size()), "size"), CoroutineUtils.entry(CoroutineUtils.mapEach(updates, apCodec), "aps")), "wifiScan");
    }

    public static LinkedHashMap wifiRangingPayload(ArrayList updates, Set lingeringAps, ArrayList outOfRange, long duration, boolean success, String mode, Integer intervalMs) {
        // A null updates list gives a null size. Ranging results use apRangingCodec rather than
        // apCodec, and the lingering and out-of-range collections are turned into lists through
        // ScanUtils.toList.
        return CoroutineUtils.withEvent(CoroutineUtils.mapOf(new LocationResult("mode", mode), CoroutineUtils.entry(intervalMs, "burstSize"), new LocationResult("success", Boolean.valueOf(success)), new LocationResult("duration", Long.valueOf(duration)), CoroutineUtils.entry(updates != null ? Integer.valueOf(updates.size()) : null, "size"), CoroutineUtils.entry(CoroutineUtils.mapEach(updates, apRangingCodec), "aps"), CoroutineUtils.entry(ScanUtils.toList(lingeringAps), "lingering"), CoroutineUtils.entry(ScanUtils.toList(outOfRange), "outOfRange")), "wifiRanging");
    }

    public static LinkedHashMap locationUpdatesPayload(boolean isActive, String mode, Long intervalMs, Float distanceMeters, LocationResult... extras) {
        // The four base fields come first, and extras are added afterwards through
        // CoroutineUtils.putAll before the map is named locationUpdates.
        LinkedHashMap payload = CoroutineUtils.mapOf(new LocationResult("active", Boolean.valueOf(isActive)), new LocationResult("type", mode), CoroutineUtils.entry(intervalMs, "period"), CoroutineUtils.entry(distanceMeters, "distanceThreshold"));
        CoroutineUtils.putAll(payload, extras);
        return CoroutineUtils.withEvent(payload, "locationUpdates");
    }

    public static void putAgeAndTime(Ranked src, LinkedHashMap payload, Long eventTimeMs, ElapsedTime nowElapsedTime) {
        // Example: a rank timestamp of 3,000, nowElapsedTime 5,000 and eventTimeMs 1,000,000 give
        // deltaMs 2,000, age ActivityUtils.age(2000) and time 998,000, the wall-clock moment of
        // the rank.
        ElapsedTime rank = src.rank();
        if (rank == null) {
            // Without a rank both keys are still written with null values, so the payload always
            // carries age and time.
            payload.put("age", null);
            payload.put("time", null);
        } else {
            // Either missing reading defaults to the current clock, so a caller logging
            // immediately may pass null for both.
            if (eventTimeMs == null) {
                eventTimeMs = Long.valueOf(System.currentTimeMillis());
            }
            if (nowElapsedTime == null) {
                nowElapsedTime = ElapsedTime.now();
            }
            long deltaMs = nowElapsedTime.timestamp - rank.timestamp;
            payload.put("age", ActivityUtils.age(deltaMs));
            payload.put("time", eventTimeMs.longValue() - deltaMs);
        }
    }

    public static LinkedHashMap torlaNexPayload(Collection cells) {
        return CoroutineUtils.withEvent(CoroutineUtils.mapOf(new LocationResult("size", Integer.valueOf(cells.size())), new LocationResult("cells", CoroutineUtils.mapEach(cells, cellCodec))), "torlaNex");
    }

    public static LinkedHashMap deviceSettingPayload(Object value, String settingName) {
        return CoroutineUtils.event("deviceSettingRead", new LocationResult("name", settingName), new LocationResult("value", value));
    }

    // The names other callers use for the builders above.

    public static LinkedHashMap rangingEvent(ArrayList updates, Set lingeringAps, ArrayList outOfRange, long duration, boolean success, String mode, Integer intervalMs) {
        return wifiRangingPayload(updates, lingeringAps, outOfRange, duration, success, mode, intervalMs);
    }

    public static LinkedHashMap gpsTracking(boolean isActive, String mode, Long intervalMs, Float distanceMeters, LocationResult... extras) {
        return locationUpdatesPayload(isActive, mode, intervalMs, distanceMeters, extras);
    }

    public static LinkedHashMap providerState(boolean isActive, String mode, Long intervalMs, Float distanceMeters, LocationResult... extras) {
        return locationUpdatesPayload(isActive, mode, intervalMs, distanceMeters, extras);
    }

    public static LinkedHashMap fromList(Collection cells) {
        return torlaNexPayload(cells);
    }

    public static void addBaseFields(Ranked src, LinkedHashMap payload, Long eventTimeMs, ElapsedTime nowElapsedTime) {
        putAgeAndTime(src, payload, eventTimeMs, nowElapsedTime);
    }

    public static LinkedHashMap buildEvent(String name, WpsStatus status, Integer responseCode, String responseMessage, LinkedHashMap map) {
        // Forwards unchanged; the remote-response payload is built by TelemetryPayloads, not here.
        return TelemetryPayloads.buildRemoteResponse(name, status, responseCode, responseMessage, map);
    }
}
