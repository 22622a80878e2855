package constraints2;

import app.log.s_2;

import app.collect.p_2;

public final class NetworkMeteredController extends ConstraintController {
    public final int priority;

    static {
        // Builds the log tag; the result is not kept
        bf.a_2.m(s_2.f("NetworkMeteredCtrlr"), "tagWithPrefix(\"NetworkMeteredCtrlr\")");
    }

    /**
     * Priority is always 7.
     */
    public NetworkMeteredController(s3.f_2 tracker) {
        super(tracker);
        bf.a_2.n(tracker, "tracker");
        this.priority = 7;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean matchesState(p_2 workSpec) {
        // Matches only work specs whose network type field is 5.
        return workSpec.j.a == 5;
    }

    @Override
    public final boolean isConstrained(Object value) {
        q3.d_2 networkState = (q3.d_2)value;
        bf.a_2.n(networkState, "value");
        // Constrained unless both a and c are true on the state.
        return !networkState.a || !networkState.c;
    }
}
