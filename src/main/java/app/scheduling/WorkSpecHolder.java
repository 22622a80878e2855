package app.scheduling;

/**
 * Holds one work spec reference, set once at construction.
 */
public final class WorkSpecHolder {
    public final u3.j_2 workSpec;

    public WorkSpecHolder(u3.j_2 workSpec) {
        this.workSpec = workSpec;
    }
}
