package coroutines.internal;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop collecting a flow early. It keeps the object it was created with
 * and has an empty stack trace.
 */
public final class AbortFlowException extends CancellationException {
    public final transient Object owner;

    public AbortFlowException (Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    /**
     * Leaving the stack trace empty keeps each throw cheap; the exception carries its owner
     * instead.
     */
    @Override
    public final Throwable fillInStackTrace () {
        // The stack trace is always left empty.
        this.setStackTrace (new StackTraceElement[0]);

        return this;
    }
}
