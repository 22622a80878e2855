/*
 * Attaches a WorkConstraintsNotifier to the owner's tracker, then hands channel collection to
 * SwitchFunction kind 2. The first listener to join computes the initial state, logs it and starts
 * tracking. Each newly added listener receives the current state at once, under the tracker's
 * lock.
 */
package constraints2

import app.datastore.SwitchFunction
import app.log.Logger2
import channels.ChannelHandle
import coroutines.collect
import trackers.AvailableResourceCoroutine
import trackers.RemoteRequester

class UsbStateCollector(private val owner: ConstraintController) {
    suspend fun collect(channel: ChannelHandle) {
        val listener: WorkConstraintsNotifier = WorkConstraintsNotifier(owner, channel)
        val tracker: AvailableResourceCoroutine = owner.tracker
        synchronized(tracker.lock) {
            // A listener already in the set is neither notified again nor able to start tracking.
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.state = tracker.computeState()
                    Logger2.get().log(RemoteRequester.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state)
                    tracker.startTracking()
                }
                listener.onStateChanged(tracker.state)
            }
        }
        collect(channel, SwitchFunction(owner, 2, listener))
    }
}
