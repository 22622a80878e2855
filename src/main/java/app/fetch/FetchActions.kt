/*
 * Resets checksLive, runs configGponAssocTask on Dispatchers.IO, publishes its data to alertLive
 * and raises finishLive unless validation passed; the class wraps this as a suspend block for Java
 * callers.
 */
package app.fetch

import br.com.fenvedor.magictool.data.entity.response.ActionsResponse
import datasource.configGponAssocTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import state.initialAppState

suspend fun PreValidationViewModel.fetchActions() {
    checksLive.value = initialAppState()
    val tempResult = withContext(Dispatchers.IO) { configGponAssocTask(repository) }
    alertLive.value = tempResult.data

    // A false status, a null status or null data all count as not passing, and each one sets
    // finishLive.
    if (tempResult.data?.status_validation != true) {
        finishLive.value = true
    }
}

/** The SLID check as a block that the automatic-action screen's Java launches in the view model's scope. */
class FetchActions(private val viewModel: PreValidationViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchActions()
}
