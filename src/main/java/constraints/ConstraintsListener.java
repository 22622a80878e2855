package constraints;

import app.collect.WorkSpecId;

public interface ConstraintsListener {
    /**
     * Receives each new constraint state for the given work spec id.
     */
    void onConstraintsChanged(WorkSpecId workSpecId, ConstraintState constraintState);
}
