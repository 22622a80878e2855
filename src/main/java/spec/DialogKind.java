package spec;

/** The kind of a spec built by DialogBuilder mode 8. */
public enum DialogKind {
    DEFAULT
}
