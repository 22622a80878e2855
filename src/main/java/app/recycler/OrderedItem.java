package app.recycler;

/**
 * An item with a position in a user-defined order (SortComparator kind 13 sorts by it).
 */
public class OrderedItem {
    public int order;
}
