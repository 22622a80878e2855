package app.cert.flow

import app.remote.B2bCertStepsFetch
import app.resource.ResultStatus

import kotlinx.coroutines.withContext

internal suspend fun ipDuplicateCheckJob(viewModel: CertStepsViewModel) {
    // An empty string marks the check as running, and null clears it after the response.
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
    } else if (resource.statusCode != 404) {
        val message = resource.message ?: "Erro ao realizar teste de duplicidade"
        viewModel.deviceState.value = message
    } else {
        viewModel.errorState.value = true
    }
}
