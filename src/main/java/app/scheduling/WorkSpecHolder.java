/*
 * Wraps one WorkGenerationalId in a final field set by the constructor.
 */
package app.scheduling;

public final class WorkSpecHolder {
    public final androidx.work.impl.model.WorkGenerationalId workSpec;

    public WorkSpecHolder(androidx.work.impl.model.WorkGenerationalId workSpec) {
        this.workSpec = workSpec;
    }
}
