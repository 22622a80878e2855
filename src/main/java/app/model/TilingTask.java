package app.model;

import app.radio2.IndexedCache;
import app.radio2.ScanCache;
import logging.Logger2;

/**
 * The tiling client's state that its request callbacks work on: the scan cache whose current
 * scans a TilingRQ reports, and whether a request is pending.
 */
public final class TilingTask {
    public final Logger2 logger = new Logger2("WPS.API.TilingClient");
    public final ScanCache cache;
    public boolean requestPending;

    public TilingTask(ScanCache cache) {
        this.cache = cache;
    }

    /** Drops every scan of the cache, its snapshot included. */
    public final void clearData() {
        synchronized (cache) {
            ((IndexedCache) cache.snapshotHolder).clearAll();
            cache.fallbackSnapshot = null;
        }
    }
}
