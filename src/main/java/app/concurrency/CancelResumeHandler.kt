/*
 * Cancels a cancellable continuation from its cancel handler, building the cancellation value from
 * the taken state first. For a reusable continuation it races on the delegate's slot: a claimed
 * slot takes the value and ends the handler, and a stored Throwable also ends it. Any other value
 * is cleared before cancelling, and non-reusable continuations are also detached from their
 * parent.
 */
package app.concurrency

import app.concurrent.a_2
import app.concurrent.h_2

public class CancelResumeHandler(@JvmField val continuation: CancellableContinuation<*>)
    : CancelHandler() {
    override fun invoke(cause: Throwable?) {
        val state = takeState()
        val exceptionOrValue = continuation.prepareCancel(state)
        if (continuation.isReusable()) {
            val delegate = continuation.delegate as h_2<*>
            // Hand the cause over while the reusable slot is claimed, otherwise clear the slot and cancel
            loop@ while (true) {
                val updater = h_2.J
                val current = updater.get(delegate)
                val claimed = a_2.d
                if (current == claimed) {
                    if (updater.compareAndSet(delegate, claimed, exceptionOrValue)) {
                        return
                    }
                    // The compare-and-set lost a race, so the slot is read again and the check
                    // retried.
                    continue@loop
                }
                if (current is Throwable) {
                    return
                }
                if (updater.compareAndSet(delegate, current, null)) {
                    break@loop
                }
            }
        }
        continuation.cancel(exceptionOrValue)
        if (!continuation.isReusable()) {
            continuation.detachParent()
        }
    }
}
