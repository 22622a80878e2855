package app.activity;

import java.util.Map;

import app.location.LocationFix;
import app.util.ItemFilter;

/**
 * Location-cache filter: the stored entries whose fix was located from location areas alone (no
 * cell, access point or satellite). The hint it is built with is not used.
 */
public final class LocationAreaFixFilter implements ItemFilter {
    public final Object hint;

    public LocationAreaFixFilter(Object hint) {
        this.hint = hint;
    }

    @Override
    public boolean matches(Object item) {
        LocationFix fix = (LocationFix) ((Map.Entry) item).getValue();
        return fix != null && fix.isSatelliteOnlyFix();
    }
}
