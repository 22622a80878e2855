package app.core

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Conversions of values for event payloads. */
object Conversions {
    /** A time in milliseconds as an ISO-8601 UTC text. */
    @JvmStatic
    fun formatTimestamp(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    /** The fields of a value as a map. */
    @JvmStatic
    fun toMap(value: Any): Map<*, *> {
        val gson = Gson()
        return gson.fromJson(gson.toJsonTree(value), Map::class.java)
    }
}
