/*
 * Wraps fetchOrderStatus so that callers can invoke it as a suspending function object.
 */
package app.routing

class OrderStatusFetch(private val viewModel: TrackingViewModel, private val orderId: String, private val callback: (() -> Unit)?) {

    suspend operator fun invoke() = viewModel.fetchOrderStatus(orderId, callback)
}
