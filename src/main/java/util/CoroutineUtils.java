package util;

import app.wifi.RangingMode;

/** Helpers of the Wi-Fi RTT adapter. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The ranging mode as the engine's event log writes it; null for no mode. */
    public static String toCode(RangingMode mode) {
        return mode == null ? null : mode.name();
    }

    /** The same code, as the ranging task writes it. */
    public static String fromRangingMode(RangingMode mode) {
        return toCode(mode);
    }
}
