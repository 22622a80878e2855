package positioning;

import app.wifi.MacAddress2;
import beacon.Beacon;

/** Lookup interface for both remote and local scans. */
public interface Locator {
    /**
     * find declares no checked exception; the remote and local lookups can throw
     * PositioningException.
     */
    AccessPoint find(MacAddress2               address, BitReader reader);
    AccessPoint findRemote(MacAddress2         address, BitReader reader) throws PositioningException;
    BleObservation findLocal(Beacon            beacon,  BitReader reader) throws PositioningException;
}
