package app.events

import app.filter.EntryFilter

/** The filter applied to timed entries by default: it matches the active ones. */
object TimedEntries {
    @JvmField
    val defaultFilter: EntryFilter = object : EntryFilter {
        override fun matchesFilter(ui: Any?): Boolean = (ui as TimedEntry).active
    }
}
