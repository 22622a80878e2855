package app.allocation

import app.remote.etaFetch
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.EtaResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Launch block of the B2C Lanbevan screen: loads the order's current allocation (the customer's
 * present CTO position) into allocationState, or an error pair into errorState.
 */
class LoadAllocationCoroutine(private val viewModel: LanbevanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadState.value = true
        val activityId = viewModel.tracker.orderByUser?.activityId.orEmpty()
        val result = withContext(viewModel.api.dispatcher) { etaFetch(viewModel.api, activityId) } as Resource<*>?
        viewModel.loadState.value = false
        if (result?.status == ResultStatus.SUCCESS) {
            viewModel.allocationState.value = result.data as EtaResponse?
        } else {
            viewModel.errorState.value = viewModel.errorMessages[result?.code]
                ?: Pair("", result?.message ?: "Falha ao consultar recursos no inventário de rede externa.")
        }
    }
}
