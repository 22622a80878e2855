/*
 * Sends the given router model to the repository's programming check, then either refreshes the
 * view model on a successful non-null result or publishes the failure message and a false result.
 */
package app.evbetor

import app.remote.checkEvbeTorProgramming
import app.resource.Resource
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.loadRouterDataTask(routerModel: EvbeTorDataModel) {
    // Set to true before the request starts; this function resets it to false only on failure,
    // while the success path leaves it to refresh().
    resultLiveData.value = true
    // Runs on the router repository's own dispatcher.
    val response = withContext(repository.dispatcher) {
        repository.checkEvbeTorProgramming(routerModel) as Resource<*>
    }
    if (response.status == ResultStatus.SUCCESS && response.data != null) {
        refresh()
    } else {
        // A null message falls back to the fixed text, so observers always get a non-null string.
        taskLiveData.value = response.message ?: "Error inesperado"
        resultLiveData.value = false
    }
}
