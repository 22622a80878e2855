/*
 * Wraps a coroutine context together with a throwable; plus, get, minusKey and fold all forward to
 * the wrapped context, and none of them reads the throwable.
 */
package coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context that delegates every operation to another context and also carries a throwable.
 */
public final class ContextWithError implements CoroutineContext {
    public final Throwable throwable;
    public final CoroutineContext context;

    public ContextWithError (CoroutineContext context, Throwable throwable) {
        this.throwable = throwable;
        this.context = context;
    }

    @Override
    public final CoroutineContext plus (CoroutineContext context) {
        // Returns the wrapped context's result, so the sum no longer carries the throwable;
        // minusKey below behaves the same way.
        return this.context.plus (context);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get (CoroutineContext.Key<E> key) {
        return this.context.get (key);
    }


    @Override
    public final CoroutineContext minusKey (CoroutineContext.Key<?> key) {
        return this.context.minusKey (key);
    }

    @Override
    public final <R> R fold (R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.context.fold (initial, operation);
    }
}
