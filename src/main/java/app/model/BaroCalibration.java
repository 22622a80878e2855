/*
 * Drives barometer calibration by taking pressure samples from its BaroReader and location fixes
 * from its GpsAdapter. Both sources call back into this object, and each callback only wraps the
 * event in a CalibrationTask (kind 3 for samples, 4 for fixes) and hands it to the shared
 * executor, so no work runs on the callback thread. Samples go into a capacity-bounded ScanCache
 * whose contents clearCalibration can drop. applyBias accepts a new bias only when its timestamp
 * differs from the stored one, numbers it with the next generation and writes every field to
 * preferences. isReady needs both a pressure sensor and a ready location provider.
 */
package app.model;

import app.scheduling.ActivityUtils;

import positioning.Deserializer;

import app.util.TaggedWrapper;

import app.radio2.IndexedCache;
import app.radio2.LocationObserver;
import app.radio2.ScanCache;
import app.radio2.TilingRequestParams;

import app.location.LocationFix;

import app.async.FixStatus;
import app.async.GpsAdapter;
import app.async.GpsListener;

import logging.EventLog;
import logging.Logger2;

import platform.Context2;

import debug.DebugFlags;

import net.norvavio.http.HttpUtils;

import common.CoroutineUtils;

import app.json.JsonUtils;

import app.time.ElapsedTime;

import device.settings.CalibrationTask;

import preferences.AndroidPreferences;

public final class BaroCalibration implements BaroListener, GpsListener, LocationObserver {
    
    public final Logger2 log = new Logger2("WPS.API.BaroCalibration");
    
    public final ActivityUtils executor;
    public final Deserializer listener;
    public final TaggedWrapper store;
    public final ScanCache buffer;
    public final int minSamples;
    /**
     * Limits fixed at construction; no method in this class reads them.
     */
    public final long maxAge, minInterval, minDistance;
    
    public final TilingRequestParams uploaderManager;
    public LocationFix uploader;
    public boolean uploading;
    
    public final BaroReader reader;
    public BaroSample lastSample;
    
    public final GpsAdapter calibrator;


    public BaroCalibration(final Context2 context, final ActivityUtils executor,
            final Deserializer listener, final int bufferCapacity,
            final int minSamples, final long maxAge,
            final long minInterval, final long minDistance) {
        this.executor = executor;
        this.listener = listener;
        
        store = new TaggedWrapper(context);
        
        buffer = new ScanCache(bufferCapacity);
        this.minSamples = minSamples;
        this.maxAge = maxAge;
        this.minInterval = minInterval;
        this.minDistance = minDistance;
        
        // The user agent is tagged "sdk-baro", and the second argument formats to
        // "baro_calibration".
        uploaderManager = new TilingRequestParams(
                HttpUtils.buildUserAgent(context, "sdk-baro", DebugFlags.DEFAULT), String.format("%s_%s", "baro", "calibration"), this, context);

        // Both sources receive this object as their listener, so their events arrive at onSample
        // and onLocation.
        reader = new BaroReader(context, this, executor);
        calibrator = new GpsAdapter(context, this, executor, true);
        // A missing sensor or provider does not throw; it is only logged at the higher level, and
        // isReady stays false.
        if (isReady()) {
            log.log(2, "initialized");
        } else {
            log.log(5, "failed to initialize");
        }
    }
    
    public boolean isReady() {
        // reader.sensor is null when BaroReader caught a SensorException while creating the
        // pressure sensor.
        return reader.sensor != null && calibrator.isProviderReady();
    }
    
    public boolean applyBias(final BaroBias bias, final long time) {
        // With no stored bias, oldTimestamp is null and oldGeneration 0, so the first accepted
        // bias gets generation 1.
        final BaroBias oldBias = store.readExpiringInfo(time);
        final ElapsedTime oldTimestamp = oldBias != null ? oldBias.timestamp : null;
        final long oldGeneration = oldBias != null ? oldBias.generation : 0L;
        log.log(2, "previous baro bias: %s", oldBias);
        // Only timestamps are compared: a bias with the stored timestamp but different values is
        // reported as unchanged and not written. bias.timestamp must be non-null.
        if (!bias.timestamp.equals(oldTimestamp)) {
            // Example: stored generation 4 gives this bias generation 5.
            bias.generation = oldGeneration + 1L;
            log.log(2, "baro bias updated - generation %d", bias.generation);
            if (EventLog.isEnabled()) {
                EventLog.write(CoroutineUtils.wrap(JsonUtils.toJson(bias), "barometricBias"));
            }
            if (listener != null) {
                ((Logger2) listener.components).log(2, "new baro bias: " + bias);
            }
            ((AndroidPreferences) store.prefs).putString("bias", Double.toString(bias.bias));
            ((AndroidPreferences) store.prefs).putString("unc", Double.toString(bias.uncertainty));
            ((AndroidPreferences) store.prefs).putString("uncRate", Double.toString(bias.uncertaintyRate));
            ((AndroidPreferences) store.prefs).putString("ext", bias.extJson);
            ((AndroidPreferences) store.prefs).putLong(time - bias.timestamp.age(), "time");
            ((AndroidPreferences) store.prefs).putLong(bias.generation, "generation");
            // interval is dereferenced without a check, so a bias passed here must carry one; long
            // settings are stored as longs, doubles as strings.
            final BaroInterval interval = bias.interval;
            ((AndroidPreferences) store.prefs).putLong(interval.intervalSeconds, "interval");
            ((AndroidPreferences) store.prefs).putLong(interval.minIntervalSeconds, "minInterval");
            ((AndroidPreferences) store.prefs).putString("distance", Double.toString(interval.distance));
            ((AndroidPreferences) store.prefs).putString("minDistance", Double.toString(interval.minDistance));
            
            return true;
        } else {
            log.log(2, "baro bias hasn't updated");
            return false;
        }
    }
    
    public void clearCalibration() {
        // Without sensor and provider there is nothing to clear, so the call returns silently.
        if (!isReady()) {
            return;
        }
        // While the uploading flag is set the buffer is left intact and the request is only
        // logged.
        if (uploading) {
            log.verbose("cannot clear calibration data while uploading");
        } else {
            log.info("clearing calibration data");
            // Locks the buffer so the cached entries and the fallback snapshot are cleared
            // together.
            synchronized (buffer) {
                ((IndexedCache) buffer.snapshotHolder).clearAll();
                buffer.fallbackSnapshot = null;
            }
        }
    }
    
    @Override
    public void onStatus(final FixStatus status) {
    }
    
    @Override
    public void onSample(final BaroSample sample) {
        // Kind 3 marks a pressure sample; the task runs later on the executor, not on the sensor
        // callback.
        executor.execute(
                new CalibrationTask(this, 3, sample));
    }
    
    @Override
    public void onLocation(final LocationFix fix) {
        // Kind 4 marks a location fix and goes through the same executor as samples.
        executor.execute(
                new CalibrationTask(this, 4, fix));
    }
    
}
