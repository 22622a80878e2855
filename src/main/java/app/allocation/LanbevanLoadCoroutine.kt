package app.allocation

import app.remote.availabilityCheckFetch
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.AvailabilityCheckResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Launch block of the B2C Lanbevan screen: loads the free CTO positions of the order into
 * subviewsState, or an error pair into statusState.
 */
class LanbevanLoadCoroutine(private val viewModel: LanbevanViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cardsState.value = true
        val activityId = viewModel.tracker.orderByUser?.activityId.orEmpty()
        val result = withContext(viewModel.api.dispatcher) { availabilityCheckFetch(viewModel.api, activityId) } as Resource<*>?
        viewModel.cardsState.value = false
        if (result?.status == ResultStatus.SUCCESS) {
            viewModel.subviewsState.value = result.data as AvailabilityCheckResponse?
        } else {
            viewModel.statusState.value = viewModel.errorMessages[result?.code]
                ?: Pair("", result?.message ?: "Falha ao consultar recursos no inventário de rede externa.")
        }
    }
}
