package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A task that is its own Runnable and Future: posted to a handler it runs the task there, and the
 * poster waits on get() for its result.
 */
public final class SelfRunningFuture extends FutureTask {

    public SelfRunningFuture(Callable task) {
        super(task);
    }

    public SelfRunningFuture(Runnable task) {
        super(task, null);
    }
}
