/*
 * Holds a list of ScanSnapshots with the newest at the front, bounded by maxSize. Its size is the
 * sum of each entry's totalCount. put replaces snapshots at the same location, inserts at the
 * front and trims from the back. Every change goes through the overridable removeEntry, addFirst,
 * addLast, getCurrentSize and trimToSize, which lets IndexedCache keep its counts in step.
 * notifySizeChanged pushes size changes to a ScanCache listener.
 */
package app.radio2;

import app.location.HashUtils;
import app.request.ScanSnapshot;
import app.util.ScanUtils;
import app.util.TaggedWrapper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class SizedCache
{
    /**
     * Its value must be the owning ScanCache, which notifySizeChanged casts it to.
     */
    public TaggedWrapper listener;
    public final LinkedList entries;
    /**
     * The size reported last, so the listener fires only when the size actually changes.
     */
    public int lastSize;
    public int currentSize;
    public int maxSize;
    
    /**
     * A maxSize below 1 throws, so trimToSize always stops at the latest on an empty list.
     */
    public SizedCache(final int maxSize) {
        if (maxSize >= 1) {
            this.entries = new LinkedList();
            this.maxSize = maxSize;
            return;
        }
        throw new IllegalArgumentException(HashUtils.format("The maxSize must be greater than zero: ", maxSize));
    }

    /**
     * Callers position the iterator so that next() returns the entry to drop, usually by calling
     * previous() first.
     */
    public ScanSnapshot removeEntry(final Iterator iterator) {
        final ScanSnapshot scanSnapshot = (ScanSnapshot) iterator.next();
        this.currentSize -= scanSnapshot.totalCount();
        iterator.remove();
        return scanSnapshot;
    }

    public final synchronized void put(final ScanSnapshot other) {
        // Snapshots with no observations and no barometer sample are ignored without any
        // notification.
        if (!other.hasObservations() && other.baro == null) {
            return;
        }
        if (!this.contains(other)) {
            final ListIterator listIterator = this.entries.listIterator();
            while (listIterator.hasNext()) {
                if (((ScanSnapshot) listIterator.next()).sameLocationAs(other)) {
                    // Steps back so removeEntry's next() takes the entry just matched.
                    listIterator.previous();
                    this.removeEntry(listIterator);
                }
            }
            // New snapshots go to the front, and trimming removes from the back, so the oldest
            // entries leave first.
            this.addFirst(other);
            this.trimToSize();
        }
        // This runs even when the snapshot was already present and nothing changed.
        this.notifySizeChanged();
    }

    public final synchronized void copyTo(final SizedCache SizedCache) {
        final LinkedList entries = this.entries;
        // Walks from oldest to newest, because the target's put inserts at the front; the target
        // ends up newest-first, with its own dedup and trim applied.
        final ListIterator listIterator = entries.listIterator(entries.size());
        while (listIterator.hasPrevious()) {
            SizedCache.put((ScanSnapshot)listIterator.previous());
        }
    }

    /**
     * Moves entries from the front into current one at a time, and each moved entry is dropped
     * here. This continues while current has at most one entry or dialogBuilder does not yet match
     * it. With code 10 and current at 8 keys, an entry adding 4 keys makes 12 and matches.
     */
    public final synchronized void trimMatching(final IndexedCache current, final DialogBuilder dialogBuilder) {
        final ListIterator listIterator = this.entries.listIterator();
        while (listIterator.hasNext()) {
            current.addLast((ScanSnapshot)listIterator.next());
            if (current.entries.size() <= 1 || !dialogBuilder.matches(current)) {
                listIterator.previous();
                this.removeEntry(listIterator);
                continue;
            }
            // the last moved entry overflowed the target cache, so take it back out
            final LinkedList entries = current.entries;
            final ListIterator listIterator2 = entries.listIterator(entries.size());
            listIterator2.previous();
            current.removeEntry(listIterator2);
            break;
        }
        this.notifySizeChanged();
    }

    public void trimToSize() {
        // Removes entries from the back while over the limit. A single entry larger than maxSize
        // is removed too, unlike in IndexedCache.
        while (this.getCurrentSize() > this.maxSize) {
            final LinkedList entries = this.entries;
            final ListIterator listIterator = entries.listIterator(entries.size());
            listIterator.previous();
            this.removeEntry(listIterator);
        }
    }

    /**
     * Matches by other.sameLocationAs, not by equals.
     */
    public final synchronized boolean contains(final ScanSnapshot other) {
        final Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            if (other.sameLocationAs((ScanSnapshot)iterator.next())) {
                return true;
            }
        }
        return false;
    }

    public final void remove(final ScanSnapshot other) {
        synchronized (this) {
            synchronized (this) {
                if (!this.entries.isEmpty()) {
                    final ListIterator listIterator = this.entries.listIterator();
                    while (listIterator.hasNext()) {
                        final ScanSnapshot scanSnapshot = (ScanSnapshot) listIterator.next();
                        // An entry needs both equals and GPS lists with the same contents under
                        // ScanSnapshot.comparator. Only the first such entry is removed, and the
                        // listener is notified only then.
                        if (scanSnapshot.equals(other) && ScanUtils.sameContents(scanSnapshot.gps, other.gps, ScanSnapshot.comparator)) {
                            listIterator.previous();
                            this.removeEntry(listIterator);
                            this.notifySizeChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Both add methods keep currentSize equal to the sum of the entries' totalCount.
     */
    public void addLast(final ScanSnapshot t) {
        this.entries.add(t);
        this.currentSize += t.totalCount();
    }

    public void addFirst(final ScanSnapshot t) {
        this.entries.add(0, t);
        this.currentSize += t.totalCount();
    }

    public synchronized int getCurrentSize() {
        return this.currentSize;
    }

    /**
     * When the size differs from lastSize and a listener is set, the ScanCache's secondary limit
     * becomes resId minus the primary's size, but at least 1. The secondary is then trimmed to
     * that limit. For example, resId 50 and a primary of 45 give 5, and a primary of 60 gives 1.
     * lastSize is updated either way.
     */
    public final void notifySizeChanged() {
        final int currentSize = this.getCurrentSize();
        final int lastSize = this.lastSize;
        if (lastSize != currentSize && this.listener != null) {
            final ScanCache scanCache = (ScanCache)this.listener.value;
            final SizedCache sizedCache = (SizedCache)scanCache.sizedCache;
            final int max = Math.max(1, scanCache.resId - ((IndexedCache)scanCache.snapshotHolder).getCurrentSize());
            synchronized (sizedCache) {
                if (max < 1) {
                    throw new IllegalArgumentException("The maxSize must be greater than zero: " + max);
                }
                sizedCache.maxSize = max;
                sizedCache.trimToSize();
            }
        }
        this.lastSize = currentSize;
    }
}
