/*
 * A callback that receives a WorkSpec together with its new ConstraintsState.
 */
package constraints;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;

public interface ConstraintsListener {
    void onConstraintsChanged(WorkSpec workSpecId, ConstraintsState constraintState);
}
