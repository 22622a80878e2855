package app.remote

import app.net.ErrorMapper

/** Fetches the order-execution payload for the supplied resource id. */
suspend fun orderResultFetch(
    repository: TrackingRepository,
    resourcesId: String?
): Any? {
    return try {
        ErrorMapper.success(
            repository.api.getOrderResult(
                id = resourcesId.orEmpty()
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
