package app.resource

/** The result of a load handed from repositories to the screens: its status, data and error. */
data class Resource<out T> @JvmOverloads constructor(
    @JvmField val status: ResultStatus,
    @JvmField val data: T?,
    @JvmField val message: String? = null,
    @JvmField val code: Int? = null,
    @JvmField val errorBody: Any? = null
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(ResultStatus.SUCCESS, data)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String?, data: T? = null, code: Int? = null, errorBody: Any? = null): Resource<T> =
            Resource(ResultStatus.ERROR, data, message, code, errorBody)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(ResultStatus.LOADING, data)

        /** The companion's marker that R8's merged callers read (app.solsadex.HeatMapToResultCoroutine). */
        const val DEFAULT_FLAG = 0
    }
}
