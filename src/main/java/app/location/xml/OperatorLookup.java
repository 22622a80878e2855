package app.location.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.LocationResult;

/**
 * Hands out one shared (mcc, mnc) pair per operator, keeping the most recently used ones up to
 * its capacity; the cell adapters use the pair as the operator of each cell they report.
 */
public final class OperatorLookup {
    public final int capacity;
    public final LinkedHashMap<LocationResult, LocationResult> pairs;

    public OperatorLookup(int capacity) {
        this.capacity = capacity;
        this.pairs = new LinkedHashMap<LocationResult, LocationResult>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<LocationResult, LocationResult> eldest) {
                return size() > OperatorLookup.this.capacity;
            }
        };
    }

    /** The pair with first = mcc and second = mnc. */
    public synchronized LocationResult lookup(Integer mcc, Integer mnc) {
        LocationResult key = new LocationResult(mcc, mnc);
        LocationResult known = pairs.get(key);
        if (known == null) {
            pairs.put(key, key);
            known = key;
        }
        return known;
    }
}
