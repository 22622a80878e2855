package app.ads

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel

/**
 * Fetches the unified params from the backend and publishes their version.
 */
class VersionFetchAction(
    private val viewModel: DetailsViewModel
) {

    suspend fun execute() {
        val result = viewModel.repository.loadDefaultParams()
        // Null data publishes an empty version instead of keeping the previous one.
        viewModel.detailsLiveData.value = result.data?.version ?: ""
    }
}
