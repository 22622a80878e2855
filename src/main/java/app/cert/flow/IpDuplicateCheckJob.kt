/*
 * Fetches the duplicate-IP certification steps for the resolved access type and the PRE_CHECK_IP
 * flow on the repository's dispatcher. resultState holds "" during the call and null after it.
 * Success stores the steps and starts sending the current one.
 */
package app.cert.flow

import app.remote.B2bCertStepsFetch
import app.resource.ResultStatus

import kotlinx.coroutines.withContext

internal suspend fun ipDuplicateCheckJob(viewModel: CertStepsViewModel) {
    viewModel.resultState.value = ""

    val accessType = CertStepsViewModel.resolveAccessType(viewModel)
    val flowType = "PRE_CHECK_IP"
    val requestModel = B2bCertStepsFetch(viewModel.repository, accessType, flowType)
    val resource = withContext(viewModel.repository.dispatcher) { requestModel() }

    viewModel.resultState.value = null
    val data = resource.data
    if (resource.status == ResultStatus.SUCCESS && data != null) {
        viewModel.certSteps = data.data
        viewModel.sendCurrentStep()
    } else if (resource.code != 404) {
        val message = resource.message ?: "Erro ao realizar teste de duplicidade"
        viewModel.deviceState.value = message
    } else {
        viewModel.errorState.value = true
    }
}

/** The coroutine of the duplicate-IP check (the loader screen's job; its retry runs it again). */
class CertLoaderJob(
    private val viewModel: CertStepsViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = ipDuplicateCheckJob(viewModel)
}
