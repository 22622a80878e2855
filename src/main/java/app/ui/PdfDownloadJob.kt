package app.ui

import app.remote.saveFileAndGetPath
import app.resource.Resource
import app.resource.ResultStatus
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Downloads a newsletter document from url into directory under name. pendingLive is true while
 * the download runs and false after it; the saved file's path goes to documentPathLive, a failure's
 * message to errorLive.
 */
suspend fun SettingsViewModel.toPdfViewerScreen(name: String, url: String, directory: File) {
    pendingLive.value = true
    val result = withContext(serviceRepository.dispatcher) {
        serviceRepository.saveFileAndGetPath(url, name, directory)
    } as Resource<*>
    pendingLive.value = false
    if (result.status != ResultStatus.SUCCESS) {
        errorLive.value = result.message
    } else {
        documentPathLive.value = result.data
    }
}
