/*
 * Keeps a primary IndexedCache limited to resId distinct keys, plus a secondary SizedCache sized
 * to the room the primary leaves. A TaggedWrapper listener makes each primary size change call
 * back into SizedCache.notifySizeChanged, which recomputes and trims the secondary limit. putScan
 * stores a snapshot in the primary only when neither the secondary cache nor the fallback cache
 * already holds one at the same location.
 */
package app.radio2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;


import logging.Logger2;
import app.request.ScanSnapshot;
import app.util.TaggedWrapper;

import java.util.WeakHashMap;

public final class ScanCache
{
    public final Object host;
    public Object sizedCache;
    public int resId;
    public Object snapshotHolder;
    public Object fallbackSnapshot;

    public ScanCache(final int resId) {
        this.host = new Logger2("WPS.API.ScanCache");
        this.resId = resId;
        this.snapshotHolder = new IndexedCache(resId);
        // The primary is still empty here, so the secondary limit starts at resId; Math.max keeps
        // it at least 1. For example, resId 50 gives 50.
        this.sizedCache = new SizedCache(Math.max(1, resId - ((IndexedCache) this.snapshotHolder).getCurrentSize()));
        final SizedCache sizedCache = (IndexedCache) this.snapshotHolder;
        final TaggedWrapper listener = new TaggedWrapper(4, this);
        // The listener is set under the primary cache's lock, the lock its put runs under.
        synchronized (sizedCache) {
            sizedCache.listener = listener;
        }
        this.fallbackSnapshot = null;
    }

    public final synchronized void putScan(final ScanSnapshot scanSnapshot) {
        if (!((SizedCache) this.sizedCache).contains(scanSnapshot)) {
            final SizedCache fallbackSnapshot = (IndexedCache) this.fallbackSnapshot;
            // A null fallback counts as holding nothing, so then only the secondary cache is
            // checked.
            if (fallbackSnapshot == null || !fallbackSnapshot.contains(scanSnapshot)) {
                final SizedCache current = (IndexedCache) this.snapshotHolder;
                current.put(scanSnapshot);
                return;
            }
        }
    }

    public final synchronized IndexedCache getCurrent() {
        return (IndexedCache) this.snapshotHolder;
    }

    /**
     * Throws rather than returning null when no fallback cache is held.
     */
    public final synchronized IndexedCache getSnapshot() {
        final IndexedCache fallbackSnapshot = (IndexedCache) this.fallbackSnapshot;
        if (fallbackSnapshot != null) {
            return fallbackSnapshot;
        }
        throw new IllegalStateException("A snapshot must exist before getSnapshot is called");
    }

}
