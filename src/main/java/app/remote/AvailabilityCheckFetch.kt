/*
 * Asks the repository's database whether a service is available, passing the answer to
 * ErrorMapper.success or any thrown exception to ErrorMapper.fromException.
 */
package app.remote

import app.net.ErrorMapper

/** Checks availability for the supplied service id. */
suspend fun availabilityCheckFetch(
    gateway: RemoteRepository,
    serviceId: String
): Any? {
    return try {
        ErrorMapper.success(
            gateway.database.checkAvailability(serviceId)
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
