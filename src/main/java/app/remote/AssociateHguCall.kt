/*
 * Builds an HGU association request from three identifiers and sends it through the tracking
 * repository's api, wrapping the response or the caught Exception in an AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.AssociateHGURequest
import br.com.fenvedor.magictool.data.entity.response.AssociateHguResponse
import app.resource.Resource as AppResult

class AssociateHguCall(
    private val repository: TrackingRepository,
    private val identifierOne: String,
    private val identifierTwo: String,
    private val identifierThree: String,
) {
    suspend fun call(): AppResult<AssociateHguResponse> =
        try {
            // The identifiers go into the request in constructor order, so swapping arguments at
            // the call site changes which field each one fills.
            val request = AssociateHGURequest(identifierOne, identifierTwo, identifierThree)
            repository.errorMapper.success(repository.api.associateHgu(request))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
