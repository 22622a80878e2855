/*
 * Builds a single PRE_ONT tracking request from session and order state plus the given status and
 * result, sends it through the device source, and reports through onSuccess or onError. The class
 * is itself a suspending block over a CoroutineScope, so launching it runs track(). A failed send
 * is kept in ServiceState2.trackingRequests. With the FUST_GPON config, that failure is still
 * reported through onSuccess.
 */
package app.detail

import app.order.ServiceState2
import app.lp.RouterSession
import app.auth.AppConfig
import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PreOntTrackingTask(
    private val repository: ConfigViewModel,
    private  val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val status : Status,
    private val taskResult: TaskResultModel?
) : suspend (CoroutineScope) -> Unit {
    /** Launched from Java (TaskCoroutine), which hands a completion that the launch replaces. */
    constructor(
        repository: ConfigViewModel,
        onSuccess: () -> Unit,
        onError: (String) -> Unit,
        status: Status,
        taskResult: TaskResultModel?,
        completion: Continuation<*>?
    ) : this(repository, onSuccess, onError, status, taskResult)

    override suspend fun invoke(scope: CoroutineScope) = track()


    suspend fun track() {
        val xcoordresponse = RouterSession.evbeTor?.idVantive
        val designatord = ServiceState2
            .orderByUser?.data?.specifications?.XA_ACCESS_DESIGNATOR
        // HPSD tracking sends "INTERNET"; every other type sends the config's featureId, or null
        // when no config is set.
        val deviceType = when (repository.trackingType) {
            TrackingType.HPSD -> "INTERNET"
                else -> repository.configRepository?.label
        }

        val wfc = mutableListOf<Task>()
        val taskResultModel = taskResult


            // The list holds only this task, with the status uppercased in the default locale.
            wfc.add(
                Task(
                    id_result = RouterSession.orderDetail?.tasks?.find{
                        it.taskType == TaskType.PRE_ONT.value
                    }?.id_result,
                    status = status.value.uppercase(Locale.getDefault()),
                    taskType = TaskType.PRE_ONT.value,
                    result = taskResultModel,
                    description = TaskType.getStatusDescription(TaskType.PRE_ONT.value)
                )
            )

        val requestModel = TrackingRequestModel(
            xcoordresponse = xcoordresponse,
            deviceType = deviceType,
            wfc = wfc,
            AcessDesignator = designatord
        )

        val result = repository.deviceSource.sendTrackingModel(
            repository.trackingType,
            requestModel
        )

        // Success needs both a SUCCESS status and non-null data; SUCCESS with null data is treated
        // as a failure and queued.
        if (result.status == ResultStatus.SUCCESS
            && result.data != null) {

        } else {
            // Keep the failed request so it can be sent again later.
            ServiceState2.trackingRequests.add(requestModel)
            if (repository.configRepository == AppConfig.FUST_GPON) {
                onSuccess()
                return}
           // onError receives the result's message, or a fixed fallback text when the message is
           // null.
           return onError.invoke(result.message ?: "Error inesperado")
        }

        onSuccess()

}
}

/** The tracking request under this task's names: the Vantive id, the device type, the tasks and the designator. */
private fun TrackingRequestModel(
    xcoordresponse: String?,
    deviceType: String?,
    wfc: List<Task>,
    AcessDesignator: String?
) = TrackingRequestModel(id_vantive = xcoordresponse, product = deviceType, tasks = wfc, designador = AcessDesignator)

/** The product id the backend knows a config by, sent as the tracking's device type. */
private val AppConfig.label get() = featureId
