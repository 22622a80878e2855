/*
 * Adapts a Kotlin two-argument function to Java's BiConsumer: accept forwards both arguments to
 * invoke and drops whatever invoke returns.
 */
package app.lanbevan;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

public final class Function2Consumer implements BiConsumer {
    public final Function2 function;

    public Function2Consumer(Function2 function2) {
        this.function = function2;
    }

    public final void accept(Object obj, Object obj2) {
        Function2 function2 = this.function;
        function2.invoke(obj, obj2);
    }
}
