/*
 * Reports an order-level status with no tasks to the tracking endpoint, and refreshes the view
 * model on success.
 */
package app.evbetor

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

/**
 * Action class for status tracking
 */
class StatusTrackingAction(
    private val orderId: String,
    private val viewModel: TrackingViewModel,
    private val status: Status
) {

    suspend fun execute() {
        val model = TrackingRequestModel(
            id_vantive = orderId,
            product = viewModel.routerType.featureId,
            tasks = null,
            status = status.value
        )

        val result = viewModel.repository.sendTrackingModel(viewModel.trackingType, model)!!
        // Success needs both a SUCCESS status and non-null data; any other result shows its
        // message or a fixed fallback and sets resultLiveData to false.
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.refresh()
            return
        }

        viewModel.taskLiveData.value = result.message ?: "Error inesperado"
        viewModel.resultLiveData.value = false
    }
}
