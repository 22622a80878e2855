/*
 * Wraps the email in a ResetPasswordRequestModel and runs the reset call on the account
 * repository's dispatcher; its result is not posted anywhere.
 */
package app.auth2

import app.remote.ResetPasswordCall
import br.com.fenvedor.magictool.data.entity.request.ResetPasswordRequestModel
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.resetPasswordTask(email: String?) {
    withContext(accountRepository.dispatcher) {
        ResetPasswordCall(accountRepository, ResetPasswordRequestModel(email)).call()
    }
}
