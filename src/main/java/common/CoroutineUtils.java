package common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.location.WpsStatus;
import app.util.LocationResult;
import app.time.ElapsedTime;
import app.time.Ranked;
import logging.EventMapper;
import logging.EventPayloads;

/**
 * Builders of the positioning code's event-log payloads. A payload is a LinkedHashMap, filled
 * from (key, value) pairs held in LocationResult (first is the key, second the value); a null pair
 * is left out. An event payload starts with its "event" name.
 */
public abstract class CoroutineUtils {

    /** The (key, value) pair for value under key; the arguments come value first. */
    public static LocationResult entry(Object value, String key) {
        return new LocationResult(key, value);
    }

    public static LocationResult field(Object value, String key) {
        return entry(value, key);
    }

    /** The pair, or null (left out of the payload) when value is null. */
    public static LocationResult entryIfPresent(Object value, String key) {
        return value == null ? null : entry(value, key);
    }

    public static LocationResult optionalEntry(Object value, String key) {
        return entryIfPresent(value, key);
    }

    public static void putPair(LinkedHashMap map, LocationResult pair) {
        if (pair != null) {
            map.put(pair.first, pair.second);
        }
    }

    public static void putAll(LinkedHashMap map, LocationResult[] pairs) {
        if (pairs != null) {
            for (LocationResult pair : pairs) {
                putPair(map, pair);
            }
        }
    }

    public static void putEntries(LinkedHashMap map, LocationResult... pairs) {
        putAll(map, pairs);
    }

    public static LinkedHashMap mapOf(LocationResult... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        putAll(map, pairs);
        return map;
    }

    public static LinkedHashMap toMap(LocationResult... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap toLinkedMap(LocationResult... pairs) {
        return mapOf(pairs);
    }

    public static LinkedHashMap fieldsOf(LocationResult... pairs) {
        return mapOf(pairs);
    }

    /** A new map with "event" set to name first, then the entries of payload. */
    public static LinkedHashMap withEvent(Map payload, String name) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("event", name);
        if (payload != null) {
            map.putAll(payload);
        }
        return map;
    }

    public static LinkedHashMap withName(Map payload, String name) {
        return withEvent(payload, name);
    }

    public static LinkedHashMap wrap(LinkedHashMap payload, String name) {
        return withEvent(payload, name);
    }

    public static LinkedHashMap wrapNamed(Map payload, String name) {
        return withEvent(payload, name);
    }

    public static LinkedHashMap event(String name, LocationResult... pairs) {
        return withEvent(mapOf(pairs), name);
    }

    /** Each item encoded by codec, in order; null for a null collection. */
    public static ArrayList mapEach(Collection items, EventMapper codec) {
        if (items == null) {
            return null;
        }
        return convertLimited(items, Integer.MAX_VALUE, codec);
    }

    public static ArrayList mapList(Collection items, EventMapper codec) {
        return mapEach(items, codec);
    }

    public static ArrayList convertAll(Collection items, EventMapper codec) {
        return mapEach(items, codec);
    }

    /** At most max items of items, each encoded by codec. */
    public static ArrayList convertLimited(Iterable items, int max, EventMapper codec) {
        ArrayList list = new ArrayList();
        Iterator iterator = items.iterator();
        while (list.size() < max && iterator.hasNext()) {
            list.add(codec.map(iterator.next(), null, null));
        }
        return list;
    }

    /** An error event: the message under "error". */
    public static LinkedHashMap errorPayload(String message, String name) {
        return event(name, entry(message, "error"));
    }

    public static String wpsCodeName(WpsStatus status) {
        return status == null ? null : status.name();
    }

    /**
     * A generic encoding of value: its public instance fields (transient ones left out) or, when it
     * has none (framework classes), what its public no-argument get/has/is methods return.
     */
    public static LinkedHashMap propertiesOf(Object value) {
        LinkedHashMap map = new LinkedHashMap();
        if (value == null) {
            return map;
        }
        for (Field field : value.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            try {
                map.put(field.getName(), field.get(value));
            } catch (IllegalAccessException ignored) {
            }
        }
        if (!map.isEmpty()) {
            return map;
        }
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                    || method.getDeclaringClass() == Object.class || name.equals("getClass")
                    || !(name.startsWith("get") || name.startsWith("has") || name.startsWith("is"))) {
                continue;
            }
            try {
                map.put(name, method.invoke(value));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
        return map;
    }

    /** What the event-log codecs write for one item: its properties, and age and time when it is ranked in time. */
    public static LinkedHashMap encode(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        if (value == null) {
            return null;
        }
        LinkedHashMap map = propertiesOf(value);
        if (value instanceof Ranked) {
            EventPayloads.putAgeAndTime((Ranked) value, map, eventTimeMs, elapsedTime);
        }
        return map;
    }
}
