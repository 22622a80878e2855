package app.util;

import java.util.Comparator;

/**
 * Orders items by a key taken from each. A subclass gives the key through apply or toComparable.
 */
public abstract class Mapper implements Comparator {

    /** The key of item; by default toComparable's. */
    public Comparable apply(Object item) {
        return toComparable(item);
    }

    public Comparable toComparable(Object item) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object left, Object right) {
        return apply(left).compareTo(apply(right));
    }
}
