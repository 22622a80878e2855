/*
 * Stores the unified default params in paramsUnified only on success, keeps the previous value on
 * failure, and calls onComplete either way.
 */
package app.cert.flow

import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

suspend fun loadParamsCoroutine(viewModel: CertStepViewModel, onComplete: () -> Unit) {
    val result = viewModel.certService.loadDefaultParams()
    if (result.status == ResultStatus.SUCCESS) {
        viewModel.paramsUnified = result.data
    }
    onComplete()
}
