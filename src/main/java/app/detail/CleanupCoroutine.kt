package app.detail

import app.result.ResultStatus
import app.status.ValidationStatus
import kotlinx.coroutines.withContext

suspend fun cleanup(viewModel: SetupViewModel, ontSerial: String?) {
    val result = withContext(viewModel.repository.dispatcher) {
        viewModel.repository.cleanOnt(ontSerial.orEmpty())
    }

    // Success needs both a SUCCESS call and a PASSED validation, and null data counts as failure.
    if (result.status == ResultStatus.SUCCESS && result.data?.status == ValidationStatus.PASSED) {
        viewModel.selectionData.postMessage("Limpeza realizada com sucesso!")
    } else {
        viewModel.modelData.postMessage("Erro ao executar a limpeza do HGU")
    }
}
