package app.auth2

import kotlinx.coroutines.withContext

/**
 * Without a stored session, the screens before sign-in (register, cities, migration check) call the
 * user API with a token of the app itself: a client-credentials grant of the mobile client on the
 * Keycloak token endpoint. It becomes bearerToken; on failure errorMessage says why.
 */
suspend fun ClientTokenFetch(viewModel: AuthViewModel) {
    val repository = viewModel.authRepository
    try {
        val token = withContext(repository.dispatcher) {
            repository.api.requestTokenByPassword("", "", "mobile", "client_credentials")
        }
        viewModel.bearerToken = token.accessToken
    } catch (e: Exception) {
        viewModel.errorMessage.value = e.message ?: "Não foi possível obter o token do aplicativo"
    }
}
