/*
 * Turns each tracker value into a ConstraintsState and offers it to a coroutine producer. A
 * constrained value gives ConstraintsNotMet carrying the controller's priority; otherwise the
 * shared ConstraintsMet instance is sent.
 */
package constraints2;

import androidx.work.impl.constraints.ConstraintsState;
import kotlinx.coroutines.channels.ProducerScope;

public final class WorkConstraintsNotifier {
    public final ConstraintController controller;
    public final ProducerScope callback;

    public WorkConstraintsNotifier(ConstraintController controller, ProducerScope callback) {
        this.controller = controller;
        this.callback = callback;
    }

    public final void onStateChanged(Object value) {
        ConstraintsState state;
        if (this.controller.isConstrained(value)) {
            state = new ConstraintsState.ConstraintsNotMet(this.controller.getPriority());
        } else {
            state = ConstraintsState.ConstraintsMet.INSTANCE;
        }
        this.callback.offer(state);
    }
}
