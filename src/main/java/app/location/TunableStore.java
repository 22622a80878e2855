/*
 * Holds the configuration sources a setting can come from and turns a key into a typed value.
 * resolve takes the first string found across them and parses it with the caller's parser. It
 * returns the default when nothing is found or parsing throws NumberFormatException. Every source
 * field may be null and is then skipped.
 */
package app.location;

import android.content.res.Resources;

import app.collect.CellFilter;
import app.compare.ParserOrFilter;
import app.diagnostics.DiagnosticsHelper;
import app.heartbeat.NavigationHelper;

import config.PropertySource;

import beacon.BeaconParser;

import app.text.StringFormat;

import preferences.AndroidPreferences;

import debug.DebugFlags;
import android.os.SystemProperties;

import java.util.Properties;

public final class TunableStore {

    public static final DiagnosticsHelper STRING_PARSER =
            new DiagnosticsHelper(20);

    public static final ParserOrFilter INT_PARSER =
            new ParserOrFilter(21);

    public static final BeaconParser DOUBLE_PARSER =
            new BeaconParser(21);

    public static final DiagnosticsHelper FLOAT_PARSER =
            new DiagnosticsHelper(21);

    public static final ParserOrFilter BOOLEAN_PARSER =
            new ParserOrFilter(22);

    public static final BeaconParser LONG_PARSER =
            new BeaconParser(20);

    public static final String KEY_PREFIX =
            DebugFlags.keyPrefix;

    /**
     * Typed overrides, consulted before every other source by the getters in this class and in
     * TunableConfig.
     */
    public final TunableOverrides overrides =
            new TunableOverrides();

    /**
     * Volatile so that a source installed on one thread is seen by readers on another without
     * locking.
     */
    public volatile CellFilter resources;
    public volatile PropertySource primarySystemProperties;
    public volatile PropertySource secondarySystemProperties;
    public volatile AndroidPreferences preferences;
    public volatile Properties fileProperties;
    public volatile NavigationHelper remoteConfig;

    public final long getLong(long defaultValue, String key) {
        Object override = overrides.a.get(key);
        Long cached = null;
        // A Long override or stored Long preference is returned at once, skipping parsing.
        if (override instanceof Long) {
            cached = (Long) override;
        } else if (preferences != null) {
            cached = preferences.getLong(key);
        }
        if (cached != null) {
            return cached;
        }
        return (Long) resolve(key, "", defaultValue, LONG_PARSER);
    }

    // Looks the key up in overrides, preferences, system properties, bundled
    // properties, string resources and global system properties, in that order.
    public final Object resolve(String key, String systemKey,
                                Object defaultValue, ValueParser fallback) {
        Object override = overrides.a.get(key);
        // Only a String override is used here. An override of another type, such as an Integer, is
        // skipped by resolve and is seen only by the typed getters.
        String value = override instanceof String ? (String) override : null;

        if (value == null && preferences != null) {
            value = preferences.getString(key);
        }

        if (value == null && remoteConfig != null) {
            // Both system property lookups run only when remoteConfig is set; a non-empty
            // systemKey is tried before the prefixed key.
            if (!systemKey.isEmpty()) {
                value = getSystemProperty(systemKey);
            }
            if (value == null) {
                value = getSystemProperty(KEY_PREFIX + key);
            }
        }

        if (value == null && fileProperties != null) {
            value = fileProperties.getProperty(key);
        }

        if (value == null && resources != null) {
            CellFilter holder = resources;
            String name = StringFormat.concat(new StringBuilder(), KEY_PREFIX, key);
            // The resource name is the prefix plus the key, with every dot turned into an
            // underscore, so key "a.b" ends in "a_b". An identifier of 0 means there is no such
            // string.
            int identifier = ((Resources) holder.second)
                    .getIdentifier(name.replace(".", "_"), "string", (String) holder.first);
            if (identifier == 0) {
                value = null;
            } else {
                value = ((Resources) holder.second).getString(identifier);
            }
        }

        if (value == null) {
            value = SystemProperties.get("tunable." + key, null);
            if (value == null) {
                value = SystemProperties.get(key, null);
            }
        }
        if (value != null) {
            // A value that fails to parse ends the search. A preference "abc" for an integer key
            // yields the default even if a later source holds a valid number.
            try {
                return fallback.parse(value);
            } catch (NumberFormatException e) {
                // fall through, use default value
            }
        }

        return defaultValue;
    }

    public final String getSystemProperty(String name) {
        // Tries the name, then "persist." plus the name, treating an empty value as missing.
        // remoteConfig must be non-null, which resolve checks first.
        String value = remoteConfig.invokeReflectiveMethod(name);
        if (value == null || value.isEmpty()) {
            value = remoteConfig.invokeReflectiveMethod("persist." + name);
            if (value == null || value.isEmpty()) {
                return null;
            }
        }
        return value;
    }
}
