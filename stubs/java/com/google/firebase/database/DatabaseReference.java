// Part of the Firebase Realtime Database stand-in: a path in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The value at this path now, as a completed task. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(DataSnapshot.of(this));
    }

    /**
     * Listens to the value at this path: the listener gets it on the main thread once now and again
     * after every change of this path or below it, until it is removed.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    /**
     * Writes a value (Map, List, String, Boolean, a number, or null to delete) at this path and
     * tells the listeners of every path it changes.
     */
    public Task<Void> setValue(Object value) {
        Object json = toJson(value);
        synchronized (database) {
            if (path.isEmpty()) {
                throw new DatabaseException("The root can only be written child by child here");
            }
            JSONObject parent = database.root;
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = parent.opt(keys[i]);
                if (!(next instanceof JSONObject)) {
                    next = new JSONObject();
                    put(parent, keys[i], next);
                }
                parent = (JSONObject) next;
            }
            if (json == null) {
                parent.remove(keys[keys.length - 1]);
            } else {
                put(parent, keys[keys.length - 1], json);
            }
        }
        database.changed(path);
        return Tasks.forResult(null);
    }

    String path() {
        return path;
    }

    Object read() {
        synchronized (database) {
            Object node = database.root;
            if (path.isEmpty()) {
                return node;
            }
            for (String key : path.split("/")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).opt(key);
            }
            return node;
        }
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new DatabaseException("Cannot store " + key + ": " + e.getMessage());
        }
    }

    private static Object toJson(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toJson(entry.getValue());
                if (child != null) {
                    put(object, String.valueOf(entry.getKey()), child);
                }
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        throw new DatabaseException("Cannot store a " + value.getClass().getName());
    }
}
