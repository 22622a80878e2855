package app.mapping;

import kotlin.jvm.functions.Function1;

// Maps a type to its text form.
public final class ElementMapper implements Function1 {
    @Override
    public final Object invoke (Object type) {
        // The argument must be a KClass, or the cast throws ClassCastException.
        return org.koin.ext.KClassExtKt.getFullName ((kotlin.reflect.KClass) type);
    }
}
