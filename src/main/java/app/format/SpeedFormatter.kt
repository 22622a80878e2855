package app.format

/** Speeds of the coverage map's hosts, shown with one decimal place. */
object SpeedFormatter {
    @JvmStatic
    fun convert(value: Double): String = String.format(java.util.Locale.ROOT, "%.1f", value)
}
