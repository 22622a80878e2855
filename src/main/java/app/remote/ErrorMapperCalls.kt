package app.remote

import app.net.ErrorMapper
import app.resource.Resource

// The fetch functions of this package call the mapper's results on the instance they hold.

/** The data as a success result. */
@Suppress("UNCHECKED_CAST")
fun <T> ErrorMapper.success(data: T): Resource<T> = ErrorMapper.success(data) as Resource<T>

/** The exception as the app's error result (message, code and error body of ErrorMapper). */
@Suppress("UNCHECKED_CAST")
fun <T> ErrorMapper.fromException(e: Exception): Resource<T> = ErrorMapper.fromException(e) as Resource<T>

/** Same as fromException. */
fun <T> ErrorMapper.failure(e: Exception): Resource<T> = fromException(e)

/** The mapper FileSaver holds (its cache), under the name the user calls read. */
val FileSaver.errorMapper: ErrorMapper
    get() = cache
