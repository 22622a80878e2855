/*
 * Accepts a String and does nothing but return Unit. TerminalTask passes the shared INSTANCE to
 * sendCommand, and a non-String argument fails the cast.
 */
package terminal;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class NoOpStringCallback extends Lambda implements Function1 {
    public static final terminal.NoOpStringCallback INSTANCE = new terminal.NoOpStringCallback(1);

    public NoOpStringCallback(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        return kotlin.Unit.INSTANCE;
    }
}
