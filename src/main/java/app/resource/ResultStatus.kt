package app.resource

/** State of a [Resource]; callers switch on the ordinal, so the order stays. */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
