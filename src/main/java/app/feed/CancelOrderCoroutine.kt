/*
 * Sends a tracking update that marks an order CANCELLED, then either refreshes both order lists or
 * publishes the failure message. The class wraps the suspend function as a coroutine body taking a
 * scope, and passes its stored arguments through unchanged.
 */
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
    val model = TrackingRequestModel(
        orderId,
        customerId,
        null,
        status,
        designator
    )
    val result = viewModel.service.sendTrackingModel(trackingType, model)!!
    // Success needs both a SUCCESS status and non-null data. Anything else, including SUCCESS with
    // null data, goes to cancelResult.
    if (result.status == ResultStatus.SUCCESS && result.data != null) {
        // The refresh runs as its own job in the view model's scope, so this function returns
        // without waiting for it.
        viewModel.viewModelScope.launch {
            RefreshOrdersCoroutine(viewModel)
        }
    } else {
        viewModel.cancelResult.setValue(result.message ?: "Error ao cancelar ordem")
    }
}

/** The coroutine the history's cancel sheet launches: the cancel call above in the view model's scope. */
class CancelOrderCoroutine(
    private val orderId: String?,
    private val customerId: String?,
    private val designator: String?,
    private val viewModel: OrderHistoryViewModel,
    private val trackingType: TrackingType,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        CancelOrderCoroutine(orderId, customerId, designator, viewModel, trackingType)
}
