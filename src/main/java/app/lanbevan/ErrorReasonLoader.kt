/*
 * Fetches a service order's result and, once it succeeds, shows the first recorded error reason or
 * a fixed fallback text on the details stream, clearing the loading message. ErrorReasonLoader
 * runs the same work as a suspend lambda and ignores the scope it is given.
 */
package app.lanbevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import br.com.fenvedor.magictool.data.entity.response.OrderResultResponseModel
import app.resource.ResultStatus

internal suspend fun loadErrorReason(vm: LanbevanViewModel, serviceOrderId: String) {
    vm.loadingLiveData.setValue("Verificando motivo do erro!")

    val data = vm.repository.fetchOrderResult(serviceOrderId)
    val m = data.data
    if (data.status == ResultStatus.SUCCESS && m != null) {
        vm.loadingLiveData.setValue(null)
        vm.detailsLiveData.setValue(
            m.data?.event?.serviceOrder?.errorMessage?.firstOrNull()?.reason
                ?: "TI-001 | reason: Erro ao tentar executar operação de lanbevan de recurso."
        )
    } else {
        // A fetch that succeeds with no body also lands here, and toString() turns a null message
        // into the text "null".
        vm.detailsLiveData.setValue(data.message.toString())
        vm.loadingLiveData.setValue(null)
    }
}

/** The coroutine that loads why a manoeuvre order failed. */
class ErrorReasonLoader(private val vm: LanbevanViewModel, private val serviceOrderId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadErrorReason(vm, serviceOrderId)
}
