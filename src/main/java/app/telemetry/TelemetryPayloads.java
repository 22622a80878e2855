/*
 * Builds telemetry payloads as insertion-ordered LinkedHashMaps from LocationResult name/value
 * pairs, routing optional values through entryIfPresent. Most builders pass their map to wrapNamed
 * with an event name such as restResponse or bleScanRequest. buildRestPayload returns its map
 * unwrapped as the shared body of the REST request and response builders, and buildBarometerInfo
 * relies on buildRemoteResponse for its wrapping.
 */
package app.telemetry;

import android.telephony.TelephonyManager;

import app.location.WpsStatus;
import app.util.LocationResult;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import telephony.TelephonyManagerImpl;

import common.CoroutineUtils;

public abstract class TelemetryPayloads extends CoroutineUtils {
    /**
     * Maps the nullable flag to a category name: null stays null so callers can omit the entry,
     * true gives background, false gives active.
     */
    public static String toStateName(Boolean bool) {
        if (bool == null) {
            return null;
        }

        return bool ? "background" : "active";
    }

    /**
     * Operator name, country ISO codes and roaming come straight from the platform
     * TelephonyManager; mcc, mnc and the type names come from the wrapper's own getters.
     */
    public static LinkedHashMap buildTelephonyInfo(TelephonyManagerImpl telephonyManagerImpl) {
        final TelephonyManager telephonyManager = telephonyManagerImpl.telephonyManager;
        return CoroutineUtils.wrapNamed(
                toLinkedMap(
                        new LocationResult("operator", telephonyManager.getNetworkOperatorName()),
                        new LocationResult("mcc", telephonyManagerImpl.getMcc()),
                        new LocationResult("mnc", telephonyManagerImpl.getMnc()),
                        new LocationResult("phoneType", telephonyManagerImpl.getPhoneTypeName()),
                        new LocationResult("networkType", telephonyManagerImpl.getNetworkTypeName()),
                        new LocationResult("networkCountry", telephonyManager.getNetworkCountryIso()),
                        new LocationResult("simCountry", telephonyManager.getSimCountryIso()),
                        new LocationResult("roaming", telephonyManager.isNetworkRoaming())
                ),
                "telephonyInfo"
        );
    }

    public static LinkedHashMap buildBarometerInfo(String str, Integer num, String str2, LocationResult... locationResultArr) {
        // Caller-supplied entries go in first, and the type marker is added after them.
        final LinkedHashMap map = toLinkedMap(locationResultArr);
        CoroutineUtils.putEntries(map,
                new LocationResult("type", "baro")
        );

        // Forwards with no WPS status, so the barometer map becomes the tail of a remoteResponse
        // payload.
        return buildRemoteResponse(str, null, num, str2, map);
    }

    public static LinkedHashMap buildRestResponse(String url, String method, int i, Map headers, String intent, Long sizeRequest, Long sizeResponse, String str4, Long l3) {
        // Category input is null here, unlike in buildRestRequest; the status code and optional
        // elapsed time are added on top of the shared body.
        final LinkedHashMap map = TelemetryPayloads.buildRestPayload(url, method, headers, intent, sizeRequest, sizeResponse, str4, null);
        CoroutineUtils.putEntries(map,
                new LocationResult("statusCode", i),
                CoroutineUtils.entryIfPresent(l3, "elapsed")
        );

        return CoroutineUtils.wrapNamed(
                map,
                "restResponse"
        );
    }

    /**
     * The ratio divides sizeRequest by sizeResponse as doubles, e.g. 500 and 2000 give 0.25; it is
     * computed only when both are non-null, and a zero sizeResponse yields Infinity, or NaN when
     * both are zero, rather than throwing.
     */
    public static LinkedHashMap buildRestPayload(String url, String method, Map headers, String intent, Long sizeRequest, Long sizeResponse, String str4, Boolean bool) {
        return CoroutineUtils.toLinkedMap(
                new LocationResult("url", url),
                new LocationResult("method", method),
                new LocationResult("headers", headers),
                CoroutineUtils.entryIfPresent(TelemetryPayloads.toStateName(bool), "category"),
                CoroutineUtils.entryIfPresent(intent, "intent"),
                CoroutineUtils.entryIfPresent(sizeRequest, "size"),
                CoroutineUtils.entryIfPresent(sizeResponse, "sizeOriginal"),
                CoroutineUtils.entryIfPresent(
                        (sizeRequest == null || sizeResponse == null) ? null : Double.valueOf(sizeRequest / sizeResponse.doubleValue()),
                        "encodingRatio"),
                CoroutineUtils.entryIfPresent(str4, "encoding")
        );
    }

    public static LinkedHashMap buildRemoteResponse(String str, WpsStatus status, Integer num, String str2, LinkedHashMap map) {
        // The message entry is kept only when present and non-empty; its value is cast to String
        // since it came from str2.
        final LocationResult messageEntry = CoroutineUtils.entryIfPresent(str2, "responseMessage");
        final LinkedHashMap linkedMap = CoroutineUtils.toLinkedMap(
                new LocationResult("name", str),
                CoroutineUtils.entryIfPresent(CoroutineUtils.wpsCodeName(status), "wpsCode"),
                CoroutineUtils.entryIfPresent(num, "responseCode"),
                (messageEntry == null || ((String) messageEntry.value).isEmpty()) ? null : messageEntry
        );

        final Map linkedHashMap = new LinkedHashMap<>();
        // Header entries go in first; putAll of the caller's map then replaces any same-named
        // value in place, and a null map throws NullPointerException.
        linkedHashMap.putAll(linkedMap);
        linkedHashMap.putAll(map);

        return CoroutineUtils.wrapNamed(
                linkedHashMap,
                "remoteResponse"
        );
    }

    /**
     * active is always written; mode passes through entryIfPresent, and filters is always given
     * null.
     */
    public static LinkedHashMap buildBleScanRequest(String str, boolean z) {
        return CoroutineUtils.wrapNamed(
                toLinkedMap(
                        new LocationResult("active", z),
                        CoroutineUtils.entryIfPresent(str, "mode"),
                        CoroutineUtils.entryIfPresent(null, "filters")
                ),
                "bleScanRequest"
        );
    }

    /**
     * Intent is fixed to null and the flag becomes the category via toStateName; no status code or
     * elapsed entries are added.
     */
    public static LinkedHashMap buildRestRequest(String url, String method, AbstractMap abstractMap, Long length, Long sizeOriginal, String str4, Boolean bool) {
        return CoroutineUtils.wrapNamed(
                TelemetryPayloads.buildRestPayload(url, method, abstractMap, null, length, sizeOriginal, str4, bool),
                "restRequest"
        );
    }
}
