/*
 * Single-argument callback that accepts a String, does nothing and returns Unit. NO_OP is a shared
 * instance.
 */
package app.lanbevan;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler NO_OP = new NoOpStringHandler(1);

    @Override
    public final Object invoke(Object value) {
        String str = (String) value;
        return kotlin.Unit.INSTANCE;
    }

    public NoOpStringHandler(int arity) {
        super(arity);
    }
}
