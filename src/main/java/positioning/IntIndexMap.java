package positioning;

import app.util.HitRateCache;

public final class IntIndexMap extends HitRateCache {

    public IntIndexMap(int capacity) {
        super(capacity);
    }

    /** Returns the cached value, or -1 when there is none. */
    @Override
    public Integer get(Object key) {
        Integer hit = (Integer) super.get(key);

        // A null result from the cache is returned as -1, never null.
        return hit != null ? hit : -1;
    }
}
