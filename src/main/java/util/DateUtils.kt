package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/** How long an order step took, or has been running, as "1h 05min 03s". */
object DateUtils {
    @JvmStatic
    fun timeDiff(start: Date?, end: Date?): String {
        if (start == null || end == null) return ""
        val seconds = (end.time - start.time) / 1000
        return if (seconds >= 3600) String.format("%dh %02dmin %02ds", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        else String.format("%dmin %02ds", seconds / 60, seconds % 60)
    }

    /** From a backend timestamp ("2024-05-01T10:00:00.123") until now; empty when it does not parse. */
    @JvmStatic
    fun currentTimeDiff(createdAt: String?): String = try {
        timeDiff(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(createdAt?.split(".")?.first() ?: ""), Date())
    } catch (e: ParseException) {
        ""
    }
}
