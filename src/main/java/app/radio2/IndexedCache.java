/*
 * Extends SizedCache with reference counts for the observation keys found in its snapshots, one
 * map per observation list. It measures size as the number of distinct keys rather than the sum of
 * totalCount. addFirst and addLast insert through the superclass and then call countEntry.
 * removeEntry calls the superclass and then decrements the same keys, so the maps always mirror
 * the entries list. trimToSize drops entries from the back until the distinct-key size fits
 * maxSize.
 */
package app.radio2;

import beacon.StationKey;
import app.cell.CellSample;
import app.location.LocationFix;
import app.model.BaroSample;
import app.request.ScanSnapshot;
import app.time.Ranked;
import app.wifi.ApInfo;
import app.wifi.ScanEntry;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class IndexedCache extends SizedCache
{
    /**
     * Each map goes from an observation object to its KeyCount. The map names do not follow the
     * lists they hold: cellCounts holds rangedWifi entries, wifiCounts holds cell samples,
     * timeCounts holds GPS fixes and locationCounts holds the barometer sample.
     */
    public final HashMap apCounts = new HashMap();
    public final HashMap cellCounts = new HashMap();
    public final HashMap wifiCounts = new HashMap();
    public final HashMap stationCounts = new HashMap();
    /**
     * A TreeMap ordered by LocationFix.gpsMarker, so GPS fixes that this comparator ranks equal
     * share one count, whatever equals says.
     */
    public final TreeMap timeCounts = new TreeMap<Object, Object>(LocationFix.gpsMarker);
    public final HashMap locationCounts = new HashMap();

    /**
     * super(n) rejects n below 1. At this point no listener is attached, so clearAll's
     * notification has no effect.
     */
    public IndexedCache(final int n) {
        super(n);
        this.clearAll();
    }

    /**
     * The first occurrence stores a count of 1. A count that wraps past Integer.MAX_VALUE is reset
     * to 1, so the key stays present.
     */
    public static void increment(final AbstractMap map, final Ranked key) {
        final KeyCount keyCount = (KeyCount) map.get((Object)key);
        if (keyCount == null) {
            final KeyCount keyCount2 = new KeyCount();
            keyCount2.count = 1;
            map.put((Object)key, (Object)keyCount2);
        }
        else {
            final KeyCount keyCount3 = keyCount;
            if (++keyCount3.count <= 0) {
                keyCount3.count = 1;
            }
        }
    }

    /**
     * An unknown key is ignored. A key whose count reaches 0 is removed, so each map's size equals
     * the number of distinct keys still held by some entry.
     */
    public static void decrement(final Map map, final Ranked key) {
        final KeyCount keyCount = (KeyCount) map.get((Object)key);
        if (keyCount == null) {
            return;
        }
        final KeyCount keyCount2 = keyCount;
        if (--keyCount2.count <= 0) {
            map.remove((Object)key);
        }
    }

    @Override
    public final ScanSnapshot removeEntry(final Iterator iterator) {
        // The superclass takes the snapshot out and subtracts its totalCount. The loops below then
        // undo exactly what countEntry added for it.
        final ScanSnapshot removeEntry = super.removeEntry(iterator);
        for (final ApInfo apInfo : (List<ApInfo>) removeEntry.wifi) {
            decrement(this.apCounts, apInfo);
        }
        for (final ScanEntry scanEntry : (List<ScanEntry>) removeEntry.rangedWifi) {
            decrement(this.cellCounts, (Ranked)scanEntry);
        }
        for (final CellSample cellSample : (List<CellSample>) removeEntry.cell) {
            decrement(this.wifiCounts, (Ranked)cellSample);
        }
        for (final StationKey stationKey : (List<StationKey>) removeEntry.ble) {
            decrement(this.stationCounts, (Ranked)stationKey);
        }
        for (final LocationFix locationFix : (List<LocationFix>) removeEntry.gps) {
            decrement(this.timeCounts, (Ranked)locationFix);
        }
        final BaroSample baro = removeEntry.baro;
        if (baro != null) {
            decrement(this.locationCounts, (Ranked)baro);
        }
        return removeEntry;
    }

    // keeps at least one entry even when it alone exceeds the limit
    @Override
    public final void trimToSize() {
        while (true) {
            final int currentSize = this.getCurrentSize();
            final int maxSize;
            // maxSize is read under this object's lock, the same lock notifySizeChanged holds when
            // it rewrites a cache's maxSize.
            synchronized (this) {
                maxSize = this.maxSize;
            }
            if (currentSize <= maxSize || this.entries.size() <= 1) {
                return;
            }
            final LinkedList entries = this.entries;
            // The iterator starts past the last (oldest) entry. previous() steps back so that
            // removeEntry's next() returns that entry. For example, with maxSize 3 and entries of
            // 5 and 4 distinct keys, the older one goes, and the loop then stops because one entry
            // is left.
            final ListIterator listIterator = entries.listIterator(entries.size());
            listIterator.previous();
            this.removeEntry(listIterator);
        }
    }

    @Override
    public final void addLast(final ScanSnapshot scanSnapshot) {
        super.addLast(scanSnapshot);
        // Counting happens after insertion, so each key's count matches the entries list once this
        // call returns.
        this.countEntry(scanSnapshot);
    }

    @Override
    public final void addFirst(final ScanSnapshot scanSnapshot) {
        super.addFirst(scanSnapshot);
        this.countEntry(scanSnapshot);
    }

    @Override
    public final int getCurrentSize() {
        synchronized (this) {
            synchronized (this) {
                return this.getApCount() + this.cellCounts.size() + this.getWifiCount() + this.getTimeCount();
            }
        }
    }

    /**
     * Also empties the inherited entries list and totalCount sum. It then notifies the listener if
     * the size differs from the last one reported.
     */
    public final synchronized void clearAll() {
        this.apCounts.clear();
        this.cellCounts.clear();
        this.wifiCounts.clear();
        this.stationCounts.clear();
        this.timeCounts.clear();
        this.locationCounts.clear();
        this.entries.clear();
        this.currentSize = 0;
        this.notifySizeChanged();
    }

    /**
     * Only updates the maps; callers must have added the snapshot to entries already.
     */
    public final void countEntry(final ScanSnapshot scanSnapshot) {
        for (final ApInfo apInfo : (List<ApInfo>) scanSnapshot.wifi) {
            increment(this.apCounts, apInfo);
        }
        for (final ScanEntry scanEntry : (List<ScanEntry>) scanSnapshot.rangedWifi) {
            increment(this.cellCounts, (Ranked)scanEntry);
        }
        for (final CellSample cellSample : (List<CellSample>) scanSnapshot.cell) {
            increment(this.wifiCounts, (Ranked)cellSample);
        }
        for (final StationKey stationKey : (List<StationKey>) scanSnapshot.ble) {
            increment(this.stationCounts, (Ranked)stationKey);
        }
        for (final LocationFix locationFix : (List<LocationFix>) scanSnapshot.gps) {
            increment(this.timeCounts, (Ranked)locationFix);
        }
        final BaroSample baro = scanSnapshot.baro;
        if (baro != null) {
            increment(this.locationCounts, (Ranked)baro);
        }
    }

    /**
     * These return live key views of the maps. The lock covers only fetching the view, not
     * iterating over it later.
     */
    public final synchronized Set getApKeys() {
        return this.apCounts.keySet();
    }

    public final synchronized Set getLocationKeys() {
        return this.locationCounts.keySet();
    }

    public final synchronized Set getWifiKeys() {
        return this.wifiCounts.keySet();
    }

    public final synchronized Set getTimeKeys() {
        return this.timeCounts.keySet();
    }

    public final synchronized int getApCount() {
        return this.apCounts.size();
    }

    public final synchronized int getWifiCount() {
        return this.wifiCounts.size();
    }

    public final synchronized int getTimeCount() {
        return this.timeCounts.size();
    }
}
