package app.concurrent;

import app.concurrency.ThreadLocalElement;
import context.ExecutionContext;

public final class ContinuationStack {
	public final Object[] values;
	public final ThreadLocalElement[] tasks;

	/**
	 * Two parallel arrays of the same capacity; the root argument is not stored.
	 */
	public ContinuationStack(final ExecutionContext root, final int capacity) {
		this.values = new Object[capacity];
		this.tasks = new ThreadLocalElement[capacity];
	}
}
