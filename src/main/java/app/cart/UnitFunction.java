/*
 * Supplies five shared zero-argument Kotlin callbacks whose invoke returns Unit and does nothing
 * else; the constructor passes only arity 0 to Lambda, so FIRST through FIFTH behave alike.
 */
package app.cart;

import kotlin.jvm.functions.Function0;

public final class UnitFunction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final UnitFunction FIFTH = new UnitFunction(4);
    public static final UnitFunction FIRST = new UnitFunction(0);
    public static final UnitFunction FOURTH = new UnitFunction(3);
    public static final UnitFunction SECOND = new UnitFunction(1);
    public static final UnitFunction THIRD = new UnitFunction(2);

    public UnitFunction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
