package app.filter

/** A predicate over entries of a collection. */
interface EntryFilter {
    fun matchesFilter(ui: Any?): Boolean
}
