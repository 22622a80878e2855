/*
 * Callback contract: the implementer receives a LocationClient through dispatch.
 */
package app.actions;

import client.LocationClient;

public interface ActionListener {
	void dispatch(LocationClient client);
}
