/*
 * Marks the order's internet service as in progress with a tracking call, then stores the returned
 * order detail in RouterSession and signals "OK". viewModel.position counts retries and is shared
 * by every poller instance. Success resets it to 0 and runs onDone; a failure launches a new
 * poller in viewModelScope until position reaches 3.
 */
package app.order.flow

import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import app.lp.RouterSession
import app.resource.ResultStatus
import kotlinx.coroutines.launch

class TrackingPoller(
    private val viewModel: TrackingViewModel,
    private val onDone: (() -> Unit)? = null,
) {

    suspend operator fun invoke() {
        val response = viewModel.repository.send(
            trackingType = viewModel.trackingType,
            model = TrackingRequestModel(
                status = Status.IN_PROGRESS.value,
                service = "INTERNET",
                accessDesignator = viewModel.statusLiveData.value
                    ?.data
                    ?.specifications
                    ?.XA_ACCESS_DESIGNATOR
            )
        )

        if (response.status == ResultStatus.SUCCESS && response.data != null) {
            RouterSession.orderDetail = response.data?.data
            viewModel.specificationLiveData.value = "OK"
            viewModel.position = 0
            onDone?.invoke()
        } else if (viewModel.position < 3) {
            // Retry the tracking call up to three times
            viewModel.position++
            viewModel.viewModelScope.launch {
                TrackingPoller(viewModel, onDone).invoke()
            }
        } else {
            // With position starting at 0, failures at 0, 1 and 2 launch new pollers, so the
            // fourth failed call lands here.
            viewModel.accessLiveData.value = response.message ?: "Error inesperado"
        }
    }
}
