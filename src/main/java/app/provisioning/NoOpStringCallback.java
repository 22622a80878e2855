/*
 * Provides one shared callback that accepts a reply string and ignores it.
 */
package app.provisioning;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda implements Function1 {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback(1);

    public NoOpStringCallback(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast rejects non-String arguments with ClassCastException; null passes.
        String str = (String) obj;
        return Unit.INSTANCE;
    }
}
