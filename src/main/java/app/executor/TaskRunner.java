/*
 * Pairs a BackgroundExecutor built over the supplied ExecutorService with a Handler on the main
 * looper. The execute method sends work to the background executor, and mainExecutor, of kind 0,
 * posts work to the main thread through mainHandler.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import app.concurrency.ActionPanel;

import java.util.concurrent.ExecutorService;

import app.worker.BackgroundExecutor;

public final class TaskRunner {
    public final BackgroundExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorWrapper mainExecutor = new ExecutorWrapper(0, this);
    public final ActionPanel dispatcher;

    public TaskRunner(ExecutorService executor) {
        this.executor = new BackgroundExecutor(executor);
        // The dispatcher shares the BackgroundExecutor, so it must be built after executor is
        // assigned, or it would receive null.
        this.dispatcher = new ActionPanel(this.executor);
    }

    public final void execute(Runnable action) {
        this.executor.execute(action);
    }
}
