package app.checkout;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda UNIT_INSTANCE = new UnitLambda(0);
    public static final UnitLambda UNIT_INSTANCE_B = new UnitLambda(1);
    /** The callback of a task result whose sending needs no follow-up. */
    public static final UnitLambda INSTANCE = UNIT_INSTANCE;

    /**
     * The int argument is ignored, so both shared instances behave identically and return Unit.
     */
    public UnitLambda(int i) {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
