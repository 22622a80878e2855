package positioning;

import java.util.LinkedList;

/**
 * Linked list whose indexed insertion clamps the index to the list's size.
 */
public final class ClampedList extends LinkedList<HashOrdered> {

    /** Insert {@code ap} at index {@code min(t, size())}. */
    @Override
    public final void add(int t, HashOrdered ap) {
        int clamped = Math.min(t, size());
        super.add(clamped, ap);
    }
}
