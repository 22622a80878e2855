/*
 * Holds the state of a suspended call (result, label, block) and re-enters that call when resumed.
 */
package channels;

import app.concurrency.StringUtils;

import app.coroutines.Lambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public final class SuspendContinuation extends Lambda {
    public Function0 block;
    public int label;
    public Object result;

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passes itself, with null for the other two arguments, so the handler can read the stored
        // result and label.
        return StringUtils.handleResult(null, null, this);
    }

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
