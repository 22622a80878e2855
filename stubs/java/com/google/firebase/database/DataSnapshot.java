// Part of the Firebase Realtime Database stand-in: the value read at a path.
package com.google.firebase.database;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return ref.getKey();
    }
}
