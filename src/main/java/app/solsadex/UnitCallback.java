/*
 * A no-argument callback that does nothing and returns Unit; the shared INSTANCE serves wherever
 * an empty action is expected.
 */
package app.solsadex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {

    public static final UnitCallback INSTANCE = new UnitCallback(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitCallback(int arity) {
        super(arity);
    }
}
