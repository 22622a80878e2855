// Part of the Firebase Realtime Database stand-in: the value read at a path.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** The value at the reference as it stands now; later writes do not show through it. */
    static DataSnapshot of(DatabaseReference ref) {
        Object value = toJava(ref.read());
        return new DataSnapshot(ref, value == null ? null : JSONObject.wrap(value));
    }

    /**
     * The value in Firebase's Java types: a Map for an object, a List for an array, Long or Double
     * for a number, String, Boolean, or null where nothing is stored.
     */
    public Object getValue() {
        return toJava(value);
    }

    public String getKey() {
        return ref.getKey();
    }

    static Object toJava(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) (long) number : (Object) number;
        }
        return json;
    }
}
