/*
 * Fetches tracking for the current order detail's id and, on success with data, replaces
 * RouterSession.orderDetail with the response's data. A missing id is sent as an empty string, and
 * a failed call leaves the session untouched.
 */
package app.cert.flow

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResponseModel

suspend fun fetchOrderDataCoroutine(viewModel: CertResultViewModel) {
    val result =
        viewModel.repository.sendTracking(viewModel.trackingType, RouterSession.orderDetail?._id ?: "")
    if (result.status == ResultStatus.SUCCESS) {
        val modelResponse = result.data
        modelResponse?.let {
            val model = modelResponse
            RouterSession.orderDetail = model.data
        }
    }
}
