package app.async;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationFix;
import app.location.Venue;
import app.location.WpsStatus;

/**
 * The callback of a location request: fixes, status and errors, venues, and the raw scans. The
 * int answers of getSignalCount and getStatusCode tell the engine whether to go on (the request
 * stops on a value other than the one it continues with).
 */
public interface LocationRequestListener {
    int getSignalCount(LocationFix newLocation);

    int getStatusCode(WpsStatus status);

    void onFix(Venue venue);

    void setEnabled(boolean active);

    void onSignalUpdate(LocationFix newLocation);

    void onBlesUpdate(List localBles);

    void onWifisUpdate(List localWifis);

    void onCellsUpdate(List localCells);

    void onReset();

    void onProviderData(String provider, List dataList);

    void onSensorsUpdate(ArrayList localSensors);

    void onScanBatch(ArrayList localBles, ArrayList localWifis, ArrayList localCells);
}
