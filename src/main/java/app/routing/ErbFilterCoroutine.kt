package app.routing

import app.auth.AppConfig
import app.lp.RouterSession
import app.remote.erbConfigFetch
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ErbConfigResponse
import kotlinx.coroutines.withContext

/**
 * Reads the order's ERB network (iat/erb/{id}) into RouterSession.erbNetwork. An ERB order, or a FUST order
 * whose ERB access was chosen, goes on to its SWA switch (ErbSwitchLookup) and the order status; a FUST order
 * with an ERB network hands it to erbInfo, where the technician chooses its GPON or ERB access; one without
 * (VIVO1) fetches the status. A failure sets erbError.
 */
class ErbFilterCoroutine(private val viewModel: TrackingViewModel, private val clientId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) { erbConfigFetch(repo, clientId) as Resource<*> }
        val response = result.data as ErbConfigResponse?
        if (result.status == ResultStatus.SUCCESS && response != null) {
            RouterSession.erbNetwork = response.data?.data?.firstOrNull()
            val swa = RouterSession.erbNetwork?.attributes?.swa
            if (viewModel.routerType == AppConfig.ERB || viewModel.routerType == AppConfig.FUST_ERB_V2) {
                if (swa != null) ErbSwitchLookup(viewModel, swa, clientId)() else viewModel.fetchOrderStatus(clientId, null)
            } else if (RouterSession.erbNetwork != null) {
                viewModel.erbInfo.value = response
            } else {
                viewModel.fetchOrderStatus(clientId, null)
            }
        } else {
            viewModel.erbError.value = result.message ?: "Error inesperado ao consultar erb"
        }
        viewModel.statusMessage.value = null
    }
}
