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
 * The libraries' own orders R8 merged into BeaconComparator: kotlin-reflect's member and
 * declaration-level orders (modes 3 to 5), a zip entry order (mode 7) and a command-line option
 * order (the default). They read internal members of kotlin-reflect and classes no served library
 * holds; only those libraries sort with them. Kept here as they stood; this file is not built.
 */
public final class BeaconComparatorLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class BeaconComparator implements Comparator {
    public int comparisonMode;

    public final int compare(Object left, Object right) {
        Object leftValue = left;
        Object rightValue = right;
        switch (this.comparisonMode) {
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
    }
}
