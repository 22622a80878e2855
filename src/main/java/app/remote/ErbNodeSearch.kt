package app.remote

import app.net.ErrorMapper

/** Searches ERB nodes whose `nodeAddress` contains the query, case-insensitively,
 *  sorted by node address. Backslashes and quotes in the query are escaped. */
suspend fun erbNodeSearch(
    repository: TrackingRepository,
    serial: String?
): Any? {
    return try {
        val filter =
            "LOWER(doc.nodeAddress) like LOWER('%" + serial.toString().replace("\\", "\\\\").replace("'", "\\'") + "%')"
        ErrorMapper.success(
            repository.api.getErbConfigList(
                filter = filter,
                sort = "SORT doc.nodeAddress"
            )
        )
    } catch (e: Exception) {
        ErrorMapper.fromException(e)
    }
}
