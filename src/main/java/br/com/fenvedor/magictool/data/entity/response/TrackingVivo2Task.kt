package br.com.fenvedor.magictool.data.entity.response

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import util.DateUtils

data class TrackingVivo2Task(
    val _id: String? = null,
    val action: String? = null,
    val created_at: String? = null,
    val description: String? = null,
    @SerializedName("id_result", alternate=["id"])
    val id_result: String? = null,
    val source: String? = null,
    val status: String? = null,
    val taskType: String? = null,
    val tracking: String? = null,
    val updated_at: String? = null,
    val username: String? = null
) {
    /**
     * Returns the time from created_at to updated_at as formatted by DateUtils.timeDiff, or an empty
     * string when parsing throws ParseException.
     */
    fun getTimeDiff(): String {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state; no zone
        // is set, so the default zone applies.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            // Fractional seconds are cut off before parsing
            val startDate = format.parse(created_at?.split(".")?.first() ?: return "")
            val currentDate = format.parse(updated_at?.split(".")?.first() ?: return "")
            return DateUtils.timeDiff(startDate, currentDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Time from created_at until now; the raw string, possibly null, goes to DateUtils.currentTimeDiff
     * unparsed.
     */
    fun getCurrentTimeDiff(): String? {
        return DateUtils.currentTimeDiff(created_at)
    }
}
