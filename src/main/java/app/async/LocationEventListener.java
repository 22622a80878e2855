/*
 * Callback contract for location updates: signal, Wi-Fi, cell, BLE, sensor and provider data, scan
 * batches, fixes and resets, plus enabling and two queries that map a fix or a status to an int.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationFix;
import app.location.Venue;
import app.location.WpsStatus;

public interface LocationEventListener {

    void onSignalUpdate(LocationFix fix);

    void onCellsUpdate(List cells);

    void onBlesUpdate(List bles);

    void onReset();

    void setEnabled(boolean enabled);

    void onFix(Venue result);

    int getSignalCount(LocationFix fix);

    void onProviderData(String provider, List data);

    void onWifisUpdate(List wifis);

    void onScanBatch(ArrayList wifis, ArrayList cells, ArrayList bles);

    void onSensorsUpdate(ArrayList sensors);

    int getStatusCode(WpsStatus status);
}
