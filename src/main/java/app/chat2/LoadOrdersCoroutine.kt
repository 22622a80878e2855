/*
 * Sets the chat state to loading, fetches the last notifications on the IO dispatcher, then
 * replaces the state with success or error carrying the fetched data.
 */
package app.chat2

import app.remote.LastNotificationsTask
import app.resource.Resource
import app.resource.ResultStatus
import resource.LoadStatus
import resource.OrdersState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun loadOrders(viewModel: ChatViewModel) {
    viewModel.chatFlow.update {
        ChatUiState(
            OrdersState(LoadStatus.LOADING, null)
        )
    }
        // The task result must be a Resource or the cast throws.
        val orders = withContext(Dispatchers.IO) { LastNotificationsTask(viewModel.repository, null).invokeSuspend(Unit) } as Resource<*>
        viewModel.chatFlow.update {
            // Any status other than SUCCESS maps to ERROR, and the data is kept in both cases.
            ChatUiState(OrdersState(if (orders.status == ResultStatus.SUCCESS) LoadStatus.SUCCESS else LoadStatus.ERROR, orders.data))
        }
}
