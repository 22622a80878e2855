/*
 * A zero-argument Kotlin function that does nothing and returns Unit; the shared INSTANCE serves
 * wherever a no-op callback is needed.
 */
package app.cisco.terminal;

import kotlin.jvm.functions.Function0;

public final class UnitResultFunction extends kotlin.jvm.internal.Lambda implements Function0 {

    public static final UnitResultFunction INSTANCE = new UnitResultFunction(0);

    public UnitResultFunction(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
