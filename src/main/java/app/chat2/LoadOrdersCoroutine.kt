package app.chat2

import resource.LoadStatus
import resource.OrdersState
import kotlinx.coroutines.flow.update

suspend fun loadOrders(viewModel: ChatViewModel) {
    // Loading is published first with no data. The repository result then replaces the whole
    // orders state.
    viewModel.chatFlow.update {
        it.copy(
            orders = OrdersState(LoadStatus.LOADING, null)
        )
    }
        val orders = viewModel.repository.lastNotifications()
        viewModel.chatFlow.update {
            it.copy(orders = orders)
        }
}
