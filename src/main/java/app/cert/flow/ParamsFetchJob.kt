/*
 * Loads the default params and, on success, stores them and publishes the duplicate-IP timeout in
 * milliseconds.
 */
package app.cert.flow

import app.resource.ResultStatus

internal suspend fun paramsFetchJob(viewModel: CertStepsViewModel, callback: () -> Unit) {
    val resource = viewModel.deviceRepository.loadDefaultParams()
    if (resource.status == ResultStatus.SUCCESS) {
        viewModel.paramsUnified = resource.data
        // The timeout in seconds times 1000 gives milliseconds, so 30 becomes 30000; a null
        // anywhere in the chain publishes null.
        viewModel.stepsState.value = resource.data?.b2b?.params_ip_duplicado?.timeout_sec?.times(1000L)
    }

    // The callback runs on both success and failure, after any state above has been set.
    callback()
}

/** The coroutine that loads the unified params and then runs [callback]. */
class CallParamsUnifiedTask(
    private val viewModel: CertStepsViewModel,
    private val callback: () -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = paramsFetchJob(viewModel, callback)
}
