/*
 * Receives scan outcomes as lists, and receives failures as a location fix.
 */
package app.async;

import app.location.LocationFix;

import java.util.List;

public interface ScanCallback {
    void onBeaconsFound(List beacons);

    void onDeviceFound(List devices);

    void onError(LocationFix result);

    void onFilterUpdate(List list);

    void onScanResults(List results);
}
