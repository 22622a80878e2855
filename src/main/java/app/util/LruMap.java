/*
 * A LinkedHashMap kept in access order that evicts its least recently used entry once size exceeds
 * maxSize.
 */
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    public final int maxSize;

    public LruMap(int initialCapacity, int maxSize) {
        super(initialCapacity, 0.75F, true);
        this.maxSize = maxSize;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        return this.size() > this.maxSize;
    }
}
