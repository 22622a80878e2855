/*
 * Adds an override of E to the base class: E forwards its cause to the inherited A and returns
 * that result.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ChildCancellation extends gk.t_2 {
    @Override
    public final boolean E (Throwable cause) {
        return A (cause);
    }

    public ChildCancellation (Continuation completion, CoroutineContext context) {
        super (completion, context);
    }
}
