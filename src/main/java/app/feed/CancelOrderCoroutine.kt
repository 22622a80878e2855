package app.feed

import androidx.lifecycle.viewModelScope
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import kotlinx.coroutines.launch

internal suspend fun CancelOrderCoroutine(
    orderId: String?,
    customerId: String?,
    designator: String?,
    viewModel: OrderHistoryViewModel,
    trackingType: TrackingType
) {
    val status = Status.CANCELLED.value
    // Status is always CANCELLED, and the third field is sent as null.
    val model = TrackingRequestModel(
        orderId,
        customerId,
        null,
        status,
        designator
    )
    val result = viewModel.service.sendTrackingModel(trackingType, model)!!
    if (result.status == ResultStatus.SUCCESS && result.data != null) {
        // The refresh is launched, not awaited, so this returns before the lists reload.
        viewModel.viewModelScope.launch {
            RefreshOrdersCoroutine(viewModel)
        }
    } else {
        // A failure and a success with null data both report an error. The fixed message is used
        // when none came back.
        viewModel.cancelResult.setValue(result.message ?: "Error ao cancelar ordem")
    }
}
