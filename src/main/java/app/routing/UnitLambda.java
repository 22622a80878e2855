/*
 * Shared no-argument function that does nothing and returns Unit. INSTANCE is created with arity
 * 0, matching Function0.
 */
package app.routing;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda INSTANCE;
    
    static {
        INSTANCE = new UnitLambda(0);
    }
    
    public UnitLambda(int mode) {
        super(mode);
    }
    
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
    
}
