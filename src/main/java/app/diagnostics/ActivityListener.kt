package app.diagnostics

/** Receives a pair of values to apply. */
interface ActivityListener {
    fun update(first: Float, second: Float)
}
