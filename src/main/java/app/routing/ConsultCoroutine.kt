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
 * Looks the ID Vantive up: the checks at their own read (evbeTorFetch), LP orders in iat/lp, the others in iat/lp/router. A found order is
 * kept in RouterSession and its tracking status is fetched next (after the SWT or ERB data); a failure sets errorMessage.
 */
class ConsultCoroutine(private val viewModel: TrackingViewModel, private val clientId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) {
            when (viewModel.routerType) {
                // Each check looks its order up at its own read.
                AppConfig.OLT, AppConfig.SWT, AppConfig.PROGRAM, AppConfig.CONFIG ->
                    evbeTorFetch(viewModel.routerType, repo, clientId, viewModel.enabled) as Resource<*>
                else -> try {
                    ErrorMapper.success(
                        if (viewModel.routerType == AppConfig.LP) repo.api.getLp(clientId, viewModel.enabled, true)
                        else repo.api.getEvbeTor(clientId, viewModel.enabled)
                    )
                } catch (e: Exception) {
                    ErrorMapper.fromException(e)
                }
            }
        }
        val response = result.data as EvbeTorResponseModel?
        if (result.status == ResultStatus.SUCCESS && response?.data != null) {
            RouterSession.evbeTor = response.data
            // An SWT order also reads its switch data (app/v1/swt), an ERB or FUST order (paramsLoaded, set by
            // the FUST screen) its ERB network (ErbFilterCoroutine); each then goes on to the status.
            if (viewModel.routerType == AppConfig.SWT_GERAL) SwtInfoFetch(viewModel, clientId)()
            else if (viewModel.routerType == AppConfig.ERB || viewModel.paramsLoaded) ErbFilterCoroutine(viewModel, clientId)()
            else viewModel.fetchOrderStatus(clientId, null)
        } else {
            viewModel.errorMessage.value = result.message ?: "Ordem não encontrada"
            viewModel.statusMessage.value = null
        }
    }
}
