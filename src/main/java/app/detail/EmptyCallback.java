/*
 * A shared no-argument callback that does nothing and returns Unit, for places where a Function0
 * is required but no action is wanted.
 */
package app.detail;

import kotlin.jvm.functions.Function0;

public final class EmptyCallback extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback(0);

    public EmptyCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(){
        return kotlin.Unit.INSTANCE;
    }

}
