/*
 * Timed item with a rank time, sorted newest first by default.
 */
package app.time;

public interface Ranked extends Timed {
    SortComparator DEFAULT_COMPARATOR = new SortComparator(0);

    ElapsedTime rank();
}
