/*
 * Reports a certification outcome as a tracking request with a single CERTIFICATION task, then
 * refreshes the order data. After a 2000 ms delay, it takes the designator from ServiceState2's
 * order specifications and the Vantive id from RouterSession.evbeTor. The product is the name of
 * the view model's flowType, and id_result comes from the CERTIFICATION task in
 * RouterSession.orderDetail. Success calls onSuccess. On failure, the message goes to onError or,
 * when onError is null, to logLive. SubmitResultJob binds these arguments so the function can be
 * launched as a coroutine.
 */
package app.cert.flow

import androidx.lifecycle.viewModelScope

import app.lp.RouterSession
import app.order.ServiceState2
import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun certificationTrackingJob(
    viewModel: CertResultViewModel,
    onSuccess: () -> Unit,
    onError: ((String?) -> Unit)?,
    status: Status,
    taskResult: TaskResultModel,
) {
    delay(2000L)
    val orderDetail = ServiceState2.orderByUser
    val orderDetailData = orderDetail?.data
    val specifications = orderDetailData?.specifications
    val idVantive = specifications?.XA_ACCESS_DESIGNATOR
    val evbeTor = RouterSession.evbeTor
    val evbeTorId = evbeTor?.idVantive
    val deviceType = viewModel.flowType
    val deviceName = deviceType?.name
    val listTask = arrayListOf<Task>()

    val orderDetailGlobal = RouterSession.orderDetail
    // find takes the first task whose type is CERTIFICATION; with no such task or no stored order
    // detail, id_result is sent as null.
    val orderId = orderDetailGlobal?.tasks?.find {
        it.taskType == TaskType.CERTIFICATION.value
    }?.id_result

    val task = Task(
        id_result = orderId,
        status = status.value.uppercase(),
        taskType = TaskType.CERTIFICATION.value,
        description = TaskType.getStatusDescription(TaskType.CERTIFICATION.value),
        result = taskResult
    )
    listTask.add(task)

    val trackingModel = TrackingRequestModel(
        id_vantive = evbeTorId,
        product = deviceName,
        tasks = listTask,
        designador = idVantive
    )

    val resource = viewModel.repository.sendTrackingModel(viewModel.trackingType, trackingModel)

    // A SUCCESS status with null data still takes the error branch, which carries
    // resource.message.
    if (resource.status == ResultStatus.SUCCESS && resource.data != null) {
        onSuccess.invoke()
    } else {
        val errorMessage = resource.message
        if (onError == null) {
            // When the resource has no message, the fallback text "Error inesperado" is shown
            // instead.
            viewModel.logLive.value = errorMessage ?: "Error inesperado"
        } else {
            onError.invoke(errorMessage)
        }
    }

    // This runs on both the success and the error path, as a new coroutine in viewModelScope, so
    // it is not awaited here and is cancelled with the view model.
    viewModel.viewModelScope.launch { fetchOrderDataCoroutine(viewModel) }
}

/** The coroutine that sends the certification's result as its CERTIFICATION task. */
class SubmitResultJob(
    private val viewModel: CertResultViewModel,
    private val onSuccess: () -> Unit,
    private val onError: ((String?) -> Unit)?,
    private val status: Status,
    private val taskResult: TaskResultModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        certificationTrackingJob(viewModel, onSuccess, onError, status, taskResult)
}
