package beacon;

import app.cell.CellInfoSource;
import app.levels.LevelInfo;

import cli.CliOption;

import members.NamedMember;

import ordering.StringOrder;

import refs.MemberRef;

import resolution.LevelResolver;

import zip.ZipEntryInfo;

import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * One comparator serves many unrelated types. comparisonMode picks the branch, and both arguments
 * must be of that branch's type.
 */
public final class BeaconComparator implements Comparator {
    public int comparisonMode;

    public BeaconComparator() {
        // Mode 8, like any value above 7, falls into the CliOption branch.
        this(8);
    }

    @Override
    public final int compare(Object left, Object right) {
        Object leftValue = left;
        Object rightValue = right;
        switch (this.comparisonMode) {
            case 0:
                // Orders StationKeys only by their beacon's identity. RSSI, txPower and scan time
                // are ignored.
                return ((StationKey) leftValue).beacon.compareIdentity(((StationKey) rightValue).beacon);

            case 1:
                CellInfoSource firstSource = (CellInfoSource) leftValue;
                CellInfoSource secondSource = (CellInfoSource) rightValue;
                return firstSource.getCell().compareTo(secondSource.getCell());
            case 2:
                return StringOrder.compareStrings(((Method) leftValue).getName(), ((Method) rightValue).getName());
            case 3:
                return StringOrder.compareStrings(((NamedMember) (MemberRef) leftValue).getName(),
                        ((NamedMember) (MemberRef) rightValue).getName());
            case 4:
                // Modes 4 and 5 compare the same way.
                return StringOrder.compareStrings(LevelResolver.resolve((LevelInfo) leftValue).getName(),
                        LevelResolver.resolve((LevelInfo) rightValue).getName());
            case 5:
                return StringOrder.compareStrings(LevelResolver.resolve((LevelInfo) leftValue).getName(),
                        LevelResolver.resolve((LevelInfo) rightValue).getName());
            case 6:
                String first = (String) leftValue;
                String second = (String) rightValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "a");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, "b");
                // Only characters from index 4 up are compared. For example, "abcdX" and "wxyzX"
                // compare equal.
                int min = Math.min(first.length(), second.length());
                // Characters before index 4 are not compared.
                for (int i = 4; i < min; i++) {
                    char charAt = first.charAt(i);
                    char charAt2 = second.charAt(i);
                    if (charAt != charAt2) {
                        if (kotlin.jvm.internal.Intrinsics.compare(charAt, charAt2) >= 0) {
                            return 1;
                        }
                        return -1;
                    }
                }
                // When every compared character matches, the shorter string sorts first.
                if (first.length() == second.length()) {
                    return 0;
                }
                return first.length() >= second.length() ? 1 : -1;
            case 7:
                return StringOrder.compareStrings(((ZipEntryInfo) leftValue).name, ((ZipEntryInfo) rightValue).name);
            default:
                CliOption firstOption = (CliOption) leftValue;
                CliOption secondOption = (CliOption) rightValue;
                String firstName = firstOption.displayName;
                // displayName wins when it is set; otherwise name is used. The comparison ignores
                // case.
                if (firstName == null) {
                    firstName = firstOption.name;
                }
                String secondName = secondOption.displayName;
                if (secondName == null) {
                    secondName = secondOption.name;
                }
                return firstName.compareToIgnoreCase(secondName);
        }
    }

    public BeaconComparator(int i) {
        this.comparisonMode = i;
    }

}
