/*
 * Fires a reset_session task request on the IO dispatcher without reading any response.
 */
package app.evbetor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrackingViewModel.resetSessionTask() {
    withContext(Dispatchers.IO) {
        val call = Service.getTask(status = "reset_session")
        repository.requestRemoteWithoutResponse(call)
    }
}
