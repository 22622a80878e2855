package constraints2;

import channels.q_2;
import channels.r_2;

public final class WorkConstraintsNotifier {
    public final ConstraintController controller;
    public final r_2 callback;

    public WorkConstraintsNotifier(ConstraintController controller, r_2 callback) {
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * A constrained value sends a q3.b_2 carrying the controller's priority. Otherwise the shared
     * q3.a_2.a state is sent.
     */
    public final void onStateChanged(Object value) {
        q3.c_2 state;
        if (this.controller.isConstrained(value)) {
            state = new q3.b_2(this.controller.getPriority());
        } else {
            state = q3.a_2.a;
        }
        ((q_2) this.callback).q(state);
    }
}
