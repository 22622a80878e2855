/*
 * Runs one location request at a time on top of an XpsEngine. start queues a DeferredAction on the
 * task scheduler, and each alarm wake-up re-posts that same action. Scan, beacon and error
 * callbacks reach the engine only while it is running. abort either asks a running engine to stop,
 * setting aborting, or calls complete directly. complete cancels the posted action and the alarm,
 * notifies the request's listener and clears all per-request state, after which a new start is
 * accepted.
 */
package app.async;

import android.util.Log;

import java.util.List;

import app.scheduling.ActivityUtils;
import app.location.LocationFix;
import app.telemetry.GeoFencingState;
import app.wakelock.AlarmScheduler;
import app.util.Receiver;
import app.util.Sender;
import app.time.ElapsedTime;
import app.metrics.PeriodicRemoteLocation;
import positioning.Deserializer;
import device.DeviceState;
import platform.Context2;
import logging.Logger2;

public final class BackgroundLocationProvider implements ProviderApi, Receiver {
    public final ListenerDispatcher listener = new ListenerDispatcher(0, this);
    public final Logger2 log = new Logger2("WPS.API.v2.BackgroundLocationProvider");
    public final ActivityUtils scheduler;
    public final AlarmScheduler alarm;
    public final GeoFencingState observer;
    public final XpsEngine xpsEngine;

    /**
     * Non-null exactly while a request is active; hasRequest tests this, so start refuses a second
     * request, and abort and complete do nothing without one.
     */
    public LocationRequestListener activeRequest;
    public long intervalMillis;
    public int fixCount;
    public ElapsedTime lastFix;
    /**
     * Volatile so that a write from start or complete is seen by accept on any thread; null means
     * nothing is scheduled.
     */
    public volatile DeferredAction scheduledTask;
    public boolean aborting;

    public BackgroundLocationProvider(Context2 context, ActivityUtils taskScheduler,
            XpsScanner scannerApi, DeviceState deviceState, Deserializer deserializer,
            PeriodicRemoteLocation remoteClient, GeoFencingState observer) {
        scheduler = taskScheduler;
        // This object is registered as the named alarm's receiver on the next line, which is how
        // alarm events reach accept.
        alarm = AlarmScheduler.create(context, "SkyhookAlarm.XPS");
        alarm.addReceiver(this);
        this.observer = observer;

        xpsEngine = new XpsEngine(context, taskScheduler, scannerApi, deviceState, deserializer,
                remoteClient);
    }

    @Override
    public final void start(LocationRequest request) {
        if (hasRequest()) {
            log.log(Log.INFO, "already running");
        } else {
            if (log.isLoggable(Log.VERBOSE))
                log.log(Log.VERBOSE, "request: " + request);
            // Background requests fire at once and then repeat every periodMs; other requests wait
            // periodMs once and keep an interval of 0. For periodMs 60000, background gives
            // firstDelay 0 and intervalMillis 60000, while foreground gives 60000 and 0.
            long firstDelay = (request.isBackground()) ? 0L : request.periodMs;
            intervalMillis = (request.isBackground()) ? request.periodMs : 0L;
            activeRequest = request.provider;
            scheduledTask = new DeferredAction(this, request, firstDelay, 0);
            aborting = false;
            log.log(Log.VERBOSE, "scheduling first");
            scheduler.post("bgLocation.first", scheduledTask);
        }
    }

    @Override
    public final void abort() {
        if (hasRequest()) {
            log.log(Log.VERBOSE, "aborting");
            if (xpsEngine.isRunning()) {
                log.log(Log.VERBOSE, "aborting xps");
                // complete is not called on this path; aborting stays true until complete clears
                // it.
                aborting = true;
                xpsEngine.abort();
            } else {
                log.log(Log.VERBOSE, "xps is not running - completing");
                complete();
            }
        }
    }

    @Override
    public final void accept(Sender alarmManagerWrapper) {
        // Reading the volatile field once means the null check and the post use the same action
        // even if complete clears the field in between.
        final DeferredAction deployment = scheduledTask;
        if (deployment != null) {
            log.log(Log.VERBOSE, "woke up to alarm - scheduling next location");
            scheduler.post("bgLocation.onEvent", deployment);
        }
    }

    @Override
    public final void onBeaconsFound(List positionSamples) {
        // Results that arrive while the engine is idle are dropped, not queued.
        if (xpsEngine.isRunning()) {
            xpsEngine.onBeaconsFound(positionSamples);
        }
    }

    @Override
    public final void onDeviceFound(List beaconDevices) {
        if (xpsEngine.isRunning()) {
            xpsEngine.onDeviceFound(beaconDevices);
        }
    }

    @Override
    public final void onFilterUpdate(List measuredBleBeacons) {
        if (xpsEngine.isRunning()) {
            xpsEngine.getClass();
        }
    }

    @Override
    public final void onScanResults(List detectedAps) {
        if (xpsEngine.isRunning()) {
            xpsEngine.onScanResults(detectedAps);
        }
    }

    @Override
    public final void onError(LocationFix networkError) {
        if (xpsEngine.isRunning()) {
            xpsEngine.onError(networkError);
        }
    }

    @Override
    public final boolean isActive() {
        return xpsEngine.isRunning();
    }

    public final void complete() {
        if (!hasRequest())
            return;

        log.log(Log.VERBOSE, "completing");
        // Cancelling uses scheduledTask, so it must happen before that field is set to null below.
        scheduler.cancel(scheduledTask);
        alarm.cancel();
        // The listener is notified before the reference is dropped; hasRequest is false
        // afterwards, so onReset runs at most once per request.
        activeRequest.onReset();
        activeRequest = null;
        intervalMillis = 0L;
        fixCount = 0;
        lastFix = null;
        scheduledTask = null;
        aborting = false;
    }

    public final boolean hasRequest() {
        return activeRequest != null;
    }
}
