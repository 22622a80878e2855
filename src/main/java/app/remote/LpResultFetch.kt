/*
 * Requests the LP result for a non-null order ID from the tracking API, returning success or a
 * mapped error instead of throwing.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel
import app.resource.Resource as NetworkResult

class LpResultFetch(
    private val repository: TrackingRepository,
    private val orderId: String
) {
    suspend operator fun invoke(): NetworkResult<OrderResultResponseModel> = try {
        repository.errorMapper.success(repository.api.getLpResult(orderId))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
