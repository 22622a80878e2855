package app.rtt;

import java.util.Locale;

/**
 * One Wi-Fi RTT ranging figure for an access point: distance and its standard deviation in
 * metres, and the signal strength in dBm.
 */
public final class RangingState {
    public final double distance;
    public final double distanceStdDev;
    public final double rssi;

    public RangingState(double distance, double distanceStdDev, double rssi) {
        this.distance = distance;
        this.distanceStdDev = distanceStdDev;
        this.rssi = rssi;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "%.2fm +/-%.2fm %.0fdBm", distance, distanceStdDev, rssi);
    }
}
