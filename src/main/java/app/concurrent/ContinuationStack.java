/*
 * Holds two parallel fixed-size arrays of the given capacity: one for plain values and one for
 * thread context elements.
 */
package app.concurrent;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationStack {
	public final Object[] values;
	public final ThreadContextElement[] tasks;

	public ContinuationStack(final CoroutineContext root, final int capacity) {
		this.values = new Object[capacity];
		this.tasks = new ThreadContextElement[capacity];
	}
}
