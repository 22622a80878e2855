package app.solsadex

import app.vivo2.state.AppConfig
import app.resource.Resource
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.DefaultParamsTask
import kotlin.coroutines.Continuation

/** Carrega o estado inicial da certificação de casa (dados do HGU e parâmetros). */
class LoadCertificationStateJob(
    private val viewModel: SolsaDexViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    /** Launched in the view model's scope when it is built. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // Cached HGU values come from preferences. params comes from the service, and num_test is
        // read from it.
        viewModel.hguInfoRequest.setValue(AppConfig.toResource(viewModel.preferences.getHguInfoRequest()))
        viewModel.hguInfo.setValue(AppConfig.toResource(viewModel.preferences.getHguInfo()))
        viewModel.params.setValue(withContext(Dispatchers.IO, DefaultParamsTask(viewModel.service, null) as suspend CoroutineScope.() -> Resource<ParamsUnifiedModel>))
    }
}
