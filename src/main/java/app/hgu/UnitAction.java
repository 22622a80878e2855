/*
 * A no-argument function that does nothing and returns Unit. The kind argument is not stored, so
 * FIRST, SECOND and any other instance behave identically.
 */
package app.hgu;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UnitAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final UnitAction FIRST = new UnitAction(0);
    public static final UnitAction SECOND = new UnitAction(1);

    public UnitAction(int kind) {
        super(0);
    }

    // Ação vazia: apenas retorna Unit
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
