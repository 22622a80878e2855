/*
 * A Function0 whose shared instance returns AppSession.currentCircuit() each time it is invoked,
 * so the circuit is read at call time.
 */
package app.designator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultActionLambda extends Lambda implements Function0 {
    public static final DefaultActionLambda instance = new DefaultActionLambda(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppSession.currentCircuit();
    }

    public DefaultActionLambda(int arity) {
        super(arity);
    }
}
