package app.mapping;

import kotlin.jvm.functions.Function1;

// Maps a type to its text form.
public final class ElementMapper implements Function1 {
    @Override
    public final Object invoke (Object type) {
        // The argument must be a qh.c_2, or the cast throws ClassCastException.
        return pl.a_2.a ((qh.c_2) type);
    }
}
