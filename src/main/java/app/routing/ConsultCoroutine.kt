package app.routing

import app.auth.AppConfig
import app.lp.RouterSession
import app.net.ErrorMapper
import app.remote.evbeTorFetch
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.EvbeTorResponseModel
import kotlinx.coroutines.withContext

/**
 * Looks the ID Vantive up: LP orders in iat/lp, the other kinds at their own read (evbeTorFetch). A found order is
 * kept in RouterSession and its tracking status is fetched next; a failure sets errorMessage.
 */
class ConsultCoroutine(private val viewModel: TrackingViewModel, private val clientId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) {
            if (viewModel.routerType != AppConfig.LP) evbeTorFetch(viewModel.routerType, repo, clientId, viewModel.enabled) as Resource<*>
            else try {
                ErrorMapper.success(repo.api.getLp(clientId, viewModel.enabled, true))
            } catch (e: Exception) {
                ErrorMapper.fromException(e)
            }
        }
        val response = result.data as EvbeTorResponseModel?
        if (result.status == ResultStatus.SUCCESS && response?.data != null) {
            RouterSession.evbeTor = response.data
            viewModel.fetchOrderStatus(clientId, null)
        } else {
            viewModel.errorMessage.value = result.message ?: "Ordem não encontrada"
            viewModel.statusMessage.value = null
        }
    }
}
