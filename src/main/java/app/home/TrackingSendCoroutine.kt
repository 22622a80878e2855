package app.home

import app.resource.ResultStatus as Status

suspend fun TrackingViewModel.trackingSendCoroutine(uuid: String?) {
    resultLiveData.g(true)

    // A null uuid is sent as an empty string.
    val result = repository.sendTracking(trackingType, uuid.orEmpty())
    val data = result.data
    if (result.status == Status.SUCCESS && data != null) {
        stateLiveData.g(data)
    } else {
        errorLiveData.g(result.message ?: "Error inesperado")
    }

    // If sendTracking throws, this reset is skipped.
    resultLiveData.g(false)
}
