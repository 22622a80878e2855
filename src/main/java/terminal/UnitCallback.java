/*
 * A no-argument callback that does nothing and always returns Unit; the shared INSTANCE, created
 * with arity 0, can be reused wherever an empty callback is needed.
 */
package terminal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public static final UnitCallback INSTANCE = new UnitCallback(0);

    public UnitCallback(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
