package app.metrics;

import app.radio2.RadioType;

/**
 * Maps {@link RadioType} ordinals to switch indices
 */
public abstract class RadioTypeMapper {
    /**
     * Indexed by ordinal; constants left unmapped keep 0.
     */
    public static final int[] radioTypeIndex = new int[RadioType.values().length];

    static {
        // Each entry has its own try, so a missing constant skips only that entry instead of
        // failing class initialization.
        try {
            radioTypeIndex[RadioType.AP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            radioTypeIndex[RadioType.GSM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            radioTypeIndex[RadioType.UMTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            radioTypeIndex[RadioType.LTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
    }
}
