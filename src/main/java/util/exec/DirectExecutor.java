package util.exec;

import java.util.concurrent.Executor;

/*
 * A `java.util.concurrent.Executor` that runs every task synchronously on the
 * calling thread.
 */
public final class DirectExecutor implements Executor {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
