package app.wifi;

import app.time.SortComparator;

/** Common interface for AP and WiFi peer info containers. */
public interface PeerInfo {
	/** MAC address of the peer. */
	MacAddress2 getMacAddress();

	/**
	 * Shared constant, created once when the interface is initialized.
	 */
	SortComparator DEFAULT_CONFIG = new SortComparator(1);
}
