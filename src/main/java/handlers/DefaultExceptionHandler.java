/*
 * Coroutine context element registered under the CoroutineExceptionHandler key whose handler
 * ignores every exception passed to it, so those exceptions are dropped without logging or
 * rethrow.
 */
package handlers;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public DefaultExceptionHandler() {
        // Registering under this key is what lets a coroutine context find the element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // no-op
    }
}
