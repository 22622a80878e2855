package app.util;

import java.util.ArrayList;
import java.util.Iterator;

import app.time.ElapsedTime;
import app.time.Ranked;

/**
 * The recent fixes of a locator, oldest first; update drops those older than the threshold (ms)
 * before the given time.
 */
public final class LocationHistory {
    public final long threshold;
    public final ArrayList locations = new ArrayList();

    public LocationHistory(long threshold) {
        this.threshold = threshold;
    }

    public void update(ElapsedTime now) {
        Iterator iterator = locations.iterator();
        while (iterator.hasNext()) {
            if (now.timestamp - ((Ranked) iterator.next()).rank().timestamp > threshold) {
                iterator.remove();
            }
        }
    }

    public void record(Ranked location) {
        locations.add(location);
    }

    /** The newest fix, or null. */
    public Object getLast() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
