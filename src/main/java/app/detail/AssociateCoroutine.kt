package app.detail

import app.result.ResultStatus
import app.status.ValidationStatus
import kotlinx.coroutines.withContext

/**
 * Success needs both a SUCCESS call and a PASSED validation, and null data counts as failure.
 */
suspend fun associate(viewModel: SetupViewModel, ontSerial: String?) {
    val result = withContext(viewModel.repository.dispatcher) {
        // A null serial is sent as an empty string.
        viewModel.repository.associateOnt(ontSerial.orEmpty())
    }

    if (result.status == ResultStatus.SUCCESS && result.data?.status == ValidationStatus.PASSED) {
        viewModel.selectionData.postMessage("Associação realizada com sucesso!")
    } else viewModel.modelData.postMessage("Associação não realizada.")
}
