/*
 * Asks the backend through B2bCertResultCall, run on the repository dispatcher, whether a tracking
 * code's certificate result is approved, and publishes the negated answer to messageLiveData.
 */
package app.checkout

import app.remote.B2bCertResultCall
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.B2bCertResultResponse
import br.com.fenvedor.magictool.data.entity.response.CertResultResponse
import kotlinx.coroutines.withContext

internal suspend fun RouterViewModel.checkApprovalCoroutine(trackingCode: String) {
    val result = withContext(
        repository.dispatcher,
        { B2bCertResultCall(
            repository,
            trackingCode
        ).call() }
    )
    val approved = if (result.status == ResultStatus.SUCCESS && result.data != null) {
       val resultModel = result.data;
        // Approval needs a success status, a protocol, and an approval value equal to "Aprovado";
        // anything else counts as not approved.
        resultModel.data?.protocol != null && resultModel.data?.approval != null && resultModel.data?.approval == "Aprovado"
    } else {
        false
    }

    // A true value means not approved.
    messageLiveData.setValue(!approved)
}
