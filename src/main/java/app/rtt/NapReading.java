/*
 * Pairs a GeoPoint with a distance and a nap count, and ranks itself by the ElapsedTime source it
 * carries.
 */
package app.rtt;

import java.util.Locale;

import app.time.ElapsedTime;
import app.time.Ranked;

public final class NapReading implements Ranked {
    public final GeoPoint point;
    public final double distance;
    public final int nap;
    public final ElapsedTime source;

    public NapReading(GeoPoint point, double distance, int nap, ElapsedTime source) {
        this.point = point;
        this.distance = distance;
        this.nap = nap;
        this.source = source;
    }

    @Override public final ElapsedTime rank() {
        return source;
    }

    @Override public final String toString() {
        // The point's part of the text follows its own type, and a distance of 2.34 prints as
        // "+/-2.3m".
        return String.format(Locale.ROOT, "%s +/-%.1fm nap=%d", point, distance, nap);
    }
}
