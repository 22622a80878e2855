package app.remote

import app.net.ErrorMapper

/** Fetches the single ERB Config details for the supplied serial number. */
suspend fun erbConfigFetch(
    repository: TrackingRepository,
    serial: String?
): Any? {
    return try {
        ErrorMapper.success(
            repository.api.getErbConfig(
                clientId = serial.orEmpty()
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
