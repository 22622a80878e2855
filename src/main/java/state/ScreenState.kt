package state

/** What the connection details screen has to show; no state at all means there is nothing to list. */
class ScreenState private constructor(val data: Any) {
    companion object {
        @JvmStatic
        fun of(data: Any?): ScreenState? = data?.let { ScreenState(it) }
    }
}
