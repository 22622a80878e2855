package app.rtt;

/** Computed WLS grid data. */
public final class WlsGrid {
    /** Starting local position of the grid. */
    public final GeoPoint origin;

    /** Step size in meters. */
    public final double step;

    /** Grid data in row-major order. */
    public final double[] data;

    /**
     * data is kept as passed; RttAlgorithm fills it as n by n with n = gridSize / step.
     */
    public WlsGrid(final GeoPoint origin, final double step,
            final double[] data) {
        this.origin = origin;
        this.step = step;
        this.data = data;
    }
}
