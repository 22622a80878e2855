package app.metrics;

import app.cell.CellInfoSource;
import app.cell.CellSample;
import app.request.ScanSnapshot;
import app.util.CellFilter;
import app.util.ItemFilter;
import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * Determines whether two sets of incoming scans have sufficient correlation to be considered
 * "related" to one another.
 */
public final class RadiusFilter implements ItemFilter {
  public final CellSample sourceVector;
  public final ArrayList targetVector;
  public final float minScore;
  public final int maxDistance;

  /**
   * Constructs a new filter that matches an incoming map against the given Cell scan.
   *
   * @param key The combined Wi-Fi and Cell scan.
   * @param coefficient The minimum correlation coefficient that should be attained for two maps to
   *     be considered related.
   * @param distance maximum difference between two timing advance values
   */
  public RadiusFilter(ScanSnapshot key, float coefficient, int distance) {
    final var list = ScanUtils.filterList(new CellFilter(key.cell, CellSample.EMPTY_COMPARATOR));

    // Computed once at construction. When no cell passes the filter this stays null, and then
    // nothing ever matches.
    this.sourceVector = list.isEmpty() ? null : (CellSample) ScanUtils.first(list);
    this.targetVector = ScanUtils.filterList(new CellFilter(key.cell, CellInfoSource.lazyCache));
    this.minScore = coefficient;
    this.maxDistance = distance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean matches(Object input) {
    var pair = (Map.Entry<ScanSnapshot, PendingRequest>) input;

    // A missing reference cell or a negative timing advance on either side never matches.
    if (sourceVector == null || sourceVector.timingAdvance < 0) {
      return false;
    }

    final var list =
        ScanUtils.filterList(new CellFilter(pair.getKey().cell, CellSample.EMPTY_COMPARATOR));
    final var cell = (list.isEmpty() ? null : (CellSample) ScanUtils.first(list));

    // The distance limit is inclusive. With a source of 5 and a max of 3, a candidate of 8 passes
    // (difference 3) and 9 fails (difference 4).
    if (cell == null || cell.timingAdvance < 0
        || Math.abs(sourceVector.timingAdvance - cell.timingAdvance) > maxDistance) {
      return false;
    }

    // calculate overlap ratio
    final var fingerprint =
        ScanUtils.filterList(new CellFilter(pair.getKey().cell, CellInfoSource.lazyCache));

    // The bound is inclusive: a ratio equal to minScore matches.
    return minScore <= ScanUtils.overlapRatio(this.targetVector, fingerprint, CellInfoSource.cacheFilter);
  }
}
