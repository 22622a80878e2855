/*
 * Loads certification screen items for a model and order through the tracking API, and wraps the
 * reply as a result value.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.B2bCertStepsResponse
import app.resource.Resource as NetworkResult

class B2bCertStepsFetch(
    private val repository: TrackingRepository,
    private val model: String?,
    private val orderId: String?
) {
    suspend operator fun invoke(): NetworkResult<B2bCertStepsResponse> = try {
        val response = repository.api.getCertScreenItems(model, orderId)
        // Exceptions from the call become an error result instead of propagating.
        repository.errorMapper.success(response)
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
