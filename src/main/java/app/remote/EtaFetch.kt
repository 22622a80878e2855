package app.remote

import app.net.ErrorMapper

/** Fetches the ETA for the supplied service id. */
suspend fun etaFetch(
    gateway: RemoteRepository,
    serviceId: String
): Any? {
    return try {
        ErrorMapper.success(
            gateway.database.getAllocationResource(serviceId)
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
