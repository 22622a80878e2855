/*
 * Runs UserInfoLoad on the service repository's dispatcher, discards its result, then calls
 * onComplete, if given, on the caller's context.
 */
package app.ui

import app.remote.UserInfoLoad

import kotlinx.coroutines.withContext

suspend fun refreshJob(viewModel: SettingsViewModel, onComplete: (() -> Unit)?) {
    withContext(viewModel.serviceRepository.dispatcher) {
        app.remote.UserInfoLoad(viewModel.serviceRepository).call()
    }
    onComplete?.invoke()
}
