package app.cert.flow

import app.resource.ResultStatus

internal suspend fun paramsFetchJob(viewModel: CertStepsViewModel, callback: () -> Unit) {
    val resource = viewModel.deviceRepository.loadDefaultParams()
    if (resource.status == ResultStatus.SUCCESS) {
        viewModel.paramsUnified = resource.data
        // Seconds become milliseconds, e.g. 30 gives 30000. The value is null if any level is
        // missing.
        viewModel.stepsState.value = resource.data?.b2b?.params_ip_duplicado?.timeout_sec?.times(1000L)
    }

    // Runs even when loading fails.
    callback()
}
