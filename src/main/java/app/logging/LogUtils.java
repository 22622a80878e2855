package app.logging;

import android.util.Log;

/** Logging helper of the router-configuration requests. */
public final class LogUtils {

    private LogUtils() {
    }

    /** Logs prefix + message as an error under tag. */
    public static void log(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }
}
