/*
 * Holds the options for one location request, which LocationProvider reads when it copies a
 * request for its background provider. isBackground counts a request whose period is at least its
 * timeout as background and anything else as tracking. toString prints every field with formatted
 * durations while state is 1.
 */
package app.async;

import app.location.AddressFlags;
import app.scheduling.ActivityUtils;

import java.util.Locale;

public final class LocationRequest {
    public final AddressFlags remoteLookup;
    public final long periodMs;
    /**
     * Receives results for this request; LocationProvider.complete calls its onReset.
     */
    public final LocationRequestListener provider;
    public final boolean local;
    public final boolean emergency;
    public final boolean altitude;
    public final boolean powerSaving;
    public final boolean externalTrigger;
    public final boolean remote;
    public final long timeoutMs;
    /**
     * The only mutable field; 1 selects the detailed toString, and any other value falls back to
     * Object.toString.
     */
    public int state = 1;

    // the trailing int is ignored
    public LocationRequest(LocationRequestListener listenerDispatcher, long periodMs, long timeoutMs, boolean remote, boolean local, boolean emergency, AddressFlags remoteLookup, boolean altitude, boolean powerSaving, boolean externalTrigger, int tag) {
        this(listenerDispatcher, periodMs, timeoutMs, remote, local, emergency, remoteLookup, altitude, powerSaving, externalTrigger);
    }

    public LocationRequest(LocationRequestListener listenerDispatcher, long periodMs, long timeoutMs, boolean remote, boolean local, boolean emergency, AddressFlags remoteLookup, boolean altitude, boolean powerSaving, boolean externalTrigger) {
        this.provider = listenerDispatcher;
        this.periodMs = periodMs;
        this.timeoutMs = timeoutMs;
        this.remote = remote;
        this.local = local;
        this.emergency = emergency;
        this.remoteLookup = remoteLookup;
        this.altitude = altitude;
        this.powerSaving = powerSaving;
        this.externalTrigger = externalTrigger;
    }

    public final boolean isBackground() {
        // For example, period 60000 with timeout 30000 is background, while period 1000 with
        // timeout 30000 is tracking; equal values count as background.
        return this.periodMs >= this.timeoutMs;
    }

    @Override
    public final String toString() {
        switch (this.state) {
            case 1:
                return String.format(Locale.ROOT, "[period=%s, timeout=%s, remote=%s, local=%s, emergency=%s, remoteLookup={%s}, altitude=%s, mode=%s, powerSaving=%s, externalTrigger=%s]", ActivityUtils.formatDuration(Long.valueOf(this.periodMs)), ActivityUtils.formatDuration(Long.valueOf(this.timeoutMs)), Boolean.valueOf(this.remote), Boolean.valueOf(this.local), Boolean.valueOf(this.emergency), this.remoteLookup, Boolean.valueOf(this.altitude), isBackground() ? "background" : "tracking", Boolean.valueOf(this.powerSaving), Boolean.valueOf(this.externalTrigger));
            default:
                return super.toString();
        }
    }
}
