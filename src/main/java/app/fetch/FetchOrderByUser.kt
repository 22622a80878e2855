/*
 * Loads the logged-in user's order on Dispatchers.IO through OrdersByUserCoroutine and stores it
 * in koinScope, then starts the network-checklist lookup for its access type; the class wraps this
 * as a suspend block for Java callers.
 */
package app.fetch

import androidx.lifecycle.viewModelScope
import br.com.fenvedor.magictool.data.model.OrderByUserModel
import kotlinx.coroutines.launch
import app.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.OrdersByUserCoroutine
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
suspend fun PreValidationViewModel.fetchOrderByUser() {
    val loginInfo = koinScope.userLogin
    val result =
        withContext(Dispatchers.IO, OrdersByUserCoroutine(repository, loginInfo, koinScope.keyCloakToken?.accessToken ?: "", null) as suspend CoroutineScope.() -> Resource<*>)
    (result.data as OrderByUserModel?)?.let {
        koinScope.orderByUser = it
        val networkAccess = it.networkAccess
        // The lookup is launched, not awaited, so fetchOrderByUser returns before the checklist
        // check finishes.
        viewModelScope.launch {
            fetchNetworkChecklist(networkAccess)
        }
    }
}

/** The order fetch as a block that the view model's Java launches in its scope. */
class FetchOrderByUser(private val viewModel: PreValidationViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchOrderByUser()
}
