/*
 * Exposes the given ElapsedTime as a Ranked value, returned unchanged by rank().
 */
package app.wifi2;

import app.time.ElapsedTime;
import app.time.Ranked;

public final class LocationDelegate implements Ranked {
	public final ElapsedTime delegate;

	@Override
	public final ElapsedTime rank() {
		return delegate;
	}

	public LocationDelegate(ElapsedTime holder) {
		this.delegate = holder;
	}
}
