/*
 * Signs in with a login alone through AuthCodeTokenAction on the auth repository's dispatcher,
 * saving the session and posting loginResult true when a non-blank access token comes back.
 */
package app.auth2

import app.remote.AuthCodeTokenAction
import app.resource.ResultStatus
import br.com.fenvedor.magictool.data.entity.response.KeyCloakTokenModel
import kotlinx.coroutines.withContext

suspend fun AuthViewModel.loginTask(login: String?) {
    // A null or blank login is rejected before any network call; unlike autoLogin, failures never
    // post false to loginResult.
    if (login == null || login.isBlank()) {
        loginError.value = "Login inválido."
        return
    }
    val result = withContext(authRepository.dispatcher) { AuthCodeTokenAction(authRepository, login)() }
    // A failed call or a blank token sets loginError.
    if (result.status == ResultStatus.SUCCESS) {
        val token = result.data as KeyCloakTokenModel?
        val accessToken = token?.accessToken
        if (accessToken != null && accessToken.isNotBlank()) {
            if (token != null) saveSession(token)
            loginResult.value = true
            return
        }
    }
    loginError.value = "Falha no login."
}
