/*
 * Reports the status of one task of an order to the tracking endpoint, building a single-task
 * TrackingRequestModel from the current RouterSession order detail. On success the view model
 * refreshes. On failure the model is added to ServiceState2.trackingRequests and the error is
 * published through the view model's LiveData.
 */
package app.evbetor

import app.lp.RouterSession
import app.resource.ResultStatus
import app.order.ServiceState2
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

/**
 * Action class for task status tracking.
 * Sends a task status update to the backend; a failed request is kept in a pending list.
 */
class TaskStatusTrackingAction(
    private val orderId: String?,
    private val viewModel: TrackingViewModel,
    private val taskType: TaskType,
    private val status: Status,
    private val taskResult: TaskResultModel?
) {

    suspend fun execute() {
        // id_result comes from the first task in RouterSession.orderDetail whose type matches
        // taskType, and is null when there is no order detail or no match; the status string is
        // sent upper-cased.
        val model = TrackingRequestModel(
            id_vantive = orderId,
            product = viewModel.routerType.featureId,
            tasks = arrayListOf(
                Task(
                    id_result = RouterSession.orderDetail?.tasks?.firstOrNull { it.taskType == taskType.value }?.id_result,
                    status = status.value.uppercase(),
                    taskType = taskType.value,
                    description = TaskType.getStatusDescription(taskType.value),
                    result = taskResult
                )
            )
        )

        val result = viewModel.repository.sendTrackingModel(viewModel.trackingType, model)!!
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.refresh()
            return
        }

        ServiceState2.trackingRequests.add(model)
        viewModel.taskLiveData.value = result.message ?: "Error inesperado"
        viewModel.resultLiveData.value = false
    }
}
