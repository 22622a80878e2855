/*
 * Pushes new location-permission flags into the scanners behind the dispatcher's listener. run()
 * casts that listener to XpsScanner and logs the flags. Wifi and GPS scanners change only when
 * ready and their flag differs, which then restarts scanning or tracking.
 */
package app.async;

import app.collect.EventDispatcher;

public final class AllowedStateUpdater implements Runnable {
	public final EventDispatcher service;
	public final boolean wifiAllowed;
	public final boolean gpsAllowed;

	public AllowedStateUpdater(EventDispatcher service, boolean wifiAllowed, boolean gpsAllowed) {
		this.service = service;
		this.wifiAllowed = wifiAllowed;
		this.gpsAllowed = gpsAllowed;
	}

	@Override
	public final void run() {
		final XpsScanner xps = (XpsScanner) service.listener;
		if (xps.log.isLoggable(2) && xps.isInternalLogEnabled()) {
			xps.log.log(2, "location settings: nlp=%s, gps=%s", wifiAllowed, gpsAllowed);
		}
		if (xps.wifiScanner.isWifiCreated() && xps.wifiScanner.wifiAllowed != wifiAllowed) {
			xps.wifiScanner.logger.log(2, "wifi allowed state changed: " + wifiAllowed);
			xps.wifiScanner.wifiAllowed = wifiAllowed;
			xps.wifiScanner.updateScanning();
		}
		// Cell and BLE get the wifi flag on every run. IMU follows the wifi flag too, re-applying
		// state only when it changes.
		xps.cellScanner.setAllowed(wifiAllowed);
		xps.bleScanner.setAllowed(wifiAllowed);
		if (xps.gpsScanner.isProviderReady() && xps.gpsScanner.allowed != gpsAllowed) {
			xps.gpsScanner.logger.log(2, "gps allowed state changed: " + gpsAllowed);
			xps.gpsScanner.allowed = gpsAllowed;
			xps.gpsScanner.updateTracking();
		}
		if (xps.imuScanner.allowed != wifiAllowed) {
			xps.imuScanner.logger.log(2, "IMU allowed state changed: " + wifiAllowed);
			xps.imuScanner.allowed = wifiAllowed;
			xps.imuScanner.applyState();
		}
	}
}
