package preferences

import android.content.SharedPreferences

/** Keeps [value] under [key], written in the background. */
fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}
