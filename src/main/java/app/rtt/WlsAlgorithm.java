/*
 * Holds the search settings and logger that RttAlgorithm uses, plus static helpers for the grid
 * cost and a check of whether a past fix is trustworthy enough.
 */
package app.rtt;

import java.util.ArrayList;
import logging.Logger2;

/**
 * Settings and helpers of the weighted least-squares position search over
 * (weighted) ranges.
 */
public final class WlsAlgorithm {
    public final Logger2 log = new Logger2("WPS.RTT.WlsAlgorithm");
    public final WlsConfig config = new WlsConfig();

    public static double weightedResidual(
            final ArrayList<WeightedRange> ranges, final GeoPoint pos) {
        // Sums weight times the squared gap between measured and geometric distance; zero means
        // every range fits exactly.
        double res = 0;
        for (final WeightedRange wr: ranges) {
            final double ourRange = distance(wr.range.point, pos);
            final double residual = wr.range.state.distance - ourRange;
            res += residual * residual * wr.weight;
        }
        return res;
    }

    public static double distance(final GeoPoint a, final GeoPoint b) {
        // Straight-line distance treating all three fields as local meters.
        final double x = a.latitude - b.latitude;
        final double y = a.longitude - b.longitude;
        final double z = a.altitude - b.altitude;
        return Math.sqrt(x * x + y * y + z * z);
    }

    public final boolean isGoodFix(final NapReading reading) {
        // A null fix or one with zero error never counts as good.
        return reading != null && reading.nap >= config.minGoodNap &&
            reading.distance > 0 && reading.distance <= config.maxGoodHpe;
    }
}
