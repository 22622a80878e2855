/*
 * A no-argument Kotlin function that returns Unit.INSTANCE and does nothing else. The constructor
 * ignores its argument, so both shared instances behave identically.
 */
package app.certification;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider FIRST_INSTANCE = new UnitProvider(0);
    public static final UnitProvider SECOND_INSTANCE = new UnitProvider(1);

    public UnitProvider(int i) {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
