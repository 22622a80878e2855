package app.remote

import app.net.ErrorMapper

/** Fetches the order-execution payload for the supplied resource id. */
suspend fun orderResultFetch(
    repository: TrackingRepository,
    resourcesId: String?
): Any? {
    return try {
        ErrorMapper.success(
            value = repository.api.getOrderResult(
                resourcesId = resourcesId.orEmpty()
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e = e)
    }
}
