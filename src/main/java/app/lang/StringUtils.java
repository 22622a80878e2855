package app.lang;

import java.util.Objects;

/**
 * Argument checks of the positioning code.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
