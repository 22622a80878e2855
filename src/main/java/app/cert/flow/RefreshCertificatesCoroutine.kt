/*
 * Re-reads the certifications of the process named by the view model's title while a progress
 * title is shown. On success, each certification is wrapped in a B2bCertRemoteResponse, converted
 * by AppConfig.toResource and set on resultLive one at a time. Observers therefore get each item
 * in turn, and the last one stays as the current value. A failure shows the server's message, or
 * the fallback text, through loadingLive. reloadProcess and RefreshCertificatesCoroutine both only
 * forward to this function.
 */
package app.cert.flow

import app.remote.B2bCertRenderCall
import app.resource.Resource
import app.resource.ResultStatus
import app.vivo2.state.AppConfig
import br.com.fenvedor.magictool.data.entity.response.B2bCertRemoteResponse
import br.com.fenvedor.magictool.data.entity.response.B2bCertRenderResponse
import kotlinx.coroutines.withContext

suspend fun refreshCertificatesCoroutine(viewModel: CertStepViewModel) {
    viewModel.stepTitleLive.value = "Atualizando certificações!"
    val result = withContext(viewModel.repository.dispatcher) {
        app.remote.B2bCertRenderCall(viewModel.repository, viewModel.title).call()
    }
    viewModel.stepTitleLive.value = null
    val status = result.status
    val model = result.data
    if (status == ResultStatus.SUCCESS && model != null) {
        viewModel.stepTitleLive.value = null
        val response = model
        // Null data or a null certification list yields no emissions, so resultLive keeps its
        // previous value.
        for (item in response.data?.certifications.orEmpty()) {
            val liveData = viewModel.resultLive
            val response = AppConfig.toResource(B2bCertRemoteResponse(item))
            // The converted resource is cast to the type resultLive holds, the same type that the
            // submit step publishes.
            liveData.value = response as Resource<B2bCertRemoteResponse?>?
        }
        viewModel.stepTitleLive.value = null
    } else {
        viewModel.stepTitleLive.value = null
        val message = result.message ?: "Erro ao atualizar certificações"
        viewModel.loadingLive.value = message
    }
}

/** Re-reads the certification's steps once the backend announced news of its process (push). */
suspend fun CertStepViewModel.reloadProcess() = refreshCertificatesCoroutine(this)

/** The coroutine that re-reads the certification's steps. */
class RefreshCertificatesCoroutine(
    private val viewModel: CertStepViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refreshCertificatesCoroutine(viewModel)
}
