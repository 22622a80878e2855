package app.util;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.cell.CellInfoSource;
import app.cell.GsmCellBase;
import app.request.ScanSnapshot;

/**
 * Two helpers of the location cache. Built from two lists and a kind (0), it collects into out the
 * items of source that ScanUtils.collectPairs pairs with the other scan. Built from a scan, it
 * matches the stored entries whose scan shares a location area (operator and LAC) with it.
 */
public final class ScanLocationFilter implements ItemFilter, Consumer {
    public final List out;
    public final List source;
    public final int kind;
    public final ScanSnapshot scan;

    public ScanLocationFilter(List out, List source, int kind) {
        this.out = out;
        this.source = source;
        this.kind = kind;
        this.scan = null;
    }

    public ScanLocationFilter(ScanSnapshot scan) {
        this.out = null;
        this.source = null;
        this.kind = 1;
        this.scan = scan;
    }

    /** Kind 0: an item of source was paired. */
    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object item) {
        out.add(item);
    }

    @Override
    public boolean matches(Object item) {
        ScanSnapshot stored = (ScanSnapshot) ((Map.Entry) item).getKey();
        for (Object cell : scan.cell) {
            for (Object storedCell : stored.cell) {
                if (sameArea(((CellInfoSource) cell).getCell(), ((CellInfoSource) storedCell).getCell())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean sameArea(Object a, Object b) {
        if (!(a instanceof GsmCellBase) || !(b instanceof GsmCellBase)) {
            return false;
        }
        GsmCellBase first = (GsmCellBase) a;
        GsmCellBase second = (GsmCellBase) b;
        return first.lac == second.lac && first.location.compare(second.location) == 0;
    }
}
