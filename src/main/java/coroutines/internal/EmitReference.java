/*
 * Exposes FlowCollector.emit as a three-argument function: invoke casts the first and last
 * arguments to collector and continuation and returns whatever emit returns.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class EmitReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    /**
     * The owner class, name and JVM signature describe the referenced emit method for reflection
     * and equality of function references.
     */
    public static final EmitReference INSTANCE = new EmitReference (3, kotlinx.coroutines.flow.FlowCollector.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference (int arity, Class<?> owner, String name, String signature, int flags) {
        super (arity, owner, name, signature, flags);
    }


    @Override
    public final Object invoke (Object collector, Object value, Object continuation) {
        return ((kotlinx.coroutines.flow.FlowCollector) collector).emit (value, (Continuation) continuation);
    }
}
