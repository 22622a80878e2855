package spec;

/** A code with its kind, as DialogBuilder.buildSpec makes it. */
public final class DialogSpec {
    public final int code;
    public final DialogKind kind;

    public DialogSpec(int code, DialogKind kind) {
        this.code = code;
        this.kind = kind;
    }
}
