/*
 * Each field passes TunableConfig a key, a default and a range, so a single instance keeps the
 * values it read at construction.
 */
package app.rtt;

import app.location.TunableConfig;

/** Tunable RTT ranging parameters, read when an instance is created. */
public final class RttConfig {
    public final long rttHistoryThreshold =
            TunableConfig.getLong("RttHistoryThreshold", 10_000L,  0, 60_000L);

    /**
     * The default of -1 falls inside the allowed range of -1000 to 0.
     */
    public final double minRttRange = TunableConfig.getDouble("MinRttRange", -1,  -1_000, 0);

    public final double maxRttRange = TunableConfig.getDouble("MaxRttRange",  500,  0, 1_000);

    public final boolean allowZeroRttStdDev = TunableConfig.getBoolean("AllowZeroRttStdDev", "", false);

    public final double maxRttRangeStdDev = TunableConfig.getDouble("MaxRttRangeStdDev",  10, 0, 1_000.0);

    /**
     * The default 0.4 is a fraction within the range 0 to 1.
     */
    public final double maxRttRangeStdDevRatio = TunableConfig.getDouble("MaxRttRangeStdDevRatio", 0.4 /* 40% */,  0, 1.0);

    /**
     * Unlike the other fields, this getInt call puts the key last, and its int result is widened
     * to double.
     */
    public final double minRttRssi = TunableConfig.getInt(-200, -500, 0, "MinRttRssi");

    public final double rttRangeOffset =
            TunableConfig.getDouble("RttRangeOffset", 0, -1_000, 1_000);

    public final double rttRangeOutlierThreshold =
            TunableConfig.getDouble("RttRangeOutlierThreshold", 10, 0, 1_000);
}
