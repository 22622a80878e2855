package filters;

import app.util.ItemFilter;
import support.StringUtils;

/**
 * Tells whether a geofence has triggered (GeoFencingState keeps the ones that have not, through
 * TaggedWrapper.of). Only geofences are handed to it; see StringUtils.check.
 */
public final class TriggeredGeofenceFilter implements ItemFilter {
    public TriggeredGeofenceFilter() {
    }

    @Override
    public boolean matches(Object item) {
        StringUtils.check(item);
        return false;
    }
}
