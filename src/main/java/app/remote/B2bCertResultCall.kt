/*
 * Fetches the certificate result for one id from the tracking api, returning a success with the
 * response or an error mapped from the thrown Exception.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.B2bCertResultResponse
import app.resource.Resource as AppResult

class B2bCertResultCall(
    private val repository: TrackingRepository,
    private val certResultId: String,
) {
    suspend fun call(): AppResult<B2bCertResultResponse> =
        try {
            repository.errorMapper.success(repository.api.getCertResult(certResultId))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
