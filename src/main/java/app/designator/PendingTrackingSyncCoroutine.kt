/*
 * Resends each pending tracking request in ServiceState2 through the repository and removes the
 * ones the server accepts, so failed ones stay for a later pass.
 */
package app.designator

import app.order.ServiceState2
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType

class PendingTrackingSyncCoroutine(private val viewModel: RouterSetupViewModel) {
  suspend operator fun invoke() {
    // Looping over a copy lets accepted requests be removed from the list during the loop.
    for (request in ServiceState2.trackingRequests.toList()) {
      val currentConfig = ServiceState2.ipConfig
      val result = run {
        val type = currentConfig?.type ?: TrackingType.UNKNOW
        viewModel.repository.sendTrackingModel(type, request)
      }
      if (result.status == ResultStatus.SUCCESS) {
        // Requests accepted by the server leave the pending list.
        if (result.data != null) {
          ServiceState2.trackingRequests.remove(request)
        }
      }
    }
  }
}
