package app.task;

import android.os.Handler;

import app.collect.Scheduler;

import app.scheduling.ActivityUtils;

/**
 * Provides an executor that posts tasks to its own named handler.
 */
public final class NamedHandlerExecutor extends ActivityUtils {
	public final Scheduler log;

	public NamedHandlerExecutor(String host, String name) {
		// Each instance owns a scheduler named "host.name"; for example, host "a" and name "b"
		// give "a.b".
		this.log = new Scheduler(String.format("%s.%s", host, name));
	}

	@Override
	public final Object clone() {
		// Unlike HandlerExecutor, each instance owns its scheduler, so copies are refused.
		throw new UnsupportedOperationException("clone is not supported");
	}

	/*
	 * Handler Control
	 */

	/** Start the executor.  No operation. */
	@Override
	public final void start() {
		// Always prepared
	}

	/*
	 * Task Dispatching
	 */

	/** Removes a Runnable from the message queue. */
	@Override
	public final void remove(Runnable r) {
		((Handler) log.handler).removeCallbacks(r);
	}
	/** Enqueue a Task on the handler. */
	@Override
	public final boolean post(String name, Runnable r) {
		// The name is not used; only the Runnable is posted.
		return ((Handler) log.handler).post(r);
	}

	/** Enqueue a Task on the handler after the requested interval. */
	@Override
	public final boolean postDelayed(String name, Runnable r, long millis) {
		return ((Handler) log.handler).postDelayed(r, millis);
	}
}
