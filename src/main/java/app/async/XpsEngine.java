package app.async;

import java.util.Collections;
import java.util.List;

import app.location.LocationFix;
import app.metrics.PeriodicRemoteLocation;
import app.scheduling.ActivityUtils;
import device.DeviceState;
import logging.Logger2;
import platform.Context2;
import positioning.Deserializer;

/**
 * The XPS engine of BackgroundLocationProvider: it holds the request it runs and the newest scans
 * handed to it while the request runs. Aborting ends the request and tells its listener.
 */
public final class XpsEngine {
    public final Logger2 logger = new Logger2("WPS.API.v2.XpsEngine");
    public final Context2 context;
    public final ActivityUtils scheduler;
    public final XpsScanner scanner;
    public final DeviceState deviceState;
    public final Deserializer deserializer;
    public final PeriodicRemoteLocation remoteClient;
    public LocationRequest request;
    public List wifiScans = Collections.emptyList();
    public List beacons = Collections.emptyList();
    public List devices = Collections.emptyList();
    public LocationFix lastError;

    public XpsEngine(Context2 context, ActivityUtils scheduler, XpsScanner scanner, DeviceState deviceState,
            Deserializer deserializer, PeriodicRemoteLocation remoteClient) {
        this.context = context;
        this.scheduler = scheduler;
        this.scanner = scanner;
        this.deviceState = deviceState;
        this.deserializer = deserializer;
        this.remoteClient = remoteClient;
    }

    public final synchronized boolean isRunning() {
        return request != null;
    }

    /** Ends the running request; its listener hears onReset. Does nothing when none runs. */
    public final void abort() {
        LocationRequest running;
        synchronized (this) {
            running = request;
            request = null;
        }
        if (running == null) {
            logger.log(4, "not running");
            return;
        }
        logger.log(2, "aborting");
        running.provider.onReset();
    }

    public final synchronized void onScanResults(List results) {
        wifiScans = results;
    }

    public final synchronized void onBeaconsFound(List found) {
        beacons = found;
    }

    public final synchronized void onDeviceFound(List found) {
        devices = found;
    }

    public final synchronized void onError(LocationFix result) {
        lastError = result;
    }
}
