/*
 * Pairs a past position with the weight that scales its distance penalty in the grid search;
 * toString shows three weight decimals.
 */
package app.rtt;

import java.util.Locale;

public final class HistoricPosition {
    public final GeoPoint position;
    public final double weight;

    public HistoricPosition(GeoPoint position, double weight) {
        this.position = position;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s [%.3f]", position, weight);
    }
}
