/*
 * Drives one Android GPS location provider between active updates, passive updates and stopped,
 * and reports how good the fixes are to a GpsListener. requestTracking stores the wanted period in
 * periodMs, and every state change ends in updateTracking. updateTracking either starts active
 * updates at that period and sets status PENDING, switches the provider to passive updates and
 * sets INACTIVE, or stops it, cancels the delayed checks and sets INACTIVE. Each provider event
 * reaches accept, which posts a kind 0 GpsFixTask to the scheduler. That task grades the fix and
 * schedules the delayed tasks held in fixCheck, coverageCheck and passiveCheck, which call back
 * into setStatus and onGpsNeeded. The public flags allowed, enabled and needed gate both tracking
 * paths, and a change to them reaches the provider only when updateTracking next runs.
 */
package app.async;

import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import app.collect.Scheduler;
import app.location.TunableConfig;
import platform.Context2;
import app.scheduling.ActivityUtils;
import app.task.HandlerThreads;
import app.tasks.CellUpdateTask;
import app.util.LocationResult;
import app.util.Receiver;
import app.util.Sender;
import app.wifi.WifiUtils;
import location.provider.AndroidLocationProvider;
import location.provider.GnssMeasurementsListener;
import location.provider.GnssStatusListener;
import location.provider.GpsStatusListener;
import location.provider.LocationProviderException;
import location.provider.ProviderSettings;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public final class GpsAdapter implements Receiver {
    /**
     * Combined with enabled and a non-null provider in isUsable; when false, updateTracking takes
     * the stop path instead of starting either mode.
     */
    public boolean allowed;
    public final GpsListener listener;
    /**
     * Null until requestTracking runs, which makes updateTracking report INACTIVE without touching
     * the provider; -1 selects passive mode, and any value of zero or more is the active update
     * period in milliseconds.
     */
    public Long periodMs;
    /**
     * Last status given to the listener; setStatus compares against it so a repeated value is not
     * re-sent, and GpsFixTask skips grading while it is INACTIVE.
     */
    public FixStatus status;
    public boolean enabled = true;
    /**
     * When false, updateTracking stops the provider even though GPS is usable; onGpsNeeded is the
     * shown path that sets it back to true.
     */
    public boolean needed = true;
    /**
     * Kind 1 task that promotes status to GOOD_FIX after a delay, unless a worse fix cancels it
     * before it runs.
     */
    public final GpsFixTask fixCheck = new GpsFixTask(this, 1);
    /**
     * Kind 2 task, restarted on every graded fix, that sets OUT_OF_COVERAGE when no valid fix
     * arrives within NoScanCoverageTimeout.
     */
    public final GpsFixTask coverageCheck = new GpsFixTask(this, 2);
    /**
     * Kind 3 task that marks GPS as needed after a delay; onGpsNeeded and the stop path in
     * updateTracking cancel it.
     */
    public final GpsFixTask passiveCheck = new GpsFixTask(this, 3);
    public final Logger2 logger = new Logger2("WPS.API.v2.GpsAdapter");
    /**
     * Fixed at construction; when true, requestTracking turns every period into -1, so the active
     * path is never taken.
     */
    public final boolean passiveOnly;
    public final ActivityUtils scheduler;
    /**
     * Null when construction failed; isProviderReady is then false, so requestTracking and
     * onGpsNeeded do nothing and isUsable returns false.
     */
    public final AndroidLocationProvider gpsProvider;

    public GpsAdapter(Context2 context, GpsListener gpsListener, ActivityUtils scheduler, boolean passiveOnly) {
        this.listener = gpsListener;
        this.scheduler = scheduler;
        this.allowed = true;
        this.enabled = true;
        this.needed = true;
        this.passiveOnly = passiveOnly;
        this.status = FixStatus.INACTIVE;
        AndroidLocationProvider provider = null;
        try {
            // Provider construction is serialized on the ProviderSettings class lock, so adapters
            // built on different threads create their providers one at a time.
            synchronized (ProviderSettings.class) {
                provider = new AndroidLocationProvider(context);
            }
            // Without a listener the adapter never subscribes to provider events, so accept never
            // runs and no fix is graded or forwarded.
            if (gpsListener != null) {
                provider.addReceiver(this);
            }
            this.logger.log(2, "gps created");
        } catch (LocationProviderException e) {
            this.logger.logThrowable(5, "failed to create gps", e);
            // A failed provider leaves gpsProvider null, and the adapter stays INACTIVE and
            // ignores tracking requests.
            provider = null;
        }
        this.gpsProvider = provider;
        this.logger.log(2, "gps: " + (passiveOnly ? "passive" : "active"));
    }

    public final void setStatus(FixStatus fixStatus) {
        // The listener hears only real changes; for example, two PENDING calls in a row produce a
        // single onStatus.
        if (this.status == fixStatus) {
            return;
        }
        this.logger.log(2, "status changed to: " + fixStatus, new Object[0]);
        this.status = fixStatus;
        GpsListener gpsListener = this.listener;
        if (gpsListener != null) {
            gpsListener.onStatus(fixStatus);
        }
    }

    public final void requestTracking(long period) {
        // The requested period is normalized into periodMs and tracking is applied again. For
        // example, 1000 gives active tracking every 1000 ms unless passiveOnly is set, while -5,
        // or any period under passiveOnly, stores -1.
        if (!isProviderReady()) {
            return;
        }
        this.logger.log(2, WifiUtils.concatLong("requested tracking with period: ", period), new Object[0]);
        if (period < 0) {
            this.logger.log(2, "switching to passive mode");
            this.periodMs = -1L;
        } else if (this.passiveOnly) {
            this.logger.log(2, "enforcing passive mode");
            this.periodMs = -1L;
        } else {
            this.logger.log(2, "allowing active mode");
            this.periodMs = Long.valueOf(period);
        }
        updateTracking();
    }

    public final void onGpsNeeded() {
        // Acts only on a change from not needed to needed. It cancels the delayed passiveCheck so
        // that task does not fire as well, then applies tracking again.
        if (isProviderReady() && !this.needed) {
            this.logger.log(2, "gps needed state changed: true", new Object[0]);
            this.needed = true;
            this.scheduler.cancel(this.passiveCheck);
            updateTracking();
        }
    }

    public final boolean isUsable() {
        // True only when a provider exists and both enabled and allowed hold; the log line depends
        // on which check failed, and a missing provider logs nothing.
        boolean usable = false;
        boolean readyAndEnabled = isProviderReady() && this.enabled;
        Logger2 log = this.logger;
        if (!readyAndEnabled) {
            if (isProviderReady()) {
                log.verbose("gps is not enabled");
            }
        } else if (!this.allowed) {
            log.log(4, "gps is not allowed");
        } else {
            usable = true;
        }
        return usable;
    }

    public final boolean isProviderReady() {
        return this.gpsProvider != null;
    }

    public final void updateTracking() {
        boolean usable;
        // Nothing else reconfigures the provider, so this must run after any change to periodMs or
        // the flags; with no request yet it only reports INACTIVE.
        if (this.periodMs == null) {
            setStatus(FixStatus.INACTIVE);
            return;
        }
        // Tracking goes ahead only if GPS is both usable and needed; otherwise control falls
        // through to the stop branch at the end.
        if (isUsable()) {
            if (this.needed) {
                usable = true;
            } else {
                this.logger.verbose("gps is not needed", new Object[0]);
                usable = false;
            }
        } else {
            usable = false;
        }
        if (usable) {
            this.logger.log(2, "starting/resuming tracking (gps is permitted)");
            long longValue = this.periodMs.longValue();
            // A period of zero or more selects active updates; the -1 stored by requestTracking
            // falls through to the passive branch.
            if (longValue >= 0) {
                this.logger.log(2, WifiUtils.concatLong("starting tracking with period: ", longValue));
                AndroidLocationProvider provider = this.gpsProvider;
                // The provider's interval, distance and mode fields are read and written only
                // under its lock in this method.
                synchronized (provider) {
                    if (longValue < 0) {
                        throw new IllegalArgumentException("invalid period: " + longValue);
                    }
                    boolean unchanged = false;
                    // A request with the same interval and a min distance within 0.1 of zero is
                    // skipped, so repeated updateTracking calls don't register the listeners
                    // again.
                    if (longValue == provider.updateIntervalMs) {
                        float distance = provider.minDistanceM;
                        if (0.0f == distance || Math.abs(0.0f - distance) < 0.1f) {
                            provider.logger.log(2, "tracking parameters haven't changed");
                            unchanged = true;
                        }
                    }
                    if (!unchanged) {
                        if (provider.isDiagnosticsEnabled()) {
                            EventLog.record(EventPayloads.gpsTracking(true, "aosp_active", longValue, 0.0f));
                        }
                        try {
                            String providerName = provider.providerName;
                            LocationManager manager = provider.locationManager;
                            Scheduler mainThread = HandlerThreads.shared;
                            Looper looper = mainThread.getLooper();
                            // Updates go to the provider on the shared handler thread's looper,
                            // with no distance filter.
                            manager.requestLocationUpdates(providerName, longValue, 0.0f, provider, looper);
                            if (provider.logger.isLoggable(2)) {
                                provider.logger.log(2, "started tracking %s with period %d and min distance %.1f", providerName, longValue, 0.0f);
                            }
                            GpsStatusListener statusListener = provider.gpsStatusListener;
                            // The satellite status listener is added at most once, as tracked by
                            // its listening flag. The add runs on the shared handler thread, and
                            // this thread blocks up to 2 seconds for the result. A timeout or
                            // failure leaves listening false, so the next start tries again.
                            if (statusListener != null && !statusListener.listening) {
                                try {
                                    CellUpdateTask addListenerTask = new CellUpdateTask(2, statusListener);
                                    FutureTask future = new FutureTask(addListenerTask);
                                    // when posting fails there is no future to wait on and the failure is logged below
                                    statusListener.listening = (Boolean) (((Handler) mainThread.handler).post(future) ? future : null).get(2L, TimeUnit.SECONDS);
                                    if (statusListener.listening) {
                                        statusListener.logger.log(2, "added gps status (satellite) listener");
                                    } else {
                                        statusListener.logger.log(4, "couldn't add gps status listener (returned false)");
                                    }
                                } catch (Throwable e) {
                                    statusListener.logger.logThrowable(4, "couldn't add gps status listener", e);
                                }
                            }
                            GnssStatusListener gnssStatusListener = provider.gnssStatusListener;
                            if (gnssStatusListener != null) {
                                // GNSS status and measurement callbacks each get a new Handler
                                // over the same shared looper.
                                provider.locationManager.registerGnssStatusCallback(gnssStatusListener, new Handler(HandlerThreads.shared.getLooper()));
                            }
                            GnssMeasurementsListener measurementsListener = provider.gnssMeasurementsListener;
                            if (measurementsListener != null) {
                                provider.locationManager.registerGnssMeasurementsCallback(measurementsListener, new Handler(HandlerThreads.shared.getLooper()));
                            }
                            // The new parameters are stored only after every registration step
                            // succeeded, so a failure keeps the old values and the next call
                            // retries instead of hitting the unchanged check.
                            provider.updateIntervalMs = longValue;
                            provider.minDistanceM = 0.0f;
                            provider.passiveMode = false;
                        } catch (Throwable e) {
                            provider.logger.logThrowable(3, "couldn't get location updates for provider " + provider.providerName, e);
                        }
                    }
                }
                // PENDING lasts until GpsFixTask grades a fix.
                setStatus(FixStatus.PENDING);
                return;
            }
            this.logger.log(2, "starting tracking in passive mode");
            AndroidLocationProvider provider = this.gpsProvider;
            synchronized (provider) {
                // The switch happens once per stay in passive mode, and only for a provider named
                // gps when the system offers a passive provider; otherwise the provider is left as
                // it is.
                if (!provider.passiveMode && "gps".equals(provider.providerName) && provider.locationManager.getProvider("passive") != null) {
                    try {
                        // Active updates are stopped first so they don't keep running next to the
                        // passive request.
                        provider.stop();
                        provider.logger.log(2, "switching to power saving mode");
                        if (provider.isDiagnosticsEnabled()) {
                            EventLog.record(EventPayloads.gpsTracking(true, "aosp_passive", null, null, new LocationResult[0]));
                        }
                        // Period and min distance for passive updates are read from the tunables
                        // PassiveGpsPeriod and PassiveGpsDistanceThreshold.
                        long passivePeriod = TunableConfig.getLong("PassiveGpsPeriod", 0L, 0L, 3600000L);
                        float distanceThreshold = TunableConfig.getFloat("PassiveGpsDistanceThreshold", 0.0f, 1000.0f);
                        LocationManager manager = provider.locationManager;
                        Scheduler mainThread = HandlerThreads.shared;
                        manager.requestLocationUpdates("passive", passivePeriod, distanceThreshold, provider, mainThread.getLooper());
                        if (provider.logger.isLoggable(2)) {
                            provider.logger.log(2, "started tracking %s with period %d and min distance %.1f", "passive", passivePeriod, distanceThreshold);
                        }
                        GpsStatusListener statusListener = provider.gpsStatusListener;
                        if (statusListener != null && !statusListener.listening) {
                            try {
                                CellUpdateTask addListenerTask = new CellUpdateTask(2, statusListener);
                                FutureTask future = new FutureTask(addListenerTask);
                                // when posting fails there is no future to wait on and the failure is logged below
                                statusListener.listening = (Boolean) (((Handler) mainThread.handler).post(future) ? future : null).get(2L, TimeUnit.SECONDS);
                                if (statusListener.listening) {
                                    statusListener.logger.log(2, "added gps status (satellite) listener");
                                } else {
                                    statusListener.logger.log(4, "couldn't add gps status listener (returned false)");
                                }
                            } catch (Throwable e) {
                                statusListener.logger.logThrowable(4, "couldn't add gps status listener", e);
                            }
                        }
                        GnssStatusListener gnssStatusListener = provider.gnssStatusListener;
                        if (gnssStatusListener != null) {
                            provider.locationManager.registerGnssStatusCallback(gnssStatusListener, new Handler(HandlerThreads.shared.getLooper()));
                        }
                        GnssMeasurementsListener measurementsListener = provider.gnssMeasurementsListener;
                        if (measurementsListener != null) {
                            provider.locationManager.registerGnssMeasurementsCallback(measurementsListener, new Handler(HandlerThreads.shared.getLooper()));
                        }
                        // Set only after every step succeeded; the check above reads it so the
                        // switch is not repeated.
                        provider.passiveMode = true;
                    } catch (Throwable e) {
                        provider.logger.logThrowable(2, "couldn't switch to power saving mode", e);
                    }
                }
            }
            // Passive mode still reports INACTIVE, so GpsFixTask forwards passive fixes without
            // grading them or scheduling status checks.
            setStatus(FixStatus.INACTIVE);
            return;
        }
        // GPS is not usable or not needed, so the provider is stopped and all three delayed checks
        // are cancelled so none can change the status afterwards.
        this.logger.log(2, "pausing tracking (gps is not permitted)");
        this.logger.log(2, "stopping tracking", new Object[0]);
        this.gpsProvider.stop();
        ActivityUtils scheduler = this.scheduler;
        scheduler.cancel(this.fixCheck);
        scheduler.cancel(this.coverageCheck);
        scheduler.cancel(this.passiveCheck);
        setStatus(FixStatus.INACTIVE);
    }

    @Override // app.util.Receiver
    public final void accept(Sender event) {
        // Each provider event posts a new kind 0 GpsFixTask tagged gps.fix, so grading runs on the
        // scheduler and not inside the provider's callback.
        this.logger.error("received event from gps", new Object[0]);
        GpsFixTask fixTask = new GpsFixTask(this, 0);
        this.scheduler.postTagged("gps.fix", fixTask);
    }
}
