package app.loading

/** How much of the HguInfo card is shown: SIMPLE hides its third row. */
enum class HguType {
    SIMPLE,
    FULL,
}
