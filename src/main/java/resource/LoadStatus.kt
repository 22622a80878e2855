package resource

/** Load state of a list shown on screen; DEFAULT is the state before the first load. */
enum class LoadStatus {
    LOADING,
    DEFAULT,
    SUCCESS,
    ERROR
}
