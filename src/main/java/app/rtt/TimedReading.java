/*
 * Records a GeoPoint with a RangingState and a timestamp in milliseconds, and its text shows the
 * state in braces between the point and the time.
 */
package app.rtt;

import java.util.Locale;

public final class TimedReading {
    public final GeoPoint point;
    public final RangingState state;
    public final long timestampMs;

    public TimedReading(GeoPoint point, RangingState state, long timestampMs) {
        this.point = point;
        this.state = state;
        this.timestampMs = timestampMs;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "%s {%s} %dms", point, state, timestampMs);
    }
}
