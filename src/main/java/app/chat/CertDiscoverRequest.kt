/*
 * Sends a certification discovery request for the HGU and publishes the answer. run builds the
 * request from the view model's info response and info request, calls the repository on the IO
 * dispatcher, and sets the result on discoveryResult.
 */
package app.chat

import app.remote.ExecCertDiscoverCoroutine
import kotlinx.coroutines.Dispatchers
import br.com.fenvedor.magictool.data.entity.request.ExecCertDiscoverRequestModel
import kotlinx.coroutines.withContext
import app.bookmark.execCertDiscover
import app.chat.StartHeatmapViewModel as RemoteRequester

class CertDiscoverRequest(private val viewModel: RemoteRequester, completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    suspend fun run() {
        val dataResponseModel = viewModel.infoResponse
        // Fields go in this order: firmware, HGU password, IP, model, contracted speed, MAC. Any
        // missing value is sent as "".
        val requestModel = ExecCertDiscoverRequestModel(
            dataResponseModel?.firmware ?: "",
            viewModel.infoRequest?.pwdHgu ?: "",
            dataResponseModel?.ipAddress ?: "",
            dataResponseModel?.model ?: "",
            viewModel.infoRequest?.velocContratada ?: "",
            dataResponseModel?.macAddress ?: ""
        )
        viewModel.discoveryResult.setValue(
            withContext(Dispatchers.IO) {
                viewModel.repository.execCertDiscover(requestModel)
            }
        )
    }

    /** The launch block form the heat-map start button uses: [run] in the view model's scope. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}
