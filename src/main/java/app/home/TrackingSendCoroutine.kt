/*
 * Sends a tracking event and drives three LiveData: resultLiveData is true while the request runs.
 * The returned data goes to stateLiveData, and any failure message goes to errorLiveData.
 * TrackingSendCoroutine only wraps this as a suspend lambda and does not keep its completion.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.resource.ResultStatus as Status

suspend fun TrackingViewModel.trackingSendCoroutine(uuid: String?) {
    resultLiveData.setValue(true)

    // A null uuid is sent as an empty string.
    val result = repository.sendTracking(trackingType, uuid.orEmpty())
    val data = result.data
    // A SUCCESS status with null data still counts as an error. A null message falls back to
    // "Error inesperado".
    if (result.status == Status.SUCCESS && data != null) {
        stateLiveData.setValue(data)
    } else {
        errorLiveData.setValue(result.message ?: "Error inesperado")
    }

    // If sendTracking throws, this line is skipped and resultLiveData stays true.
    resultLiveData.setValue(false)
}

/** The coroutine TrackingViewModel.sendTracking launches. */
class TrackingSendCoroutine(private val viewModel: TrackingViewModel, private val uuid: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.trackingSendCoroutine(uuid)
}
