/*
 * Holds one task configuration result with its timestamps and turns them into elapsed-time text
 * through DateUtils. getTimeDiff parses both timestamps itself, while getCurrentTimeDiff passes
 * the raw created_at string on. Implementing Serializable lets instances go wherever
 * java.io.Serializable is required.
 */
package br.com.fenvedor.magictool.data.entity.response

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import util.DateUtils

data class OrderDetailConfigResult(val action : String?,
                                   val id_result : String?,
                                   val result: OrderDetailResult?,
                                   val source : String?,
                                   val status : String?,
                                   val description : String?,
                                   val taskType : String?,
                                   val updated_at : String?,
                                   val created_at : String?,
                                   val username : String?): Serializable {
    /** The service the task configures (LP, ONT...), as the backend sends it. */
    val service: String? = null


    /**
     * Returns "" when either timestamp is null or fails to parse, so callers never get an
     * exception.
     */
    fun getTimeDiff() : String {
        // The pattern has no zone, so both values parse in the default time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        return try {
            // Drop the fractional seconds before parsing
            val oldDate = formatter.parse(created_at?.split(".")?.first() ?: return "")
            val newDate = formatter.parse(updated_at?.split(".")?.first() ?: return "")

            DateUtils.timeDiff(oldDate, newDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun getCurrentTimeDiff() : String {
        return DateUtils.currentTimeDiff(created_at)
    }
}
