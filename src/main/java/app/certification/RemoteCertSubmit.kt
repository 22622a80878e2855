package app.certification

import app.remote.CertificationStatusFetch
import app.vivo2.state.AppConfig
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RemoteCertSubmit(private val viewModel: CertificationViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.actionLiveData.setValue(AppConfig.loading())
        // Remote responses must be attached before the fetch, which sends certificationRequest as
        // it stands here.
        viewModel.certificationRequest.remote = viewModel.remoteResponses
        val result = withContext(viewModel.configStore.dispatcher) {
            CertificationStatusFetch(viewModel.configStore, viewModel.certificationRequest).run()
        }
        viewModel.actionLiveData.setValue(result)
    }
}

internal suspend fun CertificationStatusFetch.run() = invoke()
