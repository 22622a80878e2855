package app.json;

import java.util.LinkedHashMap;

import app.time.ElapsedTime;
import common.CoroutineUtils;
import logging.EventMapper;

/**
 * Event-log payloads of locations and other single objects of the positioning code. An instance is
 * the location codec (locationMapper, converter).
 */
public final class JsonUtils implements EventMapper {
    public static final JsonUtils locationMapper = new JsonUtils();
    public static final JsonUtils converter = locationMapper;

    @Override
    public LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return CoroutineUtils.encode(value, eventTimeMs, elapsedTime);
    }

    public LinkedHashMap convert(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return map(value, eventTimeMs, elapsedTime);
    }

    /** The object's encoding, without an event name. */
    public static LinkedHashMap toJson(Object value) {
        return CoroutineUtils.encode(value, null, null);
    }

    /** A "location" event for fix, from the source named by tag. */
    public static LinkedHashMap toJson(Object fix, String tag) {
        LinkedHashMap payload = CoroutineUtils.mapOf(CoroutineUtils.entry(tag, "tag"));
        LinkedHashMap encoded = toJson(fix);
        if (encoded != null) {
            payload.putAll(encoded);
        }
        return CoroutineUtils.withEvent(payload, "location");
    }

    public static LinkedHashMap toJsonObject(Object fix, String tag) {
        return toJson(fix, tag);
    }

    public static LinkedHashMap toEventMap(Object fix, String tag) {
        return toJson(fix, tag);
    }

    public static LinkedHashMap toLogEvent(Object fix, String tag) {
        return toJson(fix, tag);
    }

    public static LinkedHashMap describe(Object fix, String tag) {
        return toJson(fix, tag);
    }

    public static LinkedHashMap locationEvent(Object fix, String tag) {
        return toJson(fix, tag);
    }

    /** An event that carries only its name. */
    public static LinkedHashMap toEvent(String name) {
        return CoroutineUtils.withEvent(null, name);
    }

    /** A "time" event for a fix time in milliseconds. */
    public static LinkedHashMap timeEvent(long time) {
        return CoroutineUtils.event("time", CoroutineUtils.entry(time, "time"));
    }

    /** The barometer sample codec. */
    public static final app.heartbeat.NavigationHelper baroMapper = new app.heartbeat.NavigationHelper(0);

    /** The GPS fix codec. */
    public static final app.diagnostics.DiagnosticsHelper gpsMapper = new app.diagnostics.DiagnosticsHelper();

    /** The barometric bias payload. */
    public static LinkedHashMap toBaroBiasMap(Object bias) {
        return toJson(bias);
    }
}
