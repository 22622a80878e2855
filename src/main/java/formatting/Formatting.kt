package formatting

/** A percentage or figure with one decimal place, as the summary cards show it. */
fun Float.formatted(): String = String.format("%.1f", this)
