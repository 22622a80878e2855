/*
 * Base for constraint checks: each subclass gives a priority, says whether a WorkSpec's
 * constraints concern it, and judges a value from its tracker as constrained or not.
 */
package constraints2;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getPriority();

    public abstract boolean matchesState(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);
}
