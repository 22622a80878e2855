package app.radio;

import app.util.LocationResult;

/**
 * CellLocator reads first back as a Double and second as a List.
 */
public final class Pair extends LocationResult {

    /**
     * @param first Aggregate weight of all cells in the cluster.
     * @param second Pairs of (weight, cell) for each cell in the cluster.
     */
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
