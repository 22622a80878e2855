package app.entries

/** Key of the entries map whose entry decides a match. */
enum class EntryKey {
    MAIN
}
