package app.feed

import app.collect.ListUtils

suspend fun OrdersFragment.LoadOrdersCoroutine() {
    // The state observer runs under ListUtils.runWithLifecycle for this fragment.
    ListUtils.runWithLifecycle(this) {
        ObserveStatusCoroutine()
    }
}
