package app.metrics;

import app.request.ScanSnapshot;
import app.util.ItemFilter;
import app.util.ScanUtils;
import app.wifi.PeerInfo;

import java.util.List;
import java.util.Map;

/**
 * Determines whether two sets of incoming scans have sufficient correlation to be considered
 * "related" to one another.
 */
public final class CellIdFilter implements ItemFilter {
  /**
   * The Wi-Fi list of the reference scan, held by reference.
   */
  public final List ids;
  public final float threshold;

  /**
   * Constructs a new filter that matches an incoming map against the given AP scan.
   *
   * @param key The combined Wi-Fi and Cell scan.
   * @param coefficient The minimum correlation coefficient that should be attained for two maps to
   *     be considered related.
   */
  public CellIdFilter(ScanSnapshot key, float coefficient) {
    this.ids = key.wifi;
    this.threshold = coefficient;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean matches(Object input) {
    // Input must be an entry of the pending map; anything else throws ClassCastException.
    var fingerprint =
        ((Map.Entry<ScanSnapshot, PendingRequest>) input).getKey().wifi;

    // The bound is inclusive: an overlap ratio equal to the threshold counts as related.
    return this.threshold <= ScanUtils.overlapRatio(
        this.ids,
        fingerprint,
        PeerInfo.DEFAULT_CONFIG);
  }
}
