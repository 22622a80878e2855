/*
 * Refreshes RouterSession.orderDetail by sending a tracking request for the current order id, and
 * stores the returned detail only on success.
 */
package app.checkout

import app.designator.AppSession
import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel

internal suspend fun RouterViewModel.loadOrderDetailCoroutine() {
    val result = repository.sendTracking(
        this@loadOrderDetailCoroutine.trackingType,
        if (this@loadOrderDetailCoroutine.trackingType == TrackingType.VIVO2) {
            AppSession.orderDetail?._id ?: ""
        } else {
            RouterSession.orderDetail?._id ?: ""
        }
    )
    if (result.status == ResultStatus.SUCCESS && result.data != null) {
        // Read without using the value, as the original does
        RouterSession.evbeTor
        // On failure the stored detail is left unchanged.
        RouterSession.orderDetail = result.data.data
    }
}
