/*
 * Reports an order-level status for the INTERNET service with no tasks. On success it reloads
 * order details; on failure it shows the message, or a fixed fallback when null, and clears
 * facilities.
 */
package app.order.flow

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

class StatusTrackingCoroutine(
    private val viewModel: TrackingViewModel,
    private val status: Status
) {
    suspend fun track() {
        val orderData = viewModel.statusLiveData.getValue()
        val specifications = orderData?.data?.specifications
        val model = TrackingRequestModel(
            serviceCode = "INTERNET",
            customerDocument = specifications?.XA_ACCESS_DESIGNATOR ?: "",
            statusAttemptResult = status.value,
            tasks = null
        )
        // Uses the view model's trackingType, not the ServiceState2 type used for queued retries.
        val result = viewModel.repository.sendTrackingModel(viewModel.trackingType, model)
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.loadOrderDetails()
        } else {
            viewModel.placeLiveData.setValue(result.message ?: "Error inesperado")
            viewModel.facilitiesLiveData.setValue(null)
        }
    }
}
