package positioning;

import java.util.Comparator;
import java.util.TreeSet;

/** Tree set ordered by the given comparator. */
public final class SortedIndex extends TreeSet {

    /**
     * Elements the comparator ranks equal count as duplicates and are not added.
     */
    public SortedIndex(Comparator comparator) {
        super(comparator);
    }
}
