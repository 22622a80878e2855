/*
 * Closes the certification named by the view model's title while a progress title is shown. The
 * raw response is stored in b2bResult whatever its status. Only a successful answer carrying both
 * a protocol and an approval sends the approval, as text, to serviceLive.
 * FinalizeCertificationCoroutine only forwards to this function.
 */
package app.cert.flow

import app.remote.B2bCertResultCall
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.B2bCertResultResponse
import kotlinx.coroutines.withContext

suspend fun finalizeCertificationCoroutine(viewModel: CertStepViewModel) {
    viewModel.stepTitleLive.value = "Finalizando certificação!"
    val result = withContext(viewModel.repository.dispatcher) {
        app.remote.B2bCertResultCall(viewModel.repository, viewModel.title).call()
    }
    viewModel.b2bResult = result.data
    // The progress text is cleared before the status check, so it also disappears when the call
    // fails.
    viewModel.stepTitleLive.value = null
    val status = result.status
    val model = result.data
    if (status == ResultStatus.SUCCESS && model != null) {
        val response = model
        val protocol = response.data?.protocol
        val approval = response.data?.approval
        if (protocol != null && approval != null) {
            val newLiveData = approval.toString()
            viewModel.serviceLive.value = newLiveData
        }
    }
}

/** The coroutine that closes the certification and reads its verdict. */
class FinalizeCertificationCoroutine(
    private val viewModel: CertStepViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = finalizeCertificationCoroutine(viewModel)
}
