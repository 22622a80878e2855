package app.livedata

import app.livedata.LiveDataViewModel as LocationClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the remote data on the IO dispatcher and publishes it to the controller's live data.
suspend fun fetchIntoLiveData(controller: LocationClient) {
    val liveData = controller.liveData
    val remote = controller.remote
    // Only the fetch runs on IO; publishing resumes on the caller's dispatcher.
    val result = withContext(Dispatchers.IO) {
        remote.fetch()
    }
    liveData.g(result)
}
