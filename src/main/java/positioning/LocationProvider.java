package positioning;

import app.wifi.MacAddress2;
import beacon.Beacon;
import java.io.IOException;

/**
 * Source of access point and BLE beacon lookups.
 */
public abstract class LocationProvider {

    /** Look up a Wi-Fi access point. */
    public abstract AccessPoint locate(MacAddress2 mac) throws PositioningException;

    /** Look up a BLE beacon. */
    public abstract BleObservation locateBle(Beacon beacon) throws PositioningException;

    /** Alternative Wi-Fi access point lookup. */
    public abstract AccessPoint locateFallback(MacAddress2 mac) throws PositioningException;

    /** Whether this provider is available. */
    public abstract boolean isAvailable();

    /** Close any held resources. */
    public abstract void close() throws IOException;
}
