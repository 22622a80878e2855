/*
 * Abstract action with a fixed start and end integer set once in the constructor; each subclass
 * supplies apply for a LocationClient.
 */
package app.actions;

import client.LocationClient;

public abstract class BaseAction {

	public final int rangeStart;
	public final int rangeEnd;

	public BaseAction(int rangeStart, int rangeEnd) {
		this.rangeStart = rangeStart;
		this.rangeEnd = rangeEnd;
	}

	public abstract void apply(LocationClient builder);
}
