package app.text;

import android.util.Log;

/**
 * String building and logging helpers shared by the request and location code.
 */
public final class StringFormat {

    private StringFormat() {
    }

    /** Logs prefix + message at debug level under tag. */
    public static void log(String prefix, String message, String tag) {
        Log.d(tag, prefix + message);
    }

    /** Joins the string forms of the parts (a StringBuilder part gives its text). */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String build(Object... parts) {
        return concat(parts);
    }

    public static String finish(Object... parts) {
        return concat(parts);
    }

    /** A builder that starts with the parts, for callers that go on appending. */
    public static StringBuilder newBuilder(Object... parts) {
        return new StringBuilder(concat(parts));
    }
}
