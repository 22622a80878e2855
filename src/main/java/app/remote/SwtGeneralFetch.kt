/*
 * Fetches the general SWT data for an order from the tracking API, wrapped as a result value.
 */
package app.remote

import br.com.fenvedor.magictool.data.entity.response.SwtGeralResponseModel
import app.resource.Resource as NetworkResult

class SwtGeneralFetch(
    private val repository: TrackingRepository,
    private val orderId: String?
) {
    suspend operator fun invoke(): NetworkResult<SwtGeralResponseModel> = try {
        // A null order ID is sent as an empty string rather than rejected.
        repository.errorMapper.success(repository.api.getSwtGeneral(orderId.orEmpty()))
    } catch (e: Exception) {
        repository.errorMapper.fromException(e)
    }
}
