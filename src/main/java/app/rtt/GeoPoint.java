/*
 * Immutable latitude, longitude and altitude value whose text depends on type: 0 prints altitude
 * with one decimal and an "m" suffix, 1 prints six decimals and no unit, and any other value falls
 * back to Object's default text.
 */
package app.rtt;

import java.util.Locale;

public final class GeoPoint {
    // Selects the text format; other values fall back to the default one.
    public final int type;
    public final double latitude;
    public final double longitude;
    public final double altitude;

    public GeoPoint(double latitude, double longitude, double altitude, int type) {
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    @Override
    public final String toString() {
        return switch (type) {
            case 0 -> {
                // Locale.ROOT keeps a dot as the decimal separator, so latitude 1.5, longitude
                // 2.25 and altitude 10 give "1.500000, 2.250000 10.0m" on any device locale.
                yield String.format(Locale.ROOT, "%.6f, %.6f %.1fm", latitude, longitude, altitude);
            }

            case 1 -> {
                yield String.format(Locale.ROOT, "%.6f, %.6f %.6f", latitude, longitude, altitude);
            }

            default -> super.toString();
        };
    }
}
