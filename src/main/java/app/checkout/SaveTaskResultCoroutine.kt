/*
 * Reports the pending task's outcome as a tracking request holding a single task, then calls
 * onSuccess, or calls onError with that request. The device type and the result id depend on the
 * tracking type. The request also carries orderKey and designator. A refresh of the order detail
 * is launched after the response.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.auth.AppConfig
import app.designator.AppSession
import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType
import java.util.Locale
import kotlinx.coroutines.launch

internal suspend fun RouterViewModel.saveTaskResultCoroutine(
    onSuccess: () -> Unit,
    onError: (TrackingRequestModel) -> Unit,
    status: Status,
    resultTask: TaskResultModel?
) {
    // HPSD and VIVO2 use fixed names. Other types send the code of ERB in SWT mode, or of
    // routerType, which may be null.
    val deviceType = when (this@saveTaskResultCoroutine.trackingType) {
        TrackingType.HPSD -> "INTERNET"
        TrackingType.VIVO2 -> "CONFIG_ROUTER"
        else -> (if (this@saveTaskResultCoroutine.swtMode) AppConfig.ERB else this@saveTaskResultCoroutine.routerType)?.code
    }

    val tasks = mutableListOf<Task>()
    tasks.add(
        Task(
            when (this@saveTaskResultCoroutine.trackingType) {
                // The result id comes from the first task whose type equals pendingTaskType. VIVO2
                // searches AppSession's order and other types RouterSession's. With no match, null
                // is sent.
                TrackingType.VIVO2 -> AppSession.orderDetail?.tasks?.firstOrNull {
                    it.taskType == this@saveTaskResultCoroutine.pendingTaskType.value
                }?.id_result
                else -> RouterSession.orderDetail?.tasks?.firstOrNull {
                    it.taskType == this@saveTaskResultCoroutine.pendingTaskType.value
                }?.id_result
            },
            null,
            status.value.uppercase(Locale.getDefault()),
            this@saveTaskResultCoroutine.pendingTaskType.value,
            TaskType.getStatusDescription(this@saveTaskResultCoroutine.pendingTaskType.value),
            resultTask
        )
    )
    val request =
        TrackingRequestModel(this@saveTaskResultCoroutine.orderKey, deviceType, tasks, null, this@saveTaskResultCoroutine.designator)
    val result =
        this@saveTaskResultCoroutine.repository.sendTrackingModel(this@saveTaskResultCoroutine.trackingType, request)
    if (result.status == ResultStatus.SUCCESS && result.data != null) {
        onSuccess()
    } else {
        // onError receives the unsent request first, then the server message is posted, or "Error
        // inesperado" when there is none.
        onError(request)
        this@saveTaskResultCoroutine.errorLiveData.setValue(
            result.message ?: "Error inesperado"
        )
    }
    // Refresh the order details after every attempt
    this@saveTaskResultCoroutine.viewModelScope.launch {
        this@saveTaskResultCoroutine.loadOrderDetailCoroutine()
    }
}
