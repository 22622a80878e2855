/*
 * Fetches general data for a client on the repository dispatcher and stores it in RouterSession.
 * Order status is requested only on success, and failures are reported through swtError.
 */
package app.routing

import app.resource.ResultStatus
import app.lp.RouterSession
import app.remote.SwtGeneralFetch
import br.com.fenvedor.magictool.data.entity.response.SwtGeralResponseModel
import kotlinx.coroutines.withContext

class SwtInfoFetch(private val viewModel: TrackingViewModel, private val clientId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) { SwtGeneralFetch(repo, clientId)() }
        val response = result.data
        if (result.status == ResultStatus.SUCCESS && response != null) {
            RouterSession.swtGeneral = response.data
            viewModel.fetchOrderStatus(clientId, null)
        } else {
            viewModel.swtError.value = result.message ?: "Error inesperado ao consultar swt"
            // Clearing statusMessage ends the progress text. Unlike the erb lookup, this failure
            // path requests no order status.
            viewModel.statusMessage.value = null
        }
    }
}
