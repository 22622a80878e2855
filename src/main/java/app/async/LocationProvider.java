/*
 * Runs one location request at a time by handing it to a BackgroundLocationProvider and relaying
 * scan callbacks to it. A request runs while the request field is non-null: start sets it and
 * complete clears it. Callbacks that arrive while it is null are logged as late and dropped. start
 * passes on a copy of the request whose listener is this class's own ListenerDispatcher, while
 * complete calls onReset on the caller's original listener. The class also keeps the latest
 * barometer sample and a TopicOperationQueue keyed baro_altitude, which abortRequest uses to
 * cancel a pending remote request.
 */
package app.async;

import device.DeviceState;
import app.model.BaroCalibration;
import app.model.BaroListener;
import app.model.BaroReader;
import app.model.BaroSample;
import app.model.TopicOperationQueue;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.metrics.PeriodicRemoteLocation;
import platform.Context2;
import app.scheduling.ActivityUtils;
import app.telemetry.GeoFencingState;
import app.wifi.RemoteAbortTask;
import logging.Logger2;
import positioning.Deserializer;

import java.util.List;

public final class LocationProvider implements ProviderApi, BaroListener {
    public final ActivityUtils scheduler;
    /**
     * Non-null exactly while a request runs; isRunning reads it and every scan callback checks it.
     */
    public LocationRequest request;
    public final XpsScanner cellSession;
    public final BaroCalibration gpsListener;
    public final BackgroundLocationProvider xyProvider;
    /**
     * Given as the listener of every request handed to xyProvider, in place of the caller's.
     */
    public final ListenerDispatcher listener = new ListenerDispatcher(3, this);
    public final Logger2 logger = new Logger2("WPS.API.v2.ZLocationProvider");
    public final BaroReader altitudeReader;
    public LocationFix lastLocation;
    /**
     * Latest reading from the barometer, replaced by each onSample call.
     */
    public BaroSample baroReading;
    public final TopicOperationQueue baroClient;
    /**
     * Reset by start; when true, abortRequest also cancels the remote request through baroClient
     * and completes at once.
     */
    public boolean remoteRequestPending;

    public LocationProvider(Context2 context, ActivityUtils scheduler, XpsScanner xpsScanner, DeviceState deviceState, BaroCalibration baroCalibration, Deserializer deserializer, PeriodicRemoteLocation remoteLocationManager, GeoFencingState geoFencingState) {
        this.scheduler = scheduler;
        this.cellSession = xpsScanner;
        this.gpsListener = baroCalibration;
        this.xyProvider = new BackgroundLocationProvider(context, scheduler, xpsScanner, deviceState, deserializer, remoteLocationManager, geoFencingState);
        this.altitudeReader = new BaroReader(context, this, scheduler);
        // The queue is set up field by field. Its key is formatted into baro_altitude, and its
        // separator holds the scheduler, which abortRequest casts back to ActivityUtils.
        TopicOperationQueue queue = new TopicOperationQueue();
        queue.prefs = new Logger2("WPS.API.BaroAltitudeClient");
        queue.key = String.format("%s_%s", "baro", "altitude");
        queue.separator = scheduler;
        queue.queue = this;
        queue.executor = context;
        this.baroClient = queue;
    }

    @Override // app.async.ScanCallback
    public final void onError(LocationFix location) {
        // Same late-callback guard as the other scan callbacks: forwarded to xyProvider only while
        // a request runs.
        if (!isRunning()) {
            this.logger.log(5, "not running - late callback", new Object[0]);
        } else {
            this.xyProvider.onError(location);
        }
    }

    @Override // app.async.ProviderApi
    public final void abort() {
        abortRequest();
    }

    @Override // app.async.ScanCallback
    public final void onScanResults(List list) {
        if (!isRunning()) {
            this.logger.log(5, "not running - late callback", new Object[0]);
        } else {
            this.xyProvider.onScanResults(list);
        }
    }

    @Override // app.async.ScanCallback
    public final void onFilterUpdate(List list) {
        if (!isRunning()) {
            this.logger.log(5, "not running - late callback", new Object[0]);
        } else {
            this.xyProvider.onFilterUpdate(list);
        }
    }

    @Override // app.async.ProviderApi
    public final boolean isActive() {
        return this.xyProvider.isActive();
    }

    @Override // app.async.ProviderApi
    public final void start(LocationRequest request) {
        if (isRunning()) {
            this.logger.log(4, "already running");
            return;
        }
        Logger2 log = this.logger;
        if (log.isLoggable(2)) {
            log.log(2, "request: " + request);
        }
        // request is stored before validation, so the failure branch below must clear it again to
        // leave isRunning false.
        this.request = request;
        this.remoteRequestPending = false;
        // Remote lookup is turned off for altitude requests in the copy that is passed on.
        boolean remote = request.remote && !request.altitude;
        long period = request.periodMs;
        long timeout = request.timeoutMs;
        boolean local = request.local;
        boolean emergency = request.emergency;
        AddressFlags remoteLookup = request.remoteLookup;
        boolean altitude = request.altitude;
        boolean powerSaving = request.powerSaving;
        boolean externalTrigger = request.externalTrigger;
        ListenerDispatcher dispatcher = this.listener;
        // A negative period or timeout is rejected; for example, period 0 with timeout 30000
        // starts, while period -1 throws IllegalArgumentException.
        if (dispatcher != null && period >= 0 && timeout >= 0) {
            this.xyProvider.start(new LocationRequest(dispatcher, period, timeout, remote, local, emergency, remoteLookup, altitude, powerSaving, externalTrigger, 0));
        } else {
            this.request = null;
            throw new IllegalArgumentException("listener, period and timeout must be set");
        }
    }

    @Override // app.async.ScanCallback
    public final void onBeaconsFound(List list) {
        if (!isRunning()) {
            this.logger.log(5, "not running - late callback", new Object[0]);
        } else {
            this.xyProvider.onBeaconsFound(list);
        }
    }

    @Override // app.model.BaroListener
    public final void onSample(BaroSample reading) {
        this.logger.log(2, "baro reading updated: " + reading, new Object[0]);
        this.baroReading = reading;
    }

    public final boolean isRunning() {
        return this.request != null;
    }

    @Override // app.async.ScanCallback
    public final void onDeviceFound(List list) {
        if (!isRunning()) {
            this.logger.log(5, "not running - late callback", new Object[0]);
        } else {
            this.xyProvider.onDeviceFound(list);
        }
    }

    public final void onUserCallback(int result) {
        // Result 2 aborts; otherwise the request completes only once xyProvider holds no request
        // of its own.
        if (result == 2) {
            this.logger.log(2, "user callback returned WPS_STOP - aborting");
            abortRequest();
        } else if (!this.xyProvider.hasRequest()) {
            this.logger.log(2, "XY provider is not running - stopping");
            complete();
        } else {
            this.logger.log(2, "XY provider is running - waiting for next update");
        }
    }

    public final void abortRequest() {
        if (!isRunning()) {
            return;
        }
        this.logger.log(2, "aborting", new Object[0]);
        // Without a pending remote request, the request stays running after xyProvider.abort until
        // complete is called, for example from onUserCallback.
        this.xyProvider.abort();
        if (this.remoteRequestPending) {
            this.logger.log(2, "aborting an ongoing remote request");
            TopicOperationQueue queue = this.baroClient;
            ((ActivityUtils) queue.separator).execute(new RemoteAbortTask(1, queue));
            this.remoteRequestPending = false;
            complete();
        }
    }

    public final void complete() {
        if (!isRunning()) {
            return;
        }
        this.logger.log(2, "completing", new Object[0]);
        this.logger.error("stopping baro reader");
        // The baro reader is stopped before onReset, and request is cleared last because onReset
        // is reached through it; a second complete returns early.
        this.altitudeReader.stop();
        this.request.provider.onReset();
        this.request = null;
    }
}
