/*
 * Reloads both order lists, one after the other. HPSD goes into the view model's error LiveData
 * and IAT into detail, with loading set to true for the whole run.
 */
package app.feed

import app.remote.OrderListFetch
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import br.com.fenvedor.magictool.data.entity.response.OrderListResponseModel
import kotlinx.coroutines.withContext

internal suspend fun RefreshOrdersCoroutine(viewModel: OrderHistoryViewModel) {
    viewModel.loading.setValue(true)
    var result = withContext(viewModel.service.dispatcher) {
        OrderListFetch(viewModel.service, TrackingType.HPSD)()
    }

    // A failed fetch, or one without data, leaves the previous list in place.
    if (result.status == ResultStatus.SUCCESS) {
        result.data?.let {
            viewModel.error.setValue(it.data)
        }
    }

    result = withContext(viewModel.service.dispatcher) {
        OrderListFetch(viewModel.service, TrackingType.IAT)()
    }

    if (result.status == ResultStatus.SUCCESS) {
        result.data?.let {
            viewModel.detail.setValue(it.data)
        }
    }
    viewModel.loading.setValue(false)
}
