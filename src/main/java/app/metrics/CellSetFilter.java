package app.metrics;

import app.cell.CellInfoSource;
import app.request.ScanSnapshot;
import app.util.ItemFilter;
import app.util.ScanUtils;
import app.util.StackTraceSampler;

import java.util.List;
import java.util.Map;

/**
 * Matches scans that share at least one cell with the given cell set.
 */
public final class CellSetFilter implements ItemFilter {

  public final List cells;
  /**
   * The same flag filters the incoming cells, so both sides go through the same timing advance
   * filtering.
   */
  public final boolean isCoordinate;

  /**
   * Constructs a new instance for the given request.
   *
   * @param key The request whose cells are matched against.
   * @param withTiming Passed on when filtering the cells by timing advance.
   */
  public CellSetFilter(ScanSnapshot key, boolean withTiming) {
    this.cells = LocationCache.filterCellsByTa(key.cell, withTiming);
    this.isCoordinate = withTiming;
  }

  /**
   * The given cells are used as they are, while incoming cells are still filtered by timing
   * advance.
   */
  public CellSetFilter(List cells, boolean isCoordinate) {
    this.cells = cells;
    this.isCoordinate = isCoordinate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean matches(Object input) {
    var pair = (Map.Entry<ScanSnapshot, PendingRequest>) input;

    final List fingerprint =
        LocationCache.filterCellsByTa(
            pair.getKey().cell,
            this.isCoordinate);

    // The counter starts at zero, so a single shared cell is enough for a match.
    final var counter = new StackTraceSampler(0);
    ScanUtils.countMatches(this.cells, fingerprint, counter, CellInfoSource.cacheFilter);

    return counter.matchCount > 0;
  }
}
