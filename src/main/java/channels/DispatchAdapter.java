/*
 * Adapts a CancellableContinuation to the TaskDispatcher interface by passing each dispatch call,
 * task and int argument unchanged, to that continuation.
 */
package channels;

import app.concurrency.CancellableContinuation;
import concurrency.TaskDispatcher;

import tasks.Task;

public final class DispatchAdapter implements TaskDispatcher {
    public final CancellableContinuation handler;

    public DispatchAdapter(CancellableContinuation cancellableContinuation) {
        this.handler = cancellableContinuation;
    }

    @Override
    public final void dispatch(Task task, int i) {
        this.handler.dispatch(task, i);
    }
}
