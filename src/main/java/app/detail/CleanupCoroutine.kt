/*
 * Requests the cleanup action for a serial through the repository on its dispatcher, then posts a
 * success text to selectionData or an error text to modelData.
 */
package app.detail

import app.resource.ResultStatus
import validation.ValidationStatus
import app.remote.ontActionFetch
import kotlinx.coroutines.withContext

suspend fun cleanup(viewModel: SetupViewModel, ontSerial: String?) {
    val result = withContext(viewModel.repository.dispatcher) {
        viewModel.repository.ontActionFetch(ontSerial.orEmpty())
    }

    // A successful transport status is not enough on its own: the returned data must also carry
    // PASSED, so a null body also leads to the error text.
    if (result.status == ResultStatus.SUCCESS && result.data?.status == ValidationStatus.PASSED) {
        viewModel.selectionData.postValue("Limpeza realizada com sucesso!")
    } else {
        viewModel.modelData.postValue("Erro ao executar a limpeza do HGU")
    }
}
