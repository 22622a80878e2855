/*
 * Loads the certification steps for the view model's access and service types, publishes them and
 * starts the first step through advanceStep. CertStepsLoadJob runs loadParamsCoroutine first, so
 * paramsUnified is filled, when that call succeeds, before the steps are requested.
 */
package app.cert.flow

import app.remote.B2bCertStepsFetch
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.B2bCertStepsResponse
import kotlinx.coroutines.withContext

suspend fun loadCertificationStepsCoroutine(viewModel: CertStepViewModel) {
    viewModel.stepTitleLive.value = "Carregando passos da certificação!"
    val tipoAcesso = viewModel.getAccessType()
    val tipoServico = viewModel.resolveServiceType()
    val result = withContext(viewModel.repository.dispatcher) {
        app.remote.B2bCertStepsFetch(viewModel.repository, tipoAcesso, tipoServico)()
    }
    viewModel.stepTitleLive.value = null
    val status = result.status
    val model = result.data
    if (status == ResultStatus.SUCCESS && model != null) {
        viewModel.stepLive.value = model
        viewModel.steps = model.data
        // Clearing finished lets a new run go on after an earlier one ended.
        viewModel.finished = false
        viewModel.advanceStep()
    } else {
        // A 404 while preCheck is set raises errorLive. Every other failure shows the server's
        // message, or the fallback text, through loadingLive.
        viewModel.takeIf { preCheck -> preCheck.preCheck && result.code == 404 }?.let {
            viewModel.errorLive.value = true
        } ?: run {
            val message = result.message ?: "Erro ao carregar passos da certificação"
            viewModel.loadingLive.value = message
        }
    }
}

/** The certification's start: the unified params load, then the steps, and the first step runs. */
class CertStepsLoadJob(
    private val viewModel: CertStepViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadParamsCoroutine(viewModel) { }
        loadCertificationStepsCoroutine(viewModel)
    }
}
