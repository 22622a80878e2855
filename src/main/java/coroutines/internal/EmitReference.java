package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class EmitReference extends kh.h_2 implements Function3<ek.i_2, Object, Continuation, Object> {
    /**
     * Arity 3 matches invoke's collector, value and continuation; the signature string names the
     * referenced emit method.
     */
    public static final EmitReference INSTANCE = new EmitReference (3, ek.i_2.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference (int arity, Class<?> owner, String name, String signature, int flags) {
        super (arity, owner, name, signature, flags);
    }


    @Override
    public final Object invoke (ek.i_2 collector, Object value, Continuation continuation) {
        return collector.b (value, continuation);
    }
}
