// Part of the Firebase Realtime Database stand-in: the internal assertion helper.
package com.google.firebase.database.core.utilities;

public final class Utilities {
    private Utilities() {
    }

    public static void hardAssert(boolean condition) {
        hardAssert(condition, "");
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
