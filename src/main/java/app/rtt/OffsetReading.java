/*
 * Holds a GeoPoint and an offset, and its text puts the offset, rounded to one decimal, after the
 * point.
 */
package app.rtt;

import java.util.Locale;

public final class OffsetReading {
    public final double offset;
    public final GeoPoint point;

    public OffsetReading(GeoPoint point, double offset) {
        this.point = point;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "%s (offset: %.1fm)", point, offset);
    }
}
