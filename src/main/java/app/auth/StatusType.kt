package app.auth

/** Kind of a customer's service, which picks its icon; the order is read by ordinal. */
enum class StatusType {
    EMAIL,
    GAME,
    MEETING,
    STREAMING
}
