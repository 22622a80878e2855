/*
 * Queries router scripts for an order by address and network identifiers, and keeps only the first
 * entry of the returned list.
 */
package app.remote

import app.resource.Resource as NetworkResult

class SearchFirstResult(
    private val repository: TrackingRepository,
    private val orderId: String?,
    private val addr: String?,
    private val ipCto: String?,
    private val ipDslam: String?,
    private val onu: String?,
    private val serial: String?
) {
    /**
     * Every filter may be null and is passed on as given; an empty list yields a success holding
     * null, not an error.
     */
    suspend operator fun invoke(): NetworkResult<RouterLogsResponse?> = try {
        repository.errorMapper.success(
            repository.api.getRouterScripts(
                orderId, addr, ipCto,
                ipDslam, onu, serial
            ).firstOrNull()
        )
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
