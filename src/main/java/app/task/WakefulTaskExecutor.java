package app.task;

import app.net2.AlarmQueue;
import torlanex.WorkerTask;
import app.location.TunableConfig;
import logging.Logger2;
import platform.Context2;
import app.scheduling.ActivityUtils;
import timing.Clock;
import app.util.Sender;
import app.util.SyncCache;
import app.wakelock.AlarmWakeLock;

import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Provides an executor for tasks scheduled in the future, run on a dedicated thread.
 */
public final class WakefulTaskExecutor extends ActivityUtils {
	public final Logger2 log = new Logger2("WPS.SPI.WakefulAsyncExecutor");
	public final String name;
	public final AlarmWakeLock wakeful;
	public final Thread thread;
	public final PriorityQueue taskQueue;
	public final SyncCache readyQueue;
	public final SyncCache wakeQueue;
	public final AlarmQueue multiplexer;
	public final long taskDelayFudgeInterval = TunableConfig.getLong("TaskDelayFudgeInterval", 5L, 0L, 60000L);

	public long sequenceCounter = 0L;

	public WakefulTaskExecutor(Context2 context, String host, String name) {
		this.name = name;
		this.wakeful = new AlarmWakeLock(context, host, name);
		this.thread = new Thread(new WorkerTask(0x4, this), String.format("%s.%s", host, name));
		this.thread.setPriority(Thread.NORM_PRIORITY);
		this.taskQueue = new PriorityQueue();
		this.readyQueue = new SyncCache();
		this.wakeQueue = new SyncCache();
		// The multiplexer delivers to the wake lock and to both caches.
		Sender[] outputs = new Sender[] {
			this.wakeful,
			this.readyQueue,
			this.wakeQueue,
		};
		this.multiplexer = new AlarmQueue(this.name, outputs);
	}

	/**
	 * Removes the supplied {@code task} from the queue.
	 * @param task The {@link ScheduledTask} to remove.
	 */
	public final void removeTask(ScheduledTask task) {
		synchronized (this) {
			synchronized (this) {
				// A task at the head of the queue is polled instead of searched for.
				ScheduledTask next = (ScheduledTask) taskQueue.peek();
				if (next == null) {
					return;
				}
				else if (next.equals(task)) {
					taskQueue.poll();
				}
				else {
					taskQueue.remove(task);
				}
			}
		}
	}

	/**
	 * Identifies whether tasks remain for execution.
	 * @return Whether any tasks remain for execution.
	 */
	public final synchronized boolean hasPendingTasks() {
		int remaining = taskQueue.size();
		if (log.isLoggable(1)) {
			log.log(1, "%s remaining tasks: %d", logPrefix(), remaining);
		}
		return remaining > 0;
	}

	/** Returns a prefix for log entries containing unique identifying information. */
	public final String logPrefix() {
		return String.format("{%s}", name);
	}

	@Override
	public final Object clone() {
		throw new UnsupportedOperationException("clone is not supported");
	}

	/*
	 * Task Dispatching
	 */

	/** Removes a Runnable from the message queue. */
	@Override
	public final synchronized void remove(Runnable r) {
		// Every queued entry for r is dropped, not just the first. Going through the iterator
		// allows removal during the loop.
		for (Iterator ix = taskQueue.iterator(); ix.hasNext();) {
			ScheduledTask task = (ScheduledTask) ix.next();
			if (task.task.equals(r)) {
				if (log.isLoggable(1)) {
					log.log(1, "%s removing: %s", logPrefix(), task);
				}
				ix.remove();
			}
		}
	}
	/** Enqueue a Task for immediate execution. */
	@Override
	public final boolean post(String name, Runnable r) {
		// This returns whatever postDelayed reports.
		return postDelayed(name, r, 0L);
	}

	/** Enqueue a Task for execution after the requested interval. */
	@Override
	public final boolean postDelayed(String name, Runnable r, long millis) {
		synchronized (this) {
			// Tasks are queued only while the worker thread is alive. Anything posted before
			// start() or after the thread ends is logged and refused.
			if (thread.isAlive()) {
				// The run time is on the elapsed-realtime clock. The pre-incremented counter gives
				// each task a unique, rising tie-breaker; the first task gets 1.
				ScheduledTask task = new ScheduledTask(
					r, name, ++sequenceCounter,
					Clock.getInstance().elapsedRealtime + millis);
				if (log.isLoggable(1)) {
					log.log(1, "%s posting: %s", logPrefix(), task);
				}
				taskQueue.add(task);
				// The flush happens after the add and still under the lock, so whatever reacts to
				// it already sees the new task.
				wakeQueue.flush();
				return true;
			}
			log.log(4, "%s posted to a dead queue", logPrefix());
		}
		return false;
	}

	/** Starts the worker thread. */
	@Override
	public final void start() {
		log.error("%s starting", logPrefix());
		// Thread.start throws IllegalThreadStateException if called a second time.
		this.thread.start();
	}
}
