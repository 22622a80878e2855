package app.events

/** An entry that is active or not. */
class TimedEntry(@JvmField var active: Boolean = false)
