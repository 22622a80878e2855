/*
 * Provides one shared instance of a Function0 that does nothing, for use wherever a callback is
 * required.
 */
package ui.listeners;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-op callback: invoke only returns kotlin.Unit.INSTANCE.
 */
public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback instance = new UnitCallback(0);

    public UnitCallback(int i) {
        // The int is passed to Lambda as the arity; the shared instance passes 0, which matches
        // Function0.
        super(i);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
