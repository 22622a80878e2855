/*
 * Sends the session's refresh token, with null passed through orEmpty(), to MobileVerifyAction on
 * the login repository's dispatcher. Only on success does it raise loadingLive, blank the stored
 * token and password, and drop userInfo.
 */
package app.ui

import app.remote.MobileVerifyAction
import app.resource.ResultStatus

import kotlinx.coroutines.withContext

suspend fun logoutJob(viewModel: SettingsViewModel) {
    val refreshToken = viewModel.userSession.keyCloakToken?.refreshToken
    val resource = withContext(viewModel.loginRepository.dispatcher) {
        app.remote.MobileVerifyAction(viewModel.loginRepository, refreshToken.orEmpty())()
    }
    if (resource.status == ResultStatus.SUCCESS) {
        viewModel.loadingLive.value = true
        var edit = viewModel.userSession.prefs.edit()
        edit.putString("key_cloak_token", "").apply()
        edit = viewModel.userSession.prefs.edit()
        edit.putString("login_psw", "").apply()
        viewModel.userSession.userInfo = null
    }
}
