package app.util;

import app.time.ElapsedTime;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most capacity entries, each kept with the time it was stored; when full, the entry
 * used least recently gives way.
 */
public class LocationStore implements Iterable {
    public final int capacity;

    /** Key to {@link CacheEntry}: the value first, its {@link ElapsedTime} second. */
    public final Map entries;

    public LocationStore(int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > LocationStore.this.capacity;
            }
        };
        this.index = new Index();
    }

    /** The entries by key (a get counts as a use); lookup gives an entry's value and time. */
    public final Index index;

    public final class Index {
        public final Map lookupMap = entries;

        /** The value stored under key (first) with its time (second), or null. */
        public LocationResult lookup(Object key) {
            CacheEntry entry = (CacheEntry) lookupMap.get(key);
            return entry == null ? null : new LocationResult(entry.first, entry.second);
        }
    }

    /** The entries as key and value (the time left out), oldest used first. */
    @Override
    public Iterator iterator() {
        Iterator source = entries.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                Map.Entry entry = (Map.Entry) source.next();
                return new AbstractMap.SimpleImmutableEntry(entry.getKey(), ((CacheEntry) entry.getValue()).first);
            }

            @Override
            public void remove() {
                source.remove();
            }
        };
    }

    /** Stores value under key at the given time; returns the value stored before, or null. */
    public Object store(Object key, Object value, ElapsedTime now) {
        CacheEntry old = (CacheEntry) entries.put(key, new CacheEntry(value, now));
        return old == null ? null : old.first;
    }

    public final Object add(Object key, Object value, ElapsedTime now) {
        return store(key, value, now);
    }

    public final Object put(Object key, Object value, ElapsedTime now) {
        return store(key, value, now);
    }

    public final Object get(Object key) {
        CacheEntry entry = (CacheEntry) entries.get(key);
        return entry == null ? null : entry.first;
    }

    /** Drops the entries stored more than maxAgeMillis before now. */
    public final void expireOlderThan(long maxAgeMillis, ElapsedTime now) {
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            ElapsedTime time = (ElapsedTime) ((CacheEntry) iterator.next()).second;
            if (now.timestamp - time.timestamp > maxAgeMillis) {
                iterator.remove();
            }
        }
    }
}
