package app.order.flow

import app.lp.RouterSession
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel

/**
 * Reports the status of a single task of the given type for the current order.
 */
class TaskTrackingCoroutine(
    private val viewModel: TrackingViewModel,
    private val taskType: TaskType,
    private val status: Status
) {
    suspend fun track() {
        val orderData = viewModel.statusLiveData.getValue()
        val specifications = orderData?.data?.specifications
        val model = TrackingRequestModel(
            serviceCode = "INTERNET",
            customerDocument = specifications?.XA_ACCESS_DESIGNATOR ?: "",
            tasks = arrayListOf(
                Task(
                    idTask = RouterSession.orderDetail?.tasks?.find { it.taskType == taskType.value }?.id_result,
                    status = status.value.uppercase(),
                    taskType = taskType.value,
                    taskDescription = TaskType.getStatusDescription(taskType.value)
                )
            )
        )
        val result = viewModel.repository.sendTrackingModel(viewModel.trackingType, model)
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.loadOrderDetails()
        } else {
            // The fallback text is used only when the result carries no message.
            viewModel.placeLiveData.setValue(result.message ?: "Error inesperado")
            viewModel.facilitiesLiveData.setValue(null)
        }
    }
}
