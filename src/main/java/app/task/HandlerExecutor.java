package app.task;

import android.os.Handler;

import app.scheduling.ActivityUtils;

/**
 * Provides an executor that posts tasks to the shared AwareLocationHandler.
 */
public final class HandlerExecutor extends ActivityUtils {
	@Override
	public final Object clone() {
		// Every instance posts to the one shared handler and holds no state of its own, so a fresh
		// instance works as a copy.
		return new HandlerExecutor();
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
		((Handler) HandlerThreads.handlerLog.handler).removeCallbacks(r);
	}
	/** Enqueue a Task on the handler. */
	@Override
	public final boolean post(String name, Runnable r) {
		// The name is not used; only the Runnable reaches the handler.
		return ((Handler) HandlerThreads.handlerLog.handler).post(r);
	}

	/** Enqueue a Task on the handler after the requested interval. */
	@Override
	public final boolean postDelayed(String name, Runnable r, long millis) {
		// The delay is measured from the moment of posting.
		return ((Handler) HandlerThreads.handlerLog.handler).postDelayed(r, millis);
	}
}
