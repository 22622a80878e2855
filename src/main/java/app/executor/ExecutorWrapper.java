/*
 * Sends each Runnable to the destination chosen by kind. Kind 0 posts it to a TaskRunner's
 * main-thread Handler, and kind 1 wraps it in a WrappedRunnable for another Executor. Any other
 * kind enqueues it on a ConsentService's scheduler.
 */
package app.executor;

import app.threading.WrappedRunnable;

import app.tasks.ConsentService;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {

    public final int kind;

    /**
     * Its runtime type must match kind, or execute throws ClassCastException.
     */
    public final Object target;

    public ExecutorWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((TaskRunner) obj).mainHandler.post(runnable);
                return;
            case 1:
                ((Executor) obj).execute(new WrappedRunnable(runnable));
                return;
            default:
                ((ConsentService) obj).getScheduler().enqueue(runnable);
                return;
        }
    }
}
