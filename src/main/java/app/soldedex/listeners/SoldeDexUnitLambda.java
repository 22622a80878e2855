package app.soldedex.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every instance returns Unit and does nothing. The kind argument is not stored, so INSTANCE,
 * FIRST to SIXTH all behave the same.
 */
public final class SoldeDexUnitLambda extends Lambda implements Function0 {

    public static final SoldeDexUnitLambda INSTANCE = new SoldeDexUnitLambda(0);

    public static final SoldeDexUnitLambda FIRST = new SoldeDexUnitLambda(1);

    public static final SoldeDexUnitLambda THIRD = new SoldeDexUnitLambda(2);

    public static final SoldeDexUnitLambda SIXTH = new SoldeDexUnitLambda(3);

    public static final SoldeDexUnitLambda SECOND = new SoldeDexUnitLambda(4);

    public static final SoldeDexUnitLambda FOURTH = new SoldeDexUnitLambda(5);

    public SoldeDexUnitLambda(int kind) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
