package app.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun OrdersFragment.LoadOrdersCoroutine() {
    // The state observer runs while this fragment is at least started.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveStatusCoroutine()
    }
}
