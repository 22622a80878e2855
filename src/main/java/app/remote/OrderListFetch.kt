package app.remote

import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderListResponseModel

class OrderListFetch(
    private val repository: TrackingRepository,
    private val trackingType: TrackingType
) {
    suspend operator fun invoke(): NetworkResult<OrderListResponseModel> = try {
        // Only the tracking type's value selects the list; no order id is sent.
        repository.errorMapper.success(repository.api.getOrders(trackingType.value))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
