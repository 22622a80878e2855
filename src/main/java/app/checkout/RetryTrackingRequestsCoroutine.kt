/*
 * Resends each queued tracking request in ServiceState2 with the IP config's tracking type, or
 * UNKNOW, and removes each one the repository accepts.
 */
package app.checkout

import app.order.ServiceState2
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType

internal suspend fun RouterViewModel.retryTrackingRequestsCoroutine() {
    val requests = ServiceState2.trackingRequests.iterator()
    while (requests.hasNext()) {
        val result = requests.next()
        // The type is reread for every request.
        val type = ServiceState2.ipConfig?.type ?: TrackingType.UNKNOW
        val trackingResult = this@retryTrackingRequestsCoroutine.repository.sendTrackingModel(
            type,
            result
        )
        if (trackingResult.status == ResultStatus.SUCCESS && trackingResult.data != null) {
            // Requests that fail stay in the list.
            ServiceState2.trackingRequests.remove(result)
        }
    }
}
