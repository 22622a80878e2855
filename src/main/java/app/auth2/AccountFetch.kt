package app.auth2

import app.remote.loadCitiesList
import app.resource.Resource
import app.resource.ResultStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the cities of a UF whose names match the typed text (every city of the UF for an empty
 * text) for the register form's city field. The list arrives in profileSaved, a failure's message
 * in errorMessage. Started by the form's watchers in the view model's scope; completion is unused.
 */
class AccountFetch(
    private val viewModel: AuthViewModel,
    private val uf: String,
    private val name: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.accountRepository
        // Before sign-in the app's own token (checkSession) authorises the call; when editing a
        // profile, the stored session's.
        val header = viewModel.bearerHeader() ?: "Bearer ${viewModel.session.getKeyCloakToken()?.accessToken}"
        val result = withContext(repository.dispatcher) {
            repository.loadCitiesList(header, uf, name.orEmpty())
        } as Resource<*>
        if (result.status == ResultStatus.SUCCESS) {
            viewModel.profileSaved.value = result.data
        } else {
            viewModel.errorMessage.value = result.message
        }
    }
}
