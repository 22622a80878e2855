/*
 * Looks up a client's network configuration on the repository dispatcher and keeps the matching
 * switch attribute in RouterSession. It then requests the order status whether or not the lookup
 * succeeded.
 */
package app.routing

import app.resource.Resource
import app.resource.ResultStatus
import app.remote.erbNodeSearch
import br.com.fenvedor.magictool.data.entity.response.ErbConfigResponse
import app.lp.RouterSession
import kotlinx.coroutines.withContext

class ErbSwitchLookup(private val viewModel: TrackingViewModel, private val clientId: String, private val orderId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) { erbNodeSearch(repo, clientId) as Resource<*> }
        val probedNetwork = result.data
        if (result.status == ResultStatus.SUCCESS && probedNetwork != null) {
            // Only the first entry whose schema name matches is kept. The value is null when none
            // matches or the nested data is absent.
            RouterSession.erbNetworkBackup = (probedNetwork as ErbConfigResponse).data?.data?.firstOrNull { it.attributeSchemaName == "resource.network.switch.swaNetworkSwitch" }
            viewModel.fetchOrderStatus(orderId, null)
        } else {
            viewModel.swtError.value = result.message ?: "Error inesperado ao consultar erb filter"
            viewModel.statusMessage.value = null
            viewModel.fetchOrderStatus(orderId, null)
        }
    }
}
