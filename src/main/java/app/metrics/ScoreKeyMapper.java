/*
 * Maps a cache match to a SortablePair of counts taken from its LocationFix, the key
 * ScanUtils.findBest uses to rank matches in LocationCache. The mode picks which counts are used
 * and negates the AP count in modes 1 and 2.
 */
package app.metrics;

import app.location.LocationFix;
import app.util.Mapper;
import app.util.SortablePair;

import java.util.Map;

public final class ScoreKeyMapper extends Mapper {

    public int mode;

    public SortablePair<Integer, Integer> toScorePair(Map.Entry<?, LocationFix> item) {
        switch (mode) {
            case 0:
                return new SortablePair<>(item.getValue().getCellCount(), item.getValue().getApCount());
            case 1:
                return new SortablePair<>(item.getValue().getCellCount(), -item.getValue().getApCount());
            case 2:
                return new SortablePair<>(item.getValue().getLacCount(), -item.getValue().getApCount());
            case 3:
            default:
                return new SortablePair<>(item.getValue().getApCount(), item.getValue().getCellCount());
        }
    }

    /**
     * Stores mode unchecked, so a value outside 0 to 3 hits the switch default and is scored as
     * mode 3, unlike with the two-argument constructor.
     */
    public ScoreKeyMapper(final int mode) {
        this.mode = mode;
    }

    // Unknown modes fall back to mode 0.
    public ScoreKeyMapper(final int mode, final int ignored) {
        this.mode =
                mode == 1 ? 1 : mode == 2 ? 2 : mode == 3 ? 3 : 0;
    }

    @Override
    public Comparable apply(Object entry) {
        return toScorePair((Map.Entry<?, LocationFix>) entry);
    }
}
