/*
 * Uploads the avatar file with the given credentials on the repository's dispatcher. On success,
 * it publishes the returned string to pendingLive, or an empty string when the data is null.
 */
package app.ui

import app.resource.ResultStatus

import kotlinx.coroutines.withContext

import java.io.File

suspend fun uploadAvatarJob(
    viewModel: SettingsViewModel,
    username: String,
    password: String,
    file: File
) {
    val repository = viewModel.serviceRepository
    val resource = withContext(repository.dispatcher) {
        repository.avatarUpload(password, username, file)
    }
    if (resource.status == ResultStatus.SUCCESS) {
        viewModel.pendingLive.value = resource.data as String? ?: ""
    }
}
