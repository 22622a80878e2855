package app.location;

import android.content.SharedPreferences;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;

/**
 * Small shared helpers: hash combining for equals/hashCode pairs, string building, saving a
 * preference, loading an image into a view, and the names of the positioning code's int-coded
 * values (activity, Wi-Fi status, signal reference type, address lookup, log level).
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** (acc + hash of x) * m, a null x hashing to 0. */
    public static int combine(Object x, int acc, int m) {
        return (acc + (x == null ? 0 : x.hashCode())) * m;
    }

    public static int combineHash(Object x, int acc, int m) {
        return combine(x, acc, m);
    }

    public static int combineObject(Object x, int acc, int m) {
        return combine(x, acc, m);
    }

    public static int mixHash(Object x, int acc, int m) {
        return combine(x, acc, m);
    }

    public static int combineInt(int x, int acc, int m) {
        return (acc + Integer.hashCode(x)) * m;
    }

    public static int combineIntHash(int x, int acc, int m) {
        return combineInt(x, acc, m);
    }

    /** A script constant written with its source indentation. */
    public static String concat(String s) {
        return StringsKt.trimIndent(s);
    }

    public static String format(String s) {
        return StringsKt.trimIndent(s);
    }

    public static String concat(String s, int n) {
        return s + n;
    }

    public static String format(String s, int n) {
        return s + n;
    }

    public static String describe(String s, int n) {
        return s + n;
    }

    public static String concatInt(String s, int n) {
        return s + n;
    }

    public static String buildKey(String s, int n) {
        return s + n;
    }

    public static String buildPattern(String s, int n) {
        return s + n;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static float lerp(float end, float start, float t, float origin) {
        return origin + t * (end - start);
    }

    public static void saveString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        saveString(prefs, key, value);
    }

    public static Disposable load(ImageRequest.Builder builder, ImageView view, ImageLoader loader) {
        return loader.enqueue(builder.target(view).build());
    }

    public static Disposable loadInto(ImageRequest.Builder builder, ImageView view, ImageLoader loader) {
        return load(builder, view, loader);
    }

    public static Disposable enqueueInto(ImageRequest.Builder builder, ImageView view, ImageLoader loader) {
        return load(builder, view, loader);
    }

    public static Disposable loadImage(ImageRequest.Builder builder, ImageView view, ImageLoader loader) {
        return load(builder, view, loader);
    }

    private static String nameOf(int code, String... names) {
        if (code < 1 || code > names.length) {
            throw new IllegalArgumentException("unknown code " + code);
        }
        return names[code - 1];
    }

    /** Activity: 1 stationary, 2 moving, 3 unknown. */
    public static String activityName(int activity) {
        return nameOf(activity, "STATIONARY", "MOVING", "UNKNOWN");
    }

    /** Wi-Fi status: 1 in coverage, 2 suspended, 3 out of coverage, 4 not scanning. */
    public static String wifiStatusName(int status) {
        return nameOf(status, "IN_COVERAGE", "SUSPENDED", "OUT_OF_COVERAGE", "STOPPED");
    }

    /** Cell signal reference: 1 RSSI, 2 RSRP (LTE), 3 SS-RSRP and 4 CSI-RSRP (NR). */
    public static String signalRefTypeName(int type) {
        return nameOf(type, "RSSI", "RSRP", "SS_RSRP", "CSI_RSRP");
    }

    /** Street address lookup of a location request (AddressFlags.type). */
    public static String addressLookupName(int type) {
        return nameOf(type, "none", "limited", "full");
    }

    public static String typeName(int type) {
        return nameOf(type, "NO", "LIMITED", "FULL");
    }

    /** Log levels as logging.Logger codes them: 1 debug, 2 error, 3 info, 4 verbose, 5 warn. */
    public static String levelName(int level) {
        return nameOf(level, "DEBUG", "ERROR", "INFO", "VERBOSE", "WARN");
    }

    public static int parseLevel(String name) {
        switch (name) {
            case "DEBUG":
                return 1;
            case "ERROR":
                return 2;
            case "INFO":
                return 3;
            case "VERBOSE":
                return 4;
            case "WARN":
                return 5;
            default:
                throw new IllegalArgumentException("unknown log level " + name);
        }
    }

    /** A script constant with two values set into it, written with its source indentation. */
    public static String format(String a, String b, String c, String d, String e) {
        return StringsKt.trimIndent(a + b + c + d + e);
    }
}
