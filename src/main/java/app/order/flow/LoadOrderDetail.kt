/*
 * Sends a tracking call for the order held in RouterSession, using an empty id when none is
 * stored. On success RouterSession.orderDetail is replaced and "OK" is signalled through
 * specificationLiveData; otherwise an error text goes to placeLiveData.
 */
package app.order.flow

import app.lp.RouterSession
import app.resource.ResultStatus

class LoadOrderDetail(private val viewModel: TrackingViewModel) {

    suspend operator fun invoke() {
        val response = viewModel.repository.sendTracking(
            trackingType = viewModel.trackingType,
            customerOrderId = RouterSession.orderDetail?._id ?: ""
        )
        val success = response.data
        if (response.status == ResultStatus.SUCCESS && success!= null) {
            RouterSession.orderDetail = success.data
            viewModel.specificationLiveData.value = "OK"
        } else {
            viewModel.placeLiveData.value = response.message ?: "Error inesperado"
        }
    }
}
