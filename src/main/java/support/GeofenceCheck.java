package support;

/**
 * The check the geofence code runs on an element of GeoFencingState's geofence set. No geofence
 * type is built in this client, so an element reaching it is refused.
 */
public final class GeofenceCheck {
    private GeofenceCheck() {
    }

    public static void check(Object element) {
        throw new IllegalStateException("not a geofence: " + element);
    }
}
