/*
 * Runs the association call for a serial on the repository's dispatcher, then posts a success text
 * to selectionData or a failure text to modelData.
 */
package app.detail

import app.resource.ResultStatus
import validation.ValidationStatus
import app.remote.OntCall
import kotlinx.coroutines.withContext

suspend fun associate(viewModel: SetupViewModel, ontSerial: String?) {
    val result = withContext(viewModel.repository.dispatcher) {
        OntCall(viewModel.repository, ontSerial.orEmpty()).call()
    }

    // Both conditions must hold: a successful result whose payload reports PASSED. A null payload
    // or any other status posts the failure text.
    if (result.status == ResultStatus.SUCCESS && result.data?.status == ValidationStatus.PASSED) {
        viewModel.selectionData.postValue("Associação realizada com sucesso!")
    } else viewModel.modelData.postValue("Associação não realizada.")
}
