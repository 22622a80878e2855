/*
 * Sends a certificate request for an account and certificate id through the tracking api and
 * returns the response as an AppResult.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.CertRemoteRequest
import br.com.fenvedor.magictool.data.entity.response.B2bCertRemoteResponse
import app.resource.Resource as AppResult

class B2bCertRemoteCall(
    private val repository: TrackingRepository,
    private val accountId: String?,
    private val certId: String,
    private val certRequest: CertRemoteRequest,
) {
    suspend fun call(): AppResult<B2bCertRemoteResponse> =
        try {
            // orEmpty sends a null accountId as an empty string, so the api call never receives
            // null for it.
            repository.errorMapper.success(repository.api.sendCertificate(accountId.orEmpty(), certId, certRequest))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
