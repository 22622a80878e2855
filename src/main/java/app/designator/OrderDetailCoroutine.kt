/*
 * Refreshes AppSession.orderDetail by sending a VIVO2 tracking call for its id; only a successful
 * response with a non-null body replaces it.
 */
package app.designator

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel

class OrderDetailCoroutine(private val viewModel: RouterSetupViewModel) {
  suspend operator fun invoke() {
    val result = viewModel.repository.sendTracking(
      TrackingType.VIVO2,
      AppSession.orderDetail?._id.orEmpty(),
    )
    if (result.status == ResultStatus.SUCCESS) {
      if (result.data != null) {
        val response = result.data
        AppSession.orderDetail = response.data
      }
    }
  }
}
