/*
 * Wraps a runnable with a name, a sequence number and a run time on the elapsed-realtime clock, so
 * that tasks sort by due time in a priority queue.
 */
package app.task;

import timing.Clock;

import java.util.Date;
import java.util.Locale;

public final class ScheduledTask implements Comparable {
	public final Runnable task;
	public final String name;
	public final long sequence;
	public final long runTimeMillis;

	public ScheduledTask(Runnable task, String name, long sequence, long runTimeMillis) {
		this.task = task;
		this.name = name;
		this.sequence = sequence;
		this.runTimeMillis = runTimeMillis;
	}

	/**
	 * Orders two tasks by ascending run time, then by ascending sequence number.
	 */
	@Override
	public final int compareTo(Object obj) {
		// WakefulTaskExecutor increments the sequence on each post, so tasks due at the same
		// moment run in the order they were posted.
		int result;
		ScheduledTask other = (ScheduledTask) obj;
		if (runTimeMillis < other.runTimeMillis) {
			result = -1;
		}
		else if (runTimeMillis > other.runTimeMillis) {
			result = 1;
		}
		else if (sequence < other.sequence) {
			result = -1;
		}
		else if (sequence > other.sequence) {
			result = 1;
		}
		else {
			result = 0;
		}
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		boolean result;
		if (this == obj) {
			result = true;
		}
		else if (obj == null || ScheduledTask.class != obj.getClass()) {
			result = false;
		}
		else {
			ScheduledTask other = (ScheduledTask) obj;
			// The name is not compared, so two tasks that differ only in name are equal.
			result = task.equals(other.task)
				&& runTimeMillis == other.runTimeMillis
				&& sequence == other.sequence;
		}
		return result;
	}

	@Override
	public final String toString() {
		// Converts the elapsed-realtime run time to wall time by adding its offset from now to the
		// current wall clock; for example, a run time 2000 ms ahead prints the time of day 2 s
		// from now.
		return String.format(Locale.ROOT, "%1$s[@%2$tH:%2$tM:%2$tS.%2$tL]", name,
			new Date(System.currentTimeMillis() + (runTimeMillis - Clock.getInstance().elapsedRealtime)));
	}
}
