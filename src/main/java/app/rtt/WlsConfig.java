package app.rtt;

import app.location.TunableConfig;

/**
 * Grid search tunables; each is read once, when the object is built. Grid points per axis are
 * gridSize / gridStep truncated, 400 by default. historicWeightFactor 0 removes the history term,
 * and snapshotStep 0 skips the debug grid.
 */
public final class WlsConfig {
    /** Step size of leastsq grid search */
    public final double gridStep =
        TunableConfig.getDouble("RttGridStep", 0.25, 0.01, 10);

    /** Size of leastsq grid */
    public final double gridSize =
        TunableConfig.getDouble("RttGridSize", 100, 100, 10000);

    /** Minimum number of APs to be able to compute a location. */
    public final int minNap =
        TunableConfig.getInt(3, 1, 100, "RttMinNap");

    /** Minimum NAP for a "good" location fix. */
    public final int minGoodNap =
        TunableConfig.getInt(5, 1, 100, "RttMinGoodNap");

    /** Maximum HPE for a "good" location fix. */
    public final double maxGoodHpe =
        TunableConfig.getDouble("RttMaxGoodHpe", 5, 0, 1000);

    /**
     * A range is an outlier if it differs from the distance to the last good
     * fix by at least outlierDistanceThreshold plus this value times the
     * seconds since that fix. Zero disables the outlier filter.
     */
    public final double outlierVelocityThreshold =
        TunableConfig.getDouble("RttOutlierVelocityThreshold", 2, 0, 100);

    /**
     * Base tolerance of the outlier filter, see
     * {@link #outlierVelocityThreshold}.
     */
    public final double outlierDistanceThreshold =
        TunableConfig.getDouble("RttOutlierDistanceThreshold", 5, 0, 1000);

    /**
     * Maximum NAP for using history in location computation.
     * A value of 0 means don't consider history.
     * A positive value means to only consider history if the number of
     * APs is at most this value.
     */
    public final int maxNapForHistory =
        TunableConfig.getInt(3, 0, 100, "RttMaxNapForHistory");

    /**
     * Weight of the last good location in the grid search, divided by the
     * seconds since that location (at least one).
     */
    public final double historicWeightFactor =
        TunableConfig.getDouble("RttHistoricWeightFactor", 0.0, 0, 10);

    /** Step size of generated debug grid */
    public final double snapshotStep =
        TunableConfig.getDouble("RttSnapshotStep", 0, 0, 100);
}
