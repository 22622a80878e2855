/*
 * Static typed accessors over one shared TunableStore. Each getter first takes an override of the
 * matching boxed type, then a stored preference of that type. Only then does it ask the store to
 * resolve a string through its source chain, with a parser and the default. Bounds are applied
 * differently per getter, and the network timeout and HTTP compression settings are built on top.
 */
package app.location;

import android.os.Build;

import app.diagnostics.DiagnosticsHelper;
import app.platform.DeviceIdentity;
import app.util.ScanUtils;

import preferences.AndroidPreferences;

public abstract class TunableConfig {

    public static DeviceIdentity configSource;

    public static final TunableStore store =
            new TunableStore();

    /**
     * Default 30000, clamped to 1000..3600000, so the cast to int cannot overflow.
     */
    public static int getConnectionTimeoutMs() {
        return (int) getLong(
                "NetworkConnectionTimeout",
                30000L, 1000L, 3600000L);
    }

    public static int getReadTimeoutMs() {
        return (int) getLong(
                "NetworkReadTimeout",
                30000L, 1000L, 3600000L);
    }

    public static boolean isLollipopOrLater() {
        // fails when no device identity has been set
        configSource.getClass();
        configSource.getClass();
        // True on API level 21 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static double getDouble(String key, double defaultValue,
                                   double min, double max) {
        TunableStore config = store;
        Object override = config.overrides.a.get(key);
        Double value = null;
        if (override instanceof Double) {
            value = (Double) override;
        } else if (config.preferences != null) {
            value = config.preferences.getDouble(key);
        }
        // Only the resolved value is clamped. An override or stored preference of 5.0 with max 2.0
        // is returned as 5.0, while a resolved 5.0 becomes 2.0.
        return value != null ? value.doubleValue()
                : ScanUtils.clampDouble(((Double) config.resolve(key, "",
                        Double.valueOf(defaultValue), TunableStore.DOUBLE_PARSER)).doubleValue(), min, max);
    }

    public static float getFloat(String key, float defaultValue, float max) {
        TunableStore config = store;
        Object override = config.overrides.a.get(key);
        Float value = null;
        if (override instanceof Float) {
            value = (Float) override;
        } else if (config.preferences != null) {
            AndroidPreferences preferences = config.preferences;
            // The preference is read only if its prefixed key exists, so a missing entry falls
            // through to resolve rather than yielding the 0.0 fallback.
            preferences.checkKey(key);
            String prefKey = preferences.prefKey(key);
            if (preferences.prefs.contains(prefKey)) {
                try {
                    value = preferences.prefs.getFloat(prefKey, 0.0F);
                } catch (ClassCastException e) {
                    // stored with another type, use the tunable value
                }
            }
        }
        // The lower bound is fixed at 0, not a parameter, and again only the resolved value is
        // bounded; a resolved -3.5 returns 0.
        return value != null ? value.floatValue()
                : Math.max(0.0F, Math.min(((Float) config.resolve(key, "",
                        Float.valueOf(defaultValue), TunableStore.FLOAT_PARSER)).floatValue(), max));
    }

    /**
     * Unlike the double and float getters, the clamp here covers every source, so an override of
     * 5000 with max 100 returns 100. The key comes last in this parameter list.
     */
    public static int getInt(int defaultValue, int min, int max, String key) {
        TunableStore config = store;
        Object override = config.overrides.a.get(key);
        Integer value = null;
        if (override instanceof Integer) {
            value = (Integer) override;
        } else if (config.preferences != null) {
            AndroidPreferences preferences = config.preferences;
            preferences.checkKey(key);
            String prefKey = preferences.prefKey(key);
            if (preferences.prefs.contains(prefKey)) {
                try {
                    value = preferences.prefs.getInt(prefKey, 0);
                } catch (ClassCastException e) {
                    // stored with another type, use the tunable value
                }
            }
        }
        return ScanUtils.clampInt(value != null ? value.intValue()
                : ((Integer) config.resolve(key, "",
                        Integer.valueOf(defaultValue), TunableStore.INT_PARSER)).intValue(), min, max);
    }

    public static long getLong(String key, long defaultValue,
                               long min, long max) {
        // The store's value, from whichever source supplied it, is clamped into min..max.
        return Math.max(min, Math.min(store.getLong(defaultValue, key), max));
    }

    /**
     * No bounds apply; when no source holds the key, the default is returned.
     */
    public static String getString(String key, String systemKey,
                                   String defaultValue) {
        DiagnosticsHelper parser = TunableStore.STRING_PARSER;
        return (String) store.resolve(key, systemKey, defaultValue, parser);
    }

    public static boolean getBoolean(String key, String systemKey,
                                     boolean defaultValue) {
        // Along with getString, this is the only getter that forwards a system key to resolve; the
        // others pass an empty one, which resolve skips.
        TunableStore config = store;
        Object override = config.overrides.a.get(key);
        Boolean value = null;
        if (override instanceof Boolean) {
            value = (Boolean) override;
        } else if (config.preferences != null) {
            AndroidPreferences preferences = config.preferences;
            preferences.checkKey(key);
            String prefKey = preferences.prefKey(key);
            if (preferences.prefs.contains(prefKey)) {
                try {
                    value = preferences.prefs.getBoolean(prefKey, false);
                } catch (ClassCastException e) {
                    // stored with another type, use the tunable value
                }
            }
        }
        return value != null ? value.booleanValue()
                : ((Boolean) config.resolve(key, systemKey,
                        Boolean.valueOf(defaultValue), TunableStore.BOOLEAN_PARSER)).booleanValue();
    }

    public static boolean isRequestCompressionEnabled() {
        // Compression stays on unless a source sets the flag to false.
        return getBoolean("EnableHttpRqCompression", "", true);
    }

    public static boolean isResponseCompressionEnabled() {
        return getBoolean("EnableHttpRsCompression", "", true);
    }

    public static int getMinRequestSizeToCompress() {
        // Default 1024, clamped to 0..1048576.
        return getInt(1024, 0, 1048576, "MinHttpRqSizeToCompress");
    }

    // The names the HTTP client calls them by.

    public static boolean isHttpRequestCompressionEnabled() {
        return isRequestCompressionEnabled();
    }

    public static boolean isHttpResponseCompressionEnabled() {
        return isResponseCompressionEnabled();
    }

    public static int getMinHttpRequestSizeToCompress() {
        return getMinRequestSizeToCompress();
    }
}
