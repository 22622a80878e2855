package app.task;

import app.collect.Scheduler;

/**
 * Provides access to the AwareLocationHandler thread.
 */
public abstract class HandlerThreads {
	public static final Scheduler handlerLog = new Scheduler("AwareLocationHandler");

	// The same thread under the names its other callers read.
	public static final Scheduler INSTANCE = handlerLog;
	public static final Scheduler scheduler = handlerLog;
	public static final Scheduler shared = handlerLog;
	public static final Scheduler main = handlerLog;

	public static boolean isOnHandlerThread() {
		// This is true only on the looper thread of the shared handlerLog scheduler.
		return Thread.currentThread().getId() == handlerLog.getLooper().getThread().getId();
	}
}
