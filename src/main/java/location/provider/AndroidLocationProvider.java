/*
 * Wraps the platform "gps" location provider as a fix source. The constructor gets the
 * LocationManager, checks that the provider exists and may be used, creates the optional satellite
 * and GNSS logging listeners and reads the filter limits. onLocationChanged converts each platform
 * Location through convertLocation. It drops invalid, mock-mismatched, throttled, repeated,
 * non-gps and short-lived zero-satellite fixes, stores the accepted fix in lastLocation and
 * notifies listeners. Tracking state lives in updateIntervalMs and pendingStart: start() sets the
 * pending flag, and stop() unregisters the listeners and resets both.
 */
package location.provider;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import app.location.LocationFix;
import app.location.TunableConfig;
import app.time.ElapsedTime;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.json.JsonUtils;
import logging.EventLog;
import logging.EventPayloads;
import logging.Logger2;
import platform.Context2;
import app.net2.AlarmQueue;
import request.LocationRequestFactory;
import app.text.StringFormat;

public final class AndroidLocationProvider extends ProviderSettings implements LocationFixSource, LocationListener {
    /**
     * Always set to "gps" by the constructor, so the provider-name checks in onLocationChanged
     * compare against that value.
     */
    public final String providerName;
    public final LocationManager locationManager;
    /**
     * Null unless the GpsStatusLogEnabled tunable is on; stop() checks for null before it
     * unregisters this listener.
     */
    public final GpsStatusListener gpsStatusListener;
    /**
     * Null unless GnssStatusLogEnabled is on, and the GNSS measurements listener below is null
     * unless GnssMeasurementLogEnabled is on; stop() unregisters each one only when it is
     * non-null.
     */
    public final GnssStatusListener gnssStatusListener;
    public final GnssMeasurementsListener gnssMeasurementsListener;
    /**
     * noSatIgnorePeriodMs is how long after a fix with satellites a zero-satellite fix is still
     * dropped; timeLogMinIntervalMs is the least gap between time events, and Long.MAX_VALUE turns
     * them off.
     */
    public final long
            noSatIgnorePeriodMs,
            timeLogMinIntervalMs;
    public final Logger2 logger = new Logger2("WPS.SPI.LocationProviderImpl");
    /**
     * When true, only mock-provider locations are accepted; when false, only real ones are.
     */
    public final boolean mockLocationEnabled;
    /**
     * Satellite count filled into accepted mock fixes whose extras carry none.
     */
    public final int defaultMockSatelliteCount;
    public final Context2 environment;

    /**
     * -1 marks that no updates are requested; any value above -1 makes isUpdatesRequested true.
     */
    public long updateIntervalMs;
    public float minDistanceM;

    /**
     * Set by start() and cleared by stop(); it keeps isTracking true before updates are requested.
     */
    public boolean pendingStart;

    /** Set once tracking has switched to the passive provider to save power (GpsAdapter). */
    public boolean passiveMode;

    /**
     * The last accepted fix, used by the repeated-time and zero-satellite checks; rejected fixes
     * never replace it.
     */
    public LocationFix lastLocation;
    /**
     * Arrival time of the last time event written; null until the first one, which lets that first
     * event through.
     */
    public ElapsedTime lastLogTime;

    /**
     * Throws LocationProviderException when the location service is unavailable or the gps
     * provider is absent or not permitted.
     */
    public AndroidLocationProvider(Context2 environment) throws LocationProviderException {
        this.environment = environment;
        updateIntervalMs = -1L;
        minDistanceM = 0.0F;
        pendingStart = false;

        providerName = "gps";
        locationManager = (LocationManager) environment.context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) throw new LocationProviderException("location not found");

        // The string comparison is always true, so only the tunable decides whether the legacy
        // status listener is created.
        if ("gps".equals("gps") && TunableConfig.getBoolean("GpsStatusLogEnabled", "", false)) {
            gpsStatusListener = new GpsStatusListener(locationManager, this);
        } else {
            gpsStatusListener = null;
        }
        if (TunableConfig.getBoolean("GnssStatusLogEnabled", "", false)) {
            gnssStatusListener = new GnssStatusListener();
        } else {
            gnssStatusListener = null;
        }
        if (TunableConfig.getBoolean("GnssMeasurementLogEnabled", "", false)) {
            gnssMeasurementsListener = new GnssMeasurementsListener();
        } else {
            gnssMeasurementsListener = null;
        }

        // getProviders(false) lists the providers this caller may access, enabled or not, and
        // getAllProviders lists every provider. So "gps" in the second list but not the first
        // means a permission gap, and absence from both means no such provider.
        if (!locationManager.getProviders(false).contains("gps")) {
            if (locationManager.getAllProviders().contains("gps")) {
                throw new LocationProviderException(StringFormat.concat("activity doesn't have permission to use provider ", "gps"));
            }
            throw new LocationProviderException(StringFormat.concat("no ", "gps", " provider available"));
        }

        Logger2 factoryLogger = new Logger2("WPS.SPI.LocationRequestFactory");
        LocationRequestFactory requestFactory = null;
        // A failure to build the request factory is logged and swallowed, leaving requestFactory
        // null. Missing classes or methods are logged by message only, and other throwables with
        // their stack.
        try {
            requestFactory = new LocationRequestFactory(factoryLogger);
        } catch (Throwable t) {
            if (factoryLogger.isLoggable(2)) {
                if (!(t instanceof ClassNotFoundException)
                        && !(t instanceof NoSuchMethodException)) {
                    factoryLogger.logThrowable(2, "exception in LocationRequestFactory", t);
                } else {
                    factoryLogger.log(2, t.getMessage() + " not found");
                }
            }
        }
        // Builds the requestLocationUpdates parameter list (request class, listener, looper) from
        // the request class the factory resolved.
        if (requestFactory != null) {
            Class<LocationManager> locationManagerClass = LocationManager.class;
            Class[] parameterTypes = {(Class) requestFactory.requestClass, LocationListener.class, Looper.class};
            new AlarmQueue(logger, locationManagerClass, "requestLocationUpdates", parameterTypes);
        }

        mockLocationEnabled = TunableConfig.getBoolean("MockLocationEnabled", "", false);
        noSatIgnorePeriodMs = TunableConfig.getLong("GpsNoSatIgnorePeriod", 2000L, 0L, 60000L);
        defaultMockSatelliteCount = TunableConfig.getInt(6, 0, 99, "DefaultMockGpsNsat");
        timeLogMinIntervalMs = TunableConfig.getLong("GpsTimeLogMinInterval", 60000L, 0L, Long.MAX_VALUE);
        TunableConfig.getBoolean("GpsHideFromAppOps", "xps.gps.hide_from_app_ops", true);
    }

    /**
     * Processes the given location, and returns the processed instance, or {@code null} if it should be ignored.
     */
    public final LocationFix convertLocation(Location location, ElapsedTime timing) {
        LocationFix returnedFix;
        // A location passes only when its mock flag equals mockLocationEnabled. For example, with
        // mock disabled, a mock location gives true != false and is dropped with "ignoring
        // location from mock provider".
        if (location.isFromMockProvider() == this.mockLocationEnabled) {
            LocationFix locationFix = null;
            double latitude = location.getLatitude();
            // Rejects NaN, infinite and exactly-zero coordinates, so a real reading at latitude
            // 0.0 is also treated as invalid.
            if (Double.isFinite(latitude) && latitude != 0.0d && Double.isFinite(location.getLongitude()) && location.getLongitude() != 0.0d) {
                LocationFix locationFix2 = new LocationFix();
                locationFix2.setLatitude(location.getLatitude());
                locationFix2.setLongitude(location.getLongitude());
                // The wall-clock time is copied only when positive, so a zero time leaves the fix
                // without one.
                if (location.getTime() > 0L) locationFix2.time = location.getTime();
                // The location's age in ms from the elapsed-realtime clocks backdates the fix
                // timing. For example, now at 5,000,000,000 ns and the location at 3,500,000,000
                // ns gives 1500, so timing is the arrival timestamp minus 1500.
                long millis = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L;
                locationFix2.timing = new ElapsedTime(timing.timestamp - millis);
                if (location.hasAccuracy()) {
                    Float valueOf = Float.valueOf(location.getAccuracy());
                    if (Float.isFinite(valueOf.floatValue())) {
                        // Accuracy is rounded to whole metres, so 4.5 becomes 5 and 4.4 becomes 4;
                        // each optional field below is copied only when present and finite.
                        locationFix2.setAccuracy(Math.round(valueOf.floatValue()));
                    }
                }
                if (location.hasAltitude()) {
                    Double valueOf2 = Double.valueOf(location.getAltitude());
                    if (Double.isFinite(valueOf2.doubleValue()))
                        locationFix2.altitude = valueOf2.doubleValue();
                }
                if (location.hasBearing()) {
                    Float valueOf3 = Float.valueOf(location.getBearing());
                    if (Float.isFinite(valueOf3.floatValue())) {
                        locationFix2.bearing = (double) valueOf3.floatValue();
                    }
                }
                if (location.hasSpeed()) {
                    Float valueOf4 = Float.valueOf(location.getSpeed());
                    if (Float.isFinite(valueOf4.floatValue())) {
                        locationFix2.speed = (double) valueOf4.floatValue();
                    }
                }
                if (location.hasVerticalAccuracy()) {
                    Float valueOf5 = Float.valueOf(location.getVerticalAccuracyMeters());
                    if (Float.isFinite(valueOf5.floatValue()))
                        locationFix2.altitudeAccuracy = valueOf5.floatValue();
                }
                if (location.hasSpeedAccuracy()) {
                    Float valueOf6 = Float.valueOf(location.getSpeedAccuracyMetersPerSecond());
                    if (Float.isFinite(valueOf6.floatValue())) {
                        locationFix2.speedAccuracy = (double) valueOf6.floatValue();
                    }
                }
                if (location.hasBearingAccuracy()) {
                    Float valueOf7 = Float.valueOf(location.getBearingAccuracyDegrees());
                    if (Float.isFinite(valueOf7.floatValue()))
                        locationFix2.bearingAccuracy = (double) valueOf7.floatValue();
                }
                Bundle extras = location.getExtras();
                if (extras != null) {
                    // the satellite count may be reported as an Integer or as a numeric String
                    Bundle extras1 = location.getExtras();
                    Integer satellites;
                    if (extras1 != null) {
                        Object value = extras1.get("satellites");
                        if (value instanceof Integer) {
                            satellites = (Integer) value;
                        } else if (value instanceof String) {
                            try {
                                satellites = Integer.parseInt((String) value);
                            } catch (NumberFormatException e) {
                                satellites = null;
                            }
                        } else {
                            satellites = null;
                        }
                    } else {
                        satellites = null;
                    }
                    if (satellites != null) locationFix2.satelliteCount = satellites.intValue();
                    // The ap, cell and lac counts are read only when the extras carry an
                    // xpsVersion key, and only Integer values are taken.
                    if (extras.containsKey("xpsVersion")) {
                        Object obj = extras.get("aps");
                        Integer num = obj instanceof Integer ? (Integer) obj : null;
                        Object obj2 = extras.get("cells");
                        Integer num2 = obj2 instanceof Integer ? (Integer) obj2 : null;
                        Object obj3 = extras.get("lacs");
                        if (num != null) {
                            locationFix2.setApCount(num);
                        }
                        if (num2 != null) {
                            locationFix2.setCellCount(num2);
                        }
                        if (obj3 instanceof Integer) locationFix2.lacCount = ((Integer) obj3).intValue();
                    }
                    // Copies the extras in key order into an unmodifiable map. Nulls, Strings,
                    // Numbers and Booleans are kept as they are, and any other value becomes
                    // "[...]", so nested objects are never held.
                    Map ui = new LinkedHashMap();
                    for (String str : extras.keySet()) {
                        Object obj4 = extras.get(str);
                        if (obj4 == null) {
                            obj4 = null;
                        } else if (!(obj4 instanceof String) && !(obj4 instanceof Number) && !(obj4 instanceof Boolean)) {
                            obj4 = "[...]";
                        }
                        ui.put(str, obj4);
                    }
                    locationFix2.extras = Collections.unmodifiableMap(ui);
                }
                locationFix2.provider = location.getProvider();
                locationFix = locationFix2;
            }
            String str2 = locationFix == null ? "ignoring invalid location" : null;
            if (str2 != null) {
                this.logger.log(2, str2);
                returnedFix = null;
            } else {
                // A fix whose extras mark isThrottling as Boolean true is dropped and logged at
                // level 4; any other value of that key lets it through.
                Map extras2 = locationFix.extras;
                if (extras2 != null) {
                    Object obj5 = extras2.get("isThrottling");
                    if ((obj5 instanceof Boolean) && ((Boolean) obj5).booleanValue()) {
                        this.logger.log(4, "location is marked as throttled: " + locationFix);
                        returnedFix = null;
                    } else {
                        returnedFix = locationFix;
                    }
                } else {
                    returnedFix = locationFix;
                }
                if (returnedFix != null && returnedFix.timing == null) {
                    returnedFix.timing = timing;
                }
            }
        } else {
            this.logger.log(2, (this.mockLocationEnabled) ? "ignoring non-mock location when mock location enabled" : "ignoring location from mock provider");
            returnedFix = null;
        }
        return returnedFix;
    }

    /**
     * Does nothing unless tracking. The state event is written first, so isUpdatesRequested still
     * reports the active or passive mode being stopped, and the state is reset only at the end.
     */
    public final synchronized void stop() {
        if (!isTracking()) return;
        if (isDiagnosticsEnabled()) {
            EventLog.write(EventPayloads.providerState(false, isUpdatesRequested() ? "aosp_active" : "aosp_passive", null, null));
        }
        // The legacy listener is removed only while flagged as listening; a failed removal is
        // logged, and the flag is cleared anyway so its callbacks stop.
        if (gpsStatusListener != null && gpsStatusListener.listening) {
            try {
                GpsStatusListener gpsStatusListener2 = gpsStatusListener;
                LocationManager locationManager2 = gpsStatusListener2.locationManager;
                locationManager2.removeGpsStatusListener(gpsStatusListener2);
                gpsStatusListener2.logger.log(2, "removed gps status (satellite) listener");
            } catch (Throwable th) {
                gpsStatusListener.logger.logThrowable(4, "couldn't remove gps status listener", th);
            }
            gpsStatusListener.listening = false;
        }
        if (gnssStatusListener != null) {
            locationManager.unregisterGnssStatusCallback(gnssStatusListener);
        }
        if (gnssMeasurementsListener != null) {
            locationManager.unregisterGnssMeasurementsCallback(gnssMeasurementsListener);
        }
        // A failed removeUpdates is only logged; the state below is reset regardless, so the
        // provider always ends up not tracking.
        try {
            locationManager.removeUpdates(this);
            if (logger.isLoggable(2)) logger.log(2, "stopped tracking %s with period %d and min distance %.1f", providerName, updateIntervalMs, minDistanceM);
        } catch (Throwable t) {
            logger.logThrowable(4, "couldn't remove updates", t);
        }
        updateIntervalMs = -1L; // set to negative value to mark state as inactive
        minDistanceM = 0.0F;
        pendingStart = false;
    }

    public final boolean isDiagnosticsEnabled() {
        // Diagnostics need both this logger to be enabled and the event log to be on.
        return !logger.disabled && EventLog.isEnabled();
    }

    public final synchronized boolean isUpdatesRequested() {
        // True for any interval of 0 or more; stop() restores the -1 that means inactive.
        return updateIntervalMs > -1L;
    }

    /** Tracking is about to start: it counts as tracking until the updates are requested or stop() runs. */
    @Override
    public final synchronized void start() {
        pendingStart = true;
    }

    /** Active while it tracks: updates requested or about to be. */
    @Override
    public final boolean isActive() {
        return isTracking();
    }

    public final synchronized boolean isTracking() {
        // True while updates are requested or a start is pending, so start() alone already counts
        // as tracking.
        return isUpdatesRequested() || pendingStart;
    }

    // LocationListener implementation

    /**
     * Handles a new location result: converts it to the internal format, drops cached, non-gps and
     * short-lived zero-satellite fixes, logs it when diagnostics are enabled and notifies listeners.
     *
     * @see android.location.LocationListener#onLocationChanged(Location)
     */
    @Override
    public final synchronized void onLocationChanged(Location location) {
        // Callbacks arriving after stop() are ignored.
        if (!this.isTracking()) return;
        if (logger.isLoggable(2)) {
            logger.log(2, "onLocationChanged(%s, %s)", providerName, location);
        }
        // timing record
        ElapsedTime timing = ElapsedTime.now();
        // The arrival time is passed in so convertLocation can backdate the fix by the location's
        // age.
        final LocationFix locationFix = convertLocation(location, timing);

        // only retains well-formed location objects
        if (locationFix == null) {
            return;
        }

        // A fix with the same time as the previous accepted fix is treated as a cached repeat;
        // both fixes must have a time for this check to apply.
        if (locationFix.hasTime() && lastLocation != null && lastLocation.hasTime() && lastLocation.getTime() == locationFix.getTime()) {
            logger.log(2, "ignoring cached location");
            return;
        }
        if ("gps".equals(providerName)) {
            if (!"gps".equals(locationFix.provider)) {
                logger.log(2, "ignoring non-gps location");
                return;
            }
            // Without this default, a mock fix that has no satellite count could be taken for a
            // zero-satellite fix by the check below.
            if (mockLocationEnabled && locationFix.satelliteCount == null) {
                locationFix.satelliteCount = defaultMockSatelliteCount;
            }

            // A zero-satellite fix is dropped only after a fix with satellites and within the
            // ignore period. With 2000 ms and the previous fix timed at 10000, a fix at 11500
            // (1500 apart) is dropped and one at 12500 is kept; the previous timing is the
            // backdated value.
            if (locationFix.getSatelliteCount() == 0 && lastLocation != null && lastLocation.getSatelliteCount() > 0) {
                ElapsedTime ref = lastLocation.timing;
                final long _spent = timing.timestamp - ref.timestamp;
                if (_spent < noSatIgnorePeriodMs) {
                    logger.log(2, "ignoring 0-sat fix");
                    return;
                }
            }
        }
        if (isDiagnosticsEnabled()) {
            EventLog.write(JsonUtils.locationEvent(locationFix, isUpdatesRequested() ? "aosp_active" : "aosp_passive"));

            if ("gps".equals(locationFix.provider) && locationFix.hasTime()) {
                long now = timing.timestamp;
                long timeLogMinIntervalMs = this.timeLogMinIntervalMs;
                // Long.MAX_VALUE switches time events off altogether.
                if (Long.MAX_VALUE != timeLogMinIntervalMs) {
                    ElapsedTime elapsedTime = lastLogTime;
                    // With a 60000 ms interval and the last event at 100000, a fix at 150000
                    // writes nothing and one at 160000 writes and moves lastLogTime forward.
                    if (elapsedTime == null || now - elapsedTime.timestamp >= timeLogMinIntervalMs) {
                        EventLog.write(JsonUtils.timeEvent(locationFix.getTime()));
                        lastLogTime = timing;
                    }
                }
            }
        }
        // Stored before notifying, so listeners reading the latest fix see this one.
        lastLocation = locationFix;
        notifyListeners();
    }

    @Override
    public final synchronized void onProviderDisabled(String provider) {
        // Provider enable and disable callbacks, like status changes below, are only logged while
        // tracking; they change no state.
        if (!isTracking()) return;
        if (logger.isLoggable(2)) logger.log(2, "onProviderDisabled(%s)", provider);
    }

    @Override
    public final synchronized void onProviderEnabled(String provider) {
        if (!isTracking()) return;
        if (logger.isLoggable(2)) logger.log(2, "onProviderEnabled(%s)", provider);
    }

    @Override
    public final synchronized void onStatusChanged(String provider, int status, Bundle extras) {
        if (!isTracking()) return;
        if (logger.isLoggable(2)) logger.log(2, "onStatusChanged(%s, %s, %s)", provider, status, extras);
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("[Android LocationProviderImpl("), providerName, ")]");
    }

    /** Whether the platform has the named location provider enabled. */
    @Override
    public final boolean isProviderEnabled(String name) {
        return locationManager.isProviderEnabled(name);
    }
}
