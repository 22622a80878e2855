/*
 * Fetches the render for one id from the tracking api and wraps it as a success, or maps any
 * thrown Exception to an error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.B2bCertRenderResponse
import app.resource.Resource as AppResult

class B2bCertRenderCall(
    private val repository: TrackingRepository,
    private val renderId: String,
) {
    suspend fun call(): AppResult<B2bCertRenderResponse> =
        try {
            repository.errorMapper.success(repository.api.getCertRender(renderId))
        } catch (e: Exception) {
            repository.errorMapper.fromException(e)
        }
}
