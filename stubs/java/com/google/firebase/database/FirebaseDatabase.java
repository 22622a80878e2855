// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served): an
// in-memory JSON tree, seeded from stubs/firebase-database.json (or the file named by the system
// property magictool.firebase.json). Reads answer from the tree; nothing leaves the process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JSONObject root;
    private boolean persistenceEnabled;
    private boolean inUse;
    private final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    private Object application;

    /** One instance per application process, as Firebase's default app; a new Application gets a new one. */
    public static synchronized FirebaseDatabase getInstance() {
        Object application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseDatabase(seed());
            instance.application = application;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static JSONObject seed() {
        Path file = Paths.get(System.getProperty("magictool.firebase.json", "stubs/firebase-database.json"));
        try {
            return Files.exists(file)
                    ? new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                    : new JSONObject();
        } catch (Exception e) {
            throw new DatabaseException("Cannot read " + file + ": " + e);
        }
    }

    /** Must come before any other use of the instance, as in Firebase. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (inUse) {
            throw new DatabaseException(
                    "Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        persistenceEnabled = isEnabled;
    }

    public synchronized DatabaseReference getReference() {
        inUse = true;
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized void addListener(DatabaseReference reference, ValueEventListener listener) {
        listeners.put(listener, reference);
        deliver(reference, listener);
    }

    synchronized void removeListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners of the changed path, of the paths above it and of those below it. */
    synchronized void changed(String path) {
        for (Map.Entry<ValueEventListener, DatabaseReference> entry : new ArrayList<>(listeners.entrySet())) {
            String listened = entry.getValue().path();
            if (listened.isEmpty() || listened.equals(path) || path.startsWith(listened + "/")
                    || listened.startsWith(path + "/")) {
                deliver(entry.getValue(), entry.getKey());
            }
        }
    }

    /** Events reach the listeners on the main thread, after the call that raised them. */
    private void deliver(DatabaseReference reference, ValueEventListener listener) {
        DataSnapshot snapshot = DataSnapshot.of(reference);
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean listening;
            synchronized (this) {
                listening = listeners.containsKey(listener);
            }
            if (listening) {
                listener.onDataChange(snapshot);
            }
        });
    }
}
