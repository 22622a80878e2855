package util;

import java.util.LinkedList;

/**
 * A bounded list of access points: adding past the capacity drops the oldest item (the buckets of
 * ApBucketMap).
 */
public final class BoundedList {
    public final long capacity;
    public final LinkedList items = new LinkedList();

    public BoundedList(long capacity) {
        this.capacity = capacity;
    }

    public void add(Object item) {
        items.addLast(item);
        while (items.size() > capacity) {
            items.removeFirst();
        }
    }
}
