/*
 * Precomputed table for switches on LoadStatus: one int slot per LoadStatus constant, with slot 1
 * set to 1 and every other slot 0.
 */
package app.feed;

import resource.LoadStatus;

/**
 * Lookup table used by switches over {@link LoadStatus}.
 */
public abstract class OrderTypeMapping {
    public static final int[] $SwitchMap$state$LoadStatus;

    static {
        int[] ordinals = new int[LoadStatus.values().length];
        // If DEFAULT is missing at runtime, the NoSuchFieldError is swallowed and the table stays
        // all zero.
        try {
            LoadStatus status = LoadStatus.DEFAULT;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$LoadStatus = ordinals;
    }
}
