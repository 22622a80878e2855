package app.remote

import app.net.ErrorMapper

/** Fetches the site / facilities info for the supplied resource id. */
suspend fun facilitiesFetch(
    repository: TrackingRepository,
    resourcesId: String?
): Any? {
    return try {
        ErrorMapper.success(
            repository.api.getFacilities(
                id = resourcesId.orEmpty()
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
