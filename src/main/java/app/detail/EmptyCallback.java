package app.detail;

import kotlin.jvm.functions.Function0;

/**
 * Stateless callback, so the shared INSTANCE can serve every caller.
 */
public final class EmptyCallback extends kh.k_2 implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback(0);

    public EmptyCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(){
        return xg.p_2.a;
    }

}
