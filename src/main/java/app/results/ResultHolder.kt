package app.results

/** Holds one result value, null until one is set. */
class ResultHolder(@JvmField var value: Any? = null)
