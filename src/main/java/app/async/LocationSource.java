/*
 * Names six kinds of source a location can come from.
 */
package app.async;

public enum LocationSource {
	WIFI, RTT, BLE, CELL, GNSS, IMU
}
