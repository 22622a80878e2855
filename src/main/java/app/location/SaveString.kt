package app.location

import android.content.SharedPreferences

/** Keeps a text value (the last ID typed on a screen, a cached answer) under the key given. */
fun SharedPreferences.saveString(key: String, value: String?) {
    HashUtils.saveString(this, key, value)
}
