/*
 * Immutable record of one barometric bias estimate: the bias with its uncertainty and uncertainty
 * growth rate, a raw extension JSON string that is parsed once at construction, a timestamp and
 * the interval settings that came with it. Instances rank by timestamp. Only generation can change
 * after construction; BaroCalibration.applyBias sets it when the bias is accepted as new.
 */
package app.model;

import java.util.Locale;

import app.scheduling.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.time.ElapsedTime;
import app.time.Ranked;

public final class BaroBias implements Ranked {
    
    public final double bias, uncertainty, uncertaintyRate;
    public final String extJson;
    public final JSONObject json;
    public final ElapsedTime timestamp;
    /**
     * Not final: applyBias sets it to the stored generation plus one when this bias's timestamp
     * differs from the stored one.
     */
    public long generation;
    public final BaroInterval interval;
    
    public BaroBias(
            final double bias,
            final double uncertainty,
            final double uncertaintyRate,
            final String extJson,
            final ElapsedTime timestamp,
            final long generation,
            final BaroInterval interval) {
        this.bias = bias;
        this.uncertainty = uncertainty;
        this.uncertaintyRate = uncertaintyRate;
        this.extJson = extJson;
        JSONObject json;
        // A malformed extension string leaves json null while extJson keeps the raw text, so
        // callers must null-check json.
        try {
            json = new JSONObject(extJson);
        } catch (final JSONException ex) {
            json = null;
        }
        this.json = json;
        this.timestamp = timestamp;
        this.generation = generation;
        this.interval = interval;
    }
    
    @Override
    public ElapsedTime rank() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the decimal separator a dot on every device; a null timestamp prints
        // "null" instead of an age.
        return String.format(Locale.ROOT,
                "[bias: %f, unc: %f, uncRate: %.12f, ext: %s, age: %s, gen: %d, cfg: %s]",
                bias, uncertainty, uncertaintyRate, extJson,
                timestamp != null ? ActivityUtils.formatDuration(timestamp.age()) : null,
                generation, interval);
    }
    
}
