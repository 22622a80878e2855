/*
 * Builds a PSA request from the current user's designator and bss_system, runs the certificate
 * fetch on the repository dispatcher and stores the result in mutableTask. No user check is made,
 * so both fields may be null.
 */
package alarm.ui

import br.com.fenvedor.magictool.data.entity.request.PsaRequest

suspend fun psaRequestCoroutine(viewModel: AlarmViewModel) {
    val user = viewModel.logger.currentUser()
    val request = PsaRequest(
        user?.designator,
        user?.bss_system
    )
    
    viewModel.mutableTask.value = viewModel.repository.dispatcher.let { context ->
        kotlinx.coroutines.withContext(context) {
            PsaCertificateFetch(viewModel.repository, request)
        }
    }
}

/** The network-config screen's name for the PSA request. */
suspend fun AlarmViewModel.requestPsa() = psaRequestCoroutine(this)
