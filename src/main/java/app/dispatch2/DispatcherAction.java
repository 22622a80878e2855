/*
 * A no-argument Kotlin function that, when invoked, calls one of two methods on a Dispatcher
 * chosen by index, then returns Unit.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatcherAction extends Lambda implements Function0 {
    public final int index;
    public final Dispatcher dispatcher;

    public DispatcherAction(Dispatcher dispatcher, int initialState) {
        this.index = initialState;
        this.dispatcher = dispatcher;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Dispatcher dispatcher = this.dispatcher;
        int i = this.index;
        switch (i) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
        // Index 1 calls b; index 0 and every other value call c, so, for example, index 2 behaves
        // the same as index 0.
        switch (i) {
            case 0:
                dispatcher.c();
                break;
            case 1:
                dispatcher.b();
                break;
            default:
                dispatcher.c();
                break;
        }
        return unit;
    }
}
