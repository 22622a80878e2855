package formatting

/** A percentage or figure with one decimal place, as the summary cards show it. */
fun Float.formatted(): String = String.format(java.util.Locale.ROOT, "%.1f", this)
