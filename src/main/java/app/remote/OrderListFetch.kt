/*
 * Lists tracked orders of one tracking type from the tracking API, returning the list or a mapped
 * error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderListResponseModel
import app.resource.Resource as NetworkResult

class OrderListFetch(
    private val repository: TrackingRepository,
    private val trackingType: TrackingType
) {
    suspend operator fun invoke(): NetworkResult<OrderListResponseModel> = try {
        // Only the type's value is passed; no order ID is involved here.
        repository.errorMapper.success(repository.api.getTrackingList(trackingType.value))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
