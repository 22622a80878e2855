package coroutines.internal;

import kotlin.jvm.functions.Function2;

// Adds one to the running count for each context element.
public final class CountingFunction extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final CountingFunction INSTANCE = new CountingFunction (2);

    public CountingFunction (int arity) {
        super (arity);
    }

    @Override
    public final Object invoke (Object count, Object element) {
        // The element is ignored; starting from 0 over three elements gives 3.
        return ((Number) count).intValue () + 1;
    }
}
