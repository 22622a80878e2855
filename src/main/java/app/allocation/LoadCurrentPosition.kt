package app.allocation

import app.remote.etaFetch
import app.resource.Resource
import app.resource.ResultStatus
import kotlinx.coroutines.withContext

/**
 * Loads the order's allocation after the Lanbevan: status tells the loading state, message gets
 * the new position (EtaResponse) and queue is set once it is read.
 */
suspend fun LanbevanCompleteViewModel.loadCurrentPosition() {
    statusLiveData.value = true
    val activityId = config.orderByUser?.activityId.orEmpty()
    val result = withContext(repository.dispatcher) { etaFetch(repository, activityId) } as Resource<*>?
    statusLiveData.value = false
    messageLiveData.value = result?.data
    if (result?.status == ResultStatus.SUCCESS) {
        queueLiveData.value = true
    }
}
