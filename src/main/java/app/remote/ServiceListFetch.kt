package app.remote

import app.net.ErrorMapper

/** Fetches the list of certification screen items. */
suspend fun serviceListFetch(
    gateway: RemoteRepository
): Any? {
    return try {
        ErrorMapper.success(
            gateway.database.getCertScreenItems()
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
