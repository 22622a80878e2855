package app.home

import app.resource.ResultStatus as Status

suspend fun TrackingViewModel.trackingSendCoroutine(uuid: String?) {
    resultLiveData.setValue(true)

    // A null uuid is sent as an empty string.
    val result = repository.sendTracking(trackingType, uuid.orEmpty())
    val data = result.data
    if (result.status == Status.SUCCESS && data != null) {
        stateLiveData.setValue(data)
    } else {
        errorLiveData.setValue(result.message ?: "Error inesperado")
    }

    // If sendTracking throws, this reset is skipped.
    resultLiveData.setValue(false)
}
