@file:JvmName("RouterViewModelTasks")

package app.checkout

import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import kotlinx.coroutines.launch

/** Sends the task result in the view model's scope; onError gets the request that was not sent. */
fun RouterViewModel.launchSaveTaskResult(
    onSent: () -> Unit,
    onError: (TrackingRequestModel) -> Unit,
    status: Status,
    model: TaskResultModel?,
) {
    viewModelScope.launch { saveTaskResultCoroutine(onSent, onError, status, model) }
}

/** Loads the default parameters and publishes the vendors of the current mode. */
fun RouterViewModel.loadVendors() {
    viewModelScope.launch { loadVendorsCoroutine() }
}

/** Asks the server whether the certification of [processId] was approved. */
fun RouterViewModel.checkApproval(processId: String) {
    viewModelScope.launch { checkApprovalCoroutine(processId) }
}

/** Resends the tracking requests that failed before. */
fun RouterViewModel.retryTrackingRequests() {
    viewModelScope.launch { retryTrackingRequestsCoroutine() }
}
