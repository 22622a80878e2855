package app.format

import app.core.Conversions

/** Payload forms of positioning values. */
object Serializers {
    @JvmStatic
    fun venueMap(venue: Any): Map<*, *> = Conversions.toMap(venue)
}
