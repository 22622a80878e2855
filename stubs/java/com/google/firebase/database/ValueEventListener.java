// Part of the Firebase Realtime Database stand-in: a listener of the value at a path.
package com.google.firebase.database;

public interface ValueEventListener {
    /** The value at the listened path: once when the listener is added, then after each change. */
    void onDataChange(DataSnapshot snapshot);

    /** The listener was refused; it gets no more events. */
    void onCancelled(DatabaseError error);
}
