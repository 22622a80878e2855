/*
 * Builds a single-task TrackingRequestModel from the current ServiceState2, AppSession and
 * RouterSession data and sends it through the owner's repository. The type in
 * ServiceState2.ipConfig chooses where the designator and the PRE_ROUTER result id are read from,
 * and how the product is named. The outcome is reported only through the two callbacks.
 */
package app.hgu

import app.designator.AppSession
import app.order.ServiceState2
import app.lp.RouterSession
import app.resource.ResultStatus

import br.com.fenvedor.magictool.data.entity.request.Status
import br.com.fenvedor.magictool.data.entity.request.Task
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel
import br.com.fenvedor.magictool.data.entity.request.TaskType
import br.com.fenvedor.magictool.data.entity.request.TrackingRequestModel
import br.com.fenvedor.magictool.data.entity.request.TrackingType

import java.util.Locale

/**
 * Use case que constrói o objeto [TrackingRequestModel] para a task informada e o envia.
 *
 * Em caso de sucesso chama [onSuccess]; caso contrário chama [onError] com o
 * [TrackingRequestModel] construído.
 */
class TrackingBuildFlow(private val owner: OrderViewModel, private val onSuccess:() -> Unit,
                        private val onError:(TrackingRequestModel) -> Unit,
                        private val type: TaskType, private val status: Status,
                        private val result: TaskResultModel) {

    suspend operator fun invoke() {
        // For VIVO2 the designator comes from the current AppSession. Every other type, including
        // a null config, uses the access designator from the user's order specifications.
        val designador: String? = when(ServiceState2.ipConfig?.type) {
            TrackingType.VIVO2 -> AppSession.current().designador
            else               -> ServiceState2.orderByUser?.data?.specifications?.XA_ACCESS_DESIGNATOR
        }

        val saleId = owner.getVantiveId()

        // For example, an HPSD config with no product key gives "fenix", and any other type
        // without a key gives "default".
        val deviceId = when(ServiceState2.ipConfig?.type) {
            TrackingType.INTERNET      -> "INTERNET"
            TrackingType.CONFIG_ROUTER -> "CONFIG_ROUTER"
            else                       ->
                ServiceState2.ipConfig?.product?.key ?: if (ServiceState2.ipConfig?.type == TrackingType.HPSD) "fenix" else "default"
        }


        // id_result da task PRE_ROUTER do pedido atual
        val resultId = when(ServiceState2.ipConfig?.type) {
            // The id is null when the chosen order detail is missing or has no PRE_ROUTER task.
            TrackingType.VIVO2 -> AppSession.orderDetail?.tasks?.find { it.taskType == TaskType.PRE_ROUTER.value }?.id_result
            else               -> RouterSession .orderDetail?.tasks?.find { it.taskType == TaskType.PRE_ROUTER.value }?.id_result
        }

        val tasks = arrayListOf(Task(
            id_result          = resultId,
            status             = status.value.uppercase(Locale.getDefault()),
            taskType           = type.value,
            description        = TaskType.getStatusDescription(type.value),
            result             = result))

        val trackingRequest = TrackingRequestModel(
            id_vantive  = saleId, product = deviceId,
            tasks       = tasks,  designador = designador)


        /**
         * [TrackingType.UNKNOW] é usado quando [ServiceState2.ipConfig] ou o seu tipo for nulo.
         */
        val response = owner.repository.sendTrackingModel(
            ServiceState2.ipConfig?.type ?: TrackingType.UNKNOW,
            trackingRequest)

        // Success needs both a SUCCESS status and non-null data. Otherwise onError receives the
        // exact request that was sent.
        if (response.status == ResultStatus.SUCCESS && response.data != null) onSuccess() else onError(trackingRequest)
    }
}
