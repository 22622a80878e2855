/*
 * Mapper holding a geofencing state whose comparable conversion never returns.
 */
package app.telemetry;

import java.util.Objects;

import app.util.Mapper;

public final class GeoFencingConverter extends Mapper {
    public final GeoFencingState geoFencingState;

    public GeoFencingConverter(GeoFencingState geoFencingState) {
        this.geoFencingState = geoFencingState;
    }

    // Conversion is unsupported: every call fails.
    @Override
    public final Comparable toComparable(Object obj) {
        // Null input fails here; other input reaches throw null, which also raises
        // NullPointerException.
        Objects.requireNonNull(obj);
        throw null;
    }
}
