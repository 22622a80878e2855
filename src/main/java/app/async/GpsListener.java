/*
 * Receives each accepted fix and each status change from GpsAdapter.
 */
package app.async;

import app.location.LocationFix;

public interface GpsListener {
    void onLocation(LocationFix location);

    void onStatus(FixStatus status);
}
