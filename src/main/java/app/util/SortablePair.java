/*
 * A CacheEntry pair ordered by its first element, then by its second, with null sorting before any
 * non-null value. Both elements are cast to Comparable and compared directly, so they must be
 * mutually comparable.
 */
package app.util;

public final class SortablePair<A, B> extends CacheEntry implements Comparable {
    @Override
    public final int compareTo(Object obj) {
        return compareEntries((CacheEntry) obj);
    }

    public SortablePair(Object first, Object second) {
        super(first, second);
    }

    /**
     * Example: (null, 5) comes before (1, 0), and (1, 2) comes before (1, 3); comparing (1, 2)
     * with (1, 2) gives 0. Equal references, including two nulls, skip compareTo.
     */
    public final int compareEntries(CacheEntry other) {
        int iCompareTo = 0;
        if (this == other) {
            return 0;
        }
        // An element that is not Comparable throws ClassCastException here.
        Comparable comparable = (Comparable) this.first;
        Comparable comparable2 = (Comparable) other.first;
        if (comparable != comparable2) {
            if (comparable == null) {
                iCompareTo = -1;
            } else if (comparable2 == null) {
                iCompareTo = 1;
            } else {
                iCompareTo = comparable.compareTo(comparable2);
            }
        }
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        Comparable comparable3 = (Comparable) this.second;
        Comparable comparable4 = (Comparable) other.second;
        if (comparable3 != comparable4) {
            if (comparable3 == null) {
                iCompareTo = -1;
            } else if (comparable4 == null) {
                iCompareTo = 1;
            } else {
                iCompareTo = comparable3.compareTo(comparable4);
            }
        }
        return iCompareTo;
    }

    /** The same order as compareTo, under the name the sorters call. */
    public final int compareWith(SortablePair other) {
        return compareEntries(other);
    }
}
