/*
 * Bundles geofencing state in public fields: a named logger, hash sets of geofences, listeners and
 * triggered fences, and a location fix that starts null.
 */
package app.telemetry;

import java.util.HashSet;

import app.location.LocationFix;

import logging.Logger2;

public final class GeoFencingState {
    public final Logger2 client = new Logger2("WPS.API.GeoFencing");
    public final HashSet geofences = new HashSet();
    public final HashSet listeners = new HashSet();
    public LocationFix callback = null;
    /** The geofences that have triggered. */
    public final HashSet triggered = new HashSet();
}
