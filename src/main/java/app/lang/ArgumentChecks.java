package app.lang;

import java.util.Objects;

/**
 * Argument checks of the positioning code.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
