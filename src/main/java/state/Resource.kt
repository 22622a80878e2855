package state

/**
 * State of a screen value: its data, the failure shown to the user, or a running load with an
 * optional message.
 */
sealed class Resource<out T>(val data: T?, val throwable: ResourceError?) {
    class Success<T>(data: T?) : Resource<T>(data, null)
    class Error<T>(throwable: ResourceError?, data: T? = null) : Resource<T>(data, throwable)
    class Loading<T>(data: T? = null) : Resource<T>(data, null)

    companion object {
        @JvmStatic
        fun <T> loading(): Resource<T> = Loading()
    }
}

/** A failure with the title and message a screen shows, and whether its row stays visible. */
class ResourceError(
    val displayTitle: String?,
    val displayMessage: String,
    val showError: Boolean? = true
) : Exception(displayMessage)
