package scanning;

import java.util.List;

import beacon.BeaconParser;
import beacon.StationKey;

/**
 * A BLE beacon scanner of the positioning code: started with scan filters, stopped, and drained
 * of the sightings collected in between.
 */
public abstract class ScannerBase {
    public abstract void setBeaconParser(BeaconParser parser);

    public abstract void startScan(List filters);

    public abstract List<StationKey> drainScanResults();

    public abstract void stopScan();
}
