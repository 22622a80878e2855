package input;

/** The input mode DialogBuilder mode 10 holds. */
public enum NumericMode {
    NUMERIC
}
