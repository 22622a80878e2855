/*
 * Immutable calibration interval settings: a time interval and its minimum in seconds, and a
 * distance and its minimum, which toString prints as whole meters.
 */
package app.model;

import java.util.Locale;

import app.scheduling.ActivityUtils;

public final class BaroInterval {
    
    public final long intervalSeconds, minIntervalSeconds;
    public final double distance, minDistance;
    
    public BaroInterval(
            final long intervalSeconds,
            final long minIntervalSeconds,
            final double distance,
            final double minDistance) {
        this.intervalSeconds = intervalSeconds;
        this.minIntervalSeconds = minIntervalSeconds;
        this.distance = distance;
        this.minDistance = minDistance;
    }

    @Override
    public String toString() {
        // Seconds are scaled by 1000 before formatting, so 60 becomes 60000 (one minute in
        // milliseconds).
        return String.format(Locale.ROOT,
                "[interval: %s (min: %s), distance: %.0fm (min: %.0fm)]",
                ActivityUtils.formatDuration(intervalSeconds * 1000L),
                ActivityUtils.formatDuration(minIntervalSeconds * 1000L),
                distance, minDistance);
    }
    
}
