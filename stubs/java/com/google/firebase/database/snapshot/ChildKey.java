// Part of the Firebase Realtime Database stand-in: the name of a child in the data tree.
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    private final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    public String asString() {
        return key;
    }

    @Override
    public int compareTo(ChildKey other) {
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && key.equals(((ChildKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
