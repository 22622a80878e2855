/*
 * Pairs a timed range reading with its weight in the squared-residual sum; toString appends the
 * weight to three decimals.
 */
package app.rtt;

import java.util.Locale;

public final class WeightedRange {
    public final TimedReading range;
    public final double weight;

    public WeightedRange(TimedReading range, double weight) {
        this.range = range;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%s [%.3f]", range, weight);
    }
}
