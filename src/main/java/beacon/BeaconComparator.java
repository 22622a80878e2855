/*
 * Comparator whose behaviour is chosen by comparisonMode. Mode 0 orders StationKeys by beacon
 * identity, 1 orders cell sources by cell, 2 orders reflected methods by name, and 6 orders
 * strings from their fifth character on. Every other mode reports all pairs as equal. Arguments
 * must have the type the mode expects, or the casts throw ClassCastException.
 */
package beacon;

import app.cell.CellInfoSource;



import ordering.StringOrder;




import java.lang.reflect.Method;
import java.util.Comparator;

public final class BeaconComparator implements Comparator {
    public int comparisonMode;

    public BeaconComparator() {
        // Mode 8 falls to the default branch, so a comparator built this way treats all pairs as
        // equal.
        this(8);
    }

    @Override
    public final int compare(Object left, Object right) {
        Object leftValue = left;
        Object rightValue = right;
        // The mode is read on every call, so changing the public field changes later comparisons.
        switch (this.comparisonMode) {
            case 0:
                // Only the beacons inside the StationKeys are compared. RSSI and the other key
                // data play no part.
                return ((StationKey) leftValue).beacon.compareIdentity(((StationKey) rightValue).beacon);

            case 1:
                CellInfoSource firstSource = (CellInfoSource) leftValue;
                CellInfoSource secondSource = (CellInfoSource) rightValue;
                return firstSource.getCell().compareTo(secondSource.getCell());
            case 2:
                // Only method names are compared, so overloads with the same name compare as 0.
                return StringOrder.compareStrings(((Method) leftValue).getName(), ((Method) rightValue).getName());
            case 3:
            case 4:
            case 5:
                // A library's own order (BeaconComparatorLibraryKinds) does nothing here.
                return 0;
            case 6:
                String first = (String) leftValue;
                String second = (String) rightValue;
                // A null argument is rejected with an exception before any comparison.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "a");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "b");
                // Only the common prefix length is scanned. For "abcdX1" and "wxyzX2", index 4
                // matches and index 5 gives '1' < '2', so the result is -1.
                int min = Math.min(first.length(), second.length());
                // Characters before index 4 are not compared.
                for (int i = 4; i < min; i++) {
                    char charAt = first.charAt(i);
                    char charAt2 = second.charAt(i);
                    if (charAt != charAt2) {
                        // Returns a fixed -1 or 1 rather than the character difference.
                        if (kotlin.jvm.internal.Intrinsics.compare(charAt, charAt2) >= 0) {
                            return 1;
                        }
                        return -1;
                    }
                }
                // Equal lengths with no difference from index 4 give 0, so "abc" and "xyz" (no
                // index 4 at all) compare equal.
                if (first.length() == second.length()) {
                    return 0;
                }
                // Otherwise the shorter string sorts first, so "abcdX" versus "abcdXY" gives -1.
                return first.length() >= second.length() ? 1 : -1;
            case 7:
            default:
                // A library's own order (BeaconComparatorLibraryKinds) does nothing here.
                return 0;
        }
    }

    public BeaconComparator(int i) {
        this.comparisonMode = i;
    }

}
