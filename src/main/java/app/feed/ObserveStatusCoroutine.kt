/*
 * Renders every orders state emitted by the view model's uiStateFlow.
 */
package app.feed

internal suspend fun OrdersFragment.ObserveStatusCoroutine() {
    viewModel.uiStateFlow.collect { state -> renderList(state.orders) }
}
