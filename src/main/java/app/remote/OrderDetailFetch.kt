/*
 * Fetches one order's tracking detail for a given tracking type, returning it as a success or a
 * mapped error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel
import app.resource.Resource as NetworkResult

class OrderDetailFetch(
    private val repository: TrackingRepository,
    private val trackingType: TrackingType,
    private val orderId: String
) {
    suspend operator fun invoke(): NetworkResult<OrderDetailResponseModel> = try {
        // The tracking type is sent as its value field, together with the order ID.
        repository.errorMapper.success(repository.api.getTrackingDetail(trackingType.value, orderId))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
