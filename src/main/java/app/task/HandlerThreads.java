package app.task;

import app.collect.Scheduler;

/**
 * Provides access to the AwareLocationHandler thread.
 */
public abstract class HandlerThreads {
	public static final Scheduler handlerLog = new Scheduler("AwareLocationHandler");

	public static boolean isOnHandlerThread() {
		// This is true only on the looper thread of the shared handlerLog scheduler.
		return Thread.currentThread().getId() == handlerLog.getLooper().getThread().getId();
	}
}
