/*
 * Stores strings and longs in Android SharedPreferences, each key prefixed with a realm. open must
 * succeed first. It picks the preferences file named in DebugFlags.preferencesName, or the default
 * file, and records the realm. Every read and write goes through checkKey, which throws until
 * prefs is set, and through prefKey, which joins the realm and key. Reads return null for a
 * missing key or a value of another type; writes use apply.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.text.StringFormat;

import platform.Context2;

import debug.DebugFlags;

public final class AndroidPreferences {
    public final Context context;
    public String realm;
    public SharedPreferences prefs = null;

    public AndroidPreferences(Context2 context2) {
        this.context = context2.context;
    }

    public final void putString(String key, String value) {
        // Checks the state first, so a call before a successful open throws IllegalStateException.
        checkKey(key);
        this.prefs.edit().putString(prefKey(key), value).apply();
    }

    /**
     * The value comes before the key here, unlike putString.
     */
    public final void putLong(long value, String key) {
        checkKey(key);
        this.prefs.edit().putLong(prefKey(key), value).apply();
    }

    @Override
    public final String toString() {
        return "androidNative:PreferencesImpl";
    }

    /**
     * A failed lookup returns false and leaves realm and prefs as they were.
     */
    public final boolean open(String realm) {
        if (realm == null || realm.isEmpty()) {
            throw new IllegalArgumentException("realm must not be null or empty");
        }
        String name;
        try {
            name = DebugFlags.preferencesName;
        } catch (RuntimeException e) {
            return false;
        }
        Context context = this.context;
        try {
            // A missing, empty or "default" name selects the default preferences file.
            this.prefs = name != null && !name.isEmpty() && !name.equals("default")
                    ? context.getSharedPreferences(name, Context.MODE_PRIVATE)
                    : PreferenceManager.getDefaultSharedPreferences(context);
        } catch (RuntimeException e) {
            return false;
        }
        // The realm is set only after prefs is obtained, so keys use the new realm only on
        // success.
        this.realm = realm;
        return true;
    }

    public final Long getLong(String key) {
        checkKey(key);
        String prefKey = prefKey(key);
        // The contains check is needed because getLong returns its default 0 for a missing key,
        // which a stored 0 would also give.
        if (!this.prefs.contains(prefKey)) {
            return null;
        }
        try {
            return Long.valueOf(this.prefs.getLong(prefKey, 0L));
        } catch (ClassCastException e) {
            return null;
        }
    }

    public final String getString(String key) {
        checkKey(key);
        String prefKey = prefKey(key);
        if (!this.prefs.contains(prefKey)) {
            return null;
        }
        try {
            return this.prefs.getString(prefKey, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Works only on values stored as strings. "2.5" gives 2.5, while unparsable text, or a long
     * written with putLong, gives null.
     */
    public final Double getDouble(String key) {
        try {
            String string = getString(key);
            if (string != null) {
                return Double.valueOf(Double.parseDouble(string));
            }
        } catch (NumberFormatException e) {
        }
        return null;
    }

    public final String prefKey(String str) {
        return StringFormat.join(this.realm, str);
    }

    public final void checkKey(String str) {
        // The closed check comes first, so a bad key on a closed instance still reports the state
        // error.
        if (this.prefs == null) {
            throw new IllegalStateException("called while closed");
        }
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("key must not be null or empty");
        }
    }
}
