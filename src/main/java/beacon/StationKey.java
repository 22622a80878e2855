package beacon;

import java.util.Locale;

import app.time.ElapsedTime;
import app.time.Ranked;

/**
 * One sighting of a BLE beacon: its identity, signal strength, the transmit power it advertises
 * (null when it advertises none) and when it was seen.
 */
public final class StationKey implements Comparable, Ranked {
    /** Orders sightings by beacon identity only. */
    public static final BeaconComparator COMPARATOR = new BeaconComparator(0);

    public final Beacon beacon;
    public final int rssi;
    public final Integer txPower;
    public final ElapsedTime timestamp;

    public StationKey(Beacon beacon, int rssi, Integer txPower, ElapsedTime timestamp) {
        this.beacon = beacon;
        this.rssi = rssi;
        this.txPower = txPower;
        this.timestamp = timestamp;
    }

    @Override
    public ElapsedTime rank() {
        return timestamp;
    }

    /** By beacon identity, then newest first. */
    @Override
    public int compareTo(Object other) {
        StationKey that = (StationKey) other;
        int diff = beacon.compareIdentity(that.beacon);
        return diff != 0 ? diff : timestamp.compareTimestamp(that.timestamp);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s %ddBm%s", beacon, rssi,
                txPower == null ? "" : " tx " + txPower + "dBm");
    }
}
