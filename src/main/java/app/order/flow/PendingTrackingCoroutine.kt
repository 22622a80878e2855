/*
 * Retries the tracking requests queued in ServiceState2, removing each one the repository accepts;
 * failed requests stay queued for a later call.
 */
package app.order.flow

import app.order.ServiceState2
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType

class PendingTrackingCoroutine(private val viewModel: TrackingViewModel) {
    suspend fun sendPending() {
        // Iterating a copy lets entries be removed from the queue inside the loop.
        for (trackModel in ServiceState2.trackingRequests.toList()) {
            val result = viewModel.repository.sendTrackingModel(
                ServiceState2.ipConfig?.type ?: TrackingType.UNKNOW, trackModel
            )
            if (result.status == ResultStatus.SUCCESS && result.data != null) {
                ServiceState2.trackingRequests.remove(trackModel)
            }
        }
    }
}
