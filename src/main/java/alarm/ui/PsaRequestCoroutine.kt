package alarm.ui

import app.remote.psaCertificateFetch
import br.com.fenvedor.magictool.data.entity.request.PsaRequest

suspend fun psaRequestCoroutine(viewModel: AlarmViewModel) {
    val user = viewModel.logger.orderByUser
    // With no current user both fields are null, and the request is still sent.
    val request = PsaRequest(
        user?.designator,
        user?.bss_system
    )
    
    viewModel.mutableTask.value = viewModel.repository.dispatcher.let { context ->
        kotlinx.coroutines.withContext(context) {
            viewModel.repository.psaCertificateFetch(request)
        }
    }
}

/** The network-config screen's name for the PSA request. */
suspend fun AlarmViewModel.requestPsa() = psaRequestCoroutine(this)
