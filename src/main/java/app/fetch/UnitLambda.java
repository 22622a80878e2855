/*
 * A zero-argument function that always returns Unit. The int is ignored, so its three shared
 * instances behave alike. ZERO_INSTANCE serves as CertificationModel2's default onClick.
 */
package app.fetch;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class UnitLambda extends Lambda implements Function0 {
    public static final UnitLambda ZERO_INSTANCE = new UnitLambda(0);
    public static final UnitLambda ONE_INSTANCE = new UnitLambda(1);
    public static final UnitLambda TWO_INSTANCE = new UnitLambda(2);

    public UnitLambda(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
