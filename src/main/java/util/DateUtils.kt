package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time spent on an order task, as its status row shows it ("hh:mm:ss"). */
object DateUtils {

    /** Time from [start] to [end]; empty when either is missing. */
    @JvmStatic
    fun timeDiff(start: Date?, end: Date?): String {
        if (start == null || end == null) return ""
        val seconds = maxOf(0L, (end.time - start.time) / 1000L)
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** Time from [start] ("yyyy-MM-dd'T'HH:mm:ss", local time) until now; empty when it cannot be read. */
    @JvmStatic
    fun currentTimeDiff(start: String?): String {
        if (start == null) return ""
        return try {
            timeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(start), Date())
        } catch (e: ParseException) {
            ""
        }
    }
}
