/*
 * A LocationStore that expires entries against ttlMillis before each store and each lookup.
 * getFresh therefore sees only entries that survived that pass, and returns the first part of the
 * matching entry, or null when none remains.
 */
package app.util;

import app.time.ElapsedTime;

public final class ExpiringCache extends LocationStore {
    public final long ttlMillis;

    public ExpiringCache(long ttlMillis, int capacity) {
        super(capacity);
        this.ttlMillis = ttlMillis;
    }

    @Override
    public final Object store(Object key, Object value, ElapsedTime now) {
        this.expireOlderThan(this.ttlMillis, now);
        return super.store(key, value, now);
    }

    public final Object getFresh(Object key) {
        ElapsedTime now = ElapsedTime.now();
        this.expireOlderThan(this.ttlMillis, now);
        CacheEntry entry = (CacheEntry)this.entries.get(key);
        return entry == null ? null : entry.first;
    }
}
