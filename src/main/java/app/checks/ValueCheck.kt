package app.checks

/** A test that an item holds a usable value. */
interface ValueCheck {
    fun hasValue(ui: Any?): Boolean
}
