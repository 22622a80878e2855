/*
 * Sends a password change on the account repository's dispatcher, turning null arguments into
 * empty strings, then posts true to passwordChanged on success or the result's message to
 * errorMessage otherwise.
 */
package app.auth2

import app.remote.changePasswordCall
import app.resource.ResultStatus
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.changePasswordTask(
    currentPassword: String?, newPassword: String?, confirmPassword: String?
) {
    val result = withContext(accountRepository.dispatcher) {
        accountRepository.changePasswordCall(currentPassword.orEmpty(), newPassword.orEmpty(), confirmPassword.orEmpty())
    }
    if (result.status == ResultStatus.SUCCESS) {
        passwordChanged.value = true
    } else {
        errorMessage.value = "${result.message}"
    }
}
