/*
 * Fetches the current user's orders from the tracking API; the call takes no arguments, and
 * failures become a mapped error result.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponseModel
import app.resource.Resource as NetworkResult

class OrderByUserFetch(private val repository: TrackingRepository) {
    suspend operator fun invoke(): NetworkResult<OrderByUserResponseModel> = try {
        repository.errorMapper.success(repository.api.getOrders())
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
