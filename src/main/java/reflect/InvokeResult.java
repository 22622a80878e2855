package reflect;

/** The outcome of a reflective call: whether it ran, and what it returned. */
public final class InvokeResult {
    public final Boolean success;
    public final Object value;

    public InvokeResult(Boolean success, Object value) {
        this.success = success;
        this.value = value;
    }
}
