/*
 * Fetches the certification result for the view model's current process id on the repository's
 * dispatcher and turns it into the boolean statusState. resultState holds "" while the call runs
 * and null once it returns.
 */
package app.cert.flow

import app.remote.B2bCertResultCall
import app.resource.ResultStatus

import kotlinx.coroutines.withContext

internal suspend fun certResultJob(viewModel: CertStepsViewModel) {
    viewModel.resultState.value = ""

    val xAPId = viewModel.processId
    val requestModel = B2bCertResultCall(viewModel.repository, xAPId)
    val resource = withContext(viewModel.repository.dispatcher) { requestModel.call() }

    viewModel.resultState.value = null
    // The result is true only when the call succeeded, a protocol is present and approval equals
    // "Aprovado"; a failure, missing data or any other approval value gives false.
    if (resource.status == ResultStatus.SUCCESS && resource.data?.data?.protocol != null &&
            resource.data.data.approval == "Aprovado") {
        viewModel.statusState.value = true
    } else {
        viewModel.statusState.value = false
    }
}

/** The coroutine that asks for the certification's result. */
class CertResultRequestJob(
    private val viewModel: CertStepsViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = certResultJob(viewModel)
}
