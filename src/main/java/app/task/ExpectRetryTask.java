package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A FutureTask that runs itself inline when it is awaited on the AwareLocationHandler thread,
 * so that waiting on that thread does not block its own execution.
 */
public final class ExpectRetryTask extends FutureTask {
	public ExpectRetryTask(Callable callable) {
		super(callable);
	}

	@Override
	public final Object get() throws InterruptedException, ExecutionException {
		// FutureTask.run() does nothing once the task has started or finished, so running it here
		// is harmless. Without it, waiting on the handler thread would block work queued behind
		// that wait.
		if (!isDone() && HandlerThreads.isOnHandlerThread()) {
			run();
		}
		return super.get();
	}

	@Override
	public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!isDone() && HandlerThreads.isOnHandlerThread()) {
			run();
		}
		return super.get(timeout, unit);
	}
}
