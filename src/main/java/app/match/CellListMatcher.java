package app.match;

import java.util.List;
import java.util.Map;

import app.cell.CellInfoSource;
import app.metrics.LocationCache;
import app.request.ScanSnapshot;
import app.util.ItemFilter;
import app.util.ScanUtils;

/**
 * Matches the stored scans whose cells are exactly the given cells (after the same timing-advance
 * filtering), for the cache's exact cell-only lookup.
 */
public final class CellListMatcher implements ItemFilter {
    public List cells;

    @Override
    public boolean matches(Object item) {
        ScanSnapshot scan = (ScanSnapshot) ((Map.Entry) item).getKey();
        List fingerprint = LocationCache.filterCellsByTa(scan.cell, false);
        return cells != null && ScanUtils.equalLists(cells, fingerprint, CellInfoSource.cacheFilter);
    }
}
