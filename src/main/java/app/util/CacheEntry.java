package app.util;

/**
 * A pair of values: the stored value first, and what goes with it (its time, or a second sort
 * key) second.
 */
public class CacheEntry {
    public final Object first;
    public final Object second;

    public CacheEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
