package app.routing

import app.net.ErrorMapper
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.ErbConfigResponse
import kotlinx.coroutines.withContext

/** Reads the ERB order (iat/erb/{id}) into erbInfo; a failure sets erbError. */
class ErbFilterCoroutine(private val viewModel: TrackingViewModel, private val clientId: String) {

    suspend operator fun invoke() {
        val repo = viewModel.repository
        val result = withContext(repo.dispatcher) {
            try {
                ErrorMapper.success(repo.api.getErbConfig(clientId))
            } catch (e: Exception) {
                ErrorMapper.fromException(e)
            }
        }
        if (result.status == ResultStatus.SUCCESS && result.data != null) {
            viewModel.erbInfo.value = result.data as ErbConfigResponse
        } else {
            viewModel.erbError.value = result.message ?: "Error inesperado ao consultar erb"
        }
        viewModel.statusMessage.value = null
    }
}
