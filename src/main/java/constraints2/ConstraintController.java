package constraints2;

import app.collect.p_2;

/**
 * Holds the tracker given by each subclass; subclasses define priority, work-spec matching and the
 * constraint test.
 */
public abstract class ConstraintController {
    public final s3.f_2 tracker;

    public ConstraintController(s3.f_2 tracker) {
        bf.a_2.n(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean matchesState(p_2 workSpec);

    public abstract boolean isConstrained(Object value);
}
