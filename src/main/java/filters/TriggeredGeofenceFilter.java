package filters;

import app.util.ItemFilter;
import support.GeofenceCheck;

/**
 * Tells whether a geofence has triggered (GeoFencingState keeps the ones that have not, through
 * TaggedWrapper.of). Only geofences are handed to it; see GeofenceCheck.check.
 */
public final class TriggeredGeofenceFilter implements ItemFilter {
    public TriggeredGeofenceFilter() {
    }

    @Override
    public boolean matches(Object item) {
        GeofenceCheck.check(item);
        return false;
    }
}
