package app.remote

import app.net.ErrorMapper

/** Fetches the single ERB Config details for the supplied serial number. */
suspend fun erbConfigFetch(
    repository: TrackingRepository,
    serial: String?
): Any? {
    return try {
        ErrorMapper.success(
            value = repository.api.getErbConfig(
                nodeAddress = serial.orEmpty()
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e = e)
    }
}
