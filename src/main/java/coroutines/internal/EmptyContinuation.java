/*
 * Gives one shared continuation whose context is the empty coroutine context; resumeWith discards
 * every result, success or failure alike.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Continuation with an empty context that ignores every result.
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation ();

    @Override
    public final CoroutineContext getContext () {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith (Object result) {}
}
