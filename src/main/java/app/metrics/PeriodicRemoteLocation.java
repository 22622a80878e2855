/*
 * Answers location lookups from a local cache and decides whether a cached answer is stale enough
 * to need a remote request. It sends the pending remote request when a network session starts. The
 * pending request and its Receiver are read and cleared together under this object's lock:
 * postPendingRequest consumes them, and cancelPendingRequest discards them and ends the session.
 * Each completed request raises completedCount, stores a copy of the fix in the cache, and goes
 * through saveRemoteResult, which keeps the better of the new and previous remote results. The
 * thresholds are read once from TunableConfig at construction.
 */
package app.metrics;

import java.util.List;

import app.cell.CellInfoSource;
import platform.Context2;
import app.json.JsonUtils;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.location.TunableConfig;
import app.location.WpsStatus;
import app.lock.Lock;
import beacon.BeaconComparator;
import net.norvavio.http.RestClient;
import app.request.ScanSnapshot;
import app.scheduler.NetworkSession;
import app.scheduler.SessionListener;
import app.scheduling.ActivityUtils;
import app.time.ElapsedTime;
import java.util.Comparator;
import app.util.CacheEntry;
import app.util.LocationResult;
import app.util.Receiver;
import app.util.ScanUtils;
import app.util.SortablePair;
import app.util.StackTraceSampler;
import app.wifi.PeerInfo;
import logging.EventLog;
import logging.Logger2;

public final class PeriodicRemoteLocation implements SessionListener {
    /**
     * The Wi-Fi match ratio below which, but above zero, a cached fix counts as stale.
     */
    public final float minMatchRatio;
    /**
     * Only its sign matters here: a value above zero turns on the match-ratio check in
     * isCachedLocationStale.
     */
    public final float fallbackProbability;
    /**
     * The age in milliseconds after which a cached fix is refreshed; the default of 604800000 ms
     * is seven days.
     */
    public final long refreshThresholdMs;
    public final boolean poorCacheMatchEnabled;
    public final Logger2 logger;
    public final RemoteLocationManager remoteRequester;
    public final NetworkSession dispatcher;
    public final LocationCache cache;
    /**
     * The request waiting for the next network session. It is set and cleared together with
     * pendingScheduler.
     */
    public InsetsPaddingListener pendingRequest;
    public Receiver pendingScheduler;
    /**
     * The best remote result so far, chosen by saveRemoteResult.
     */
    public ComplexColor lastRemoteResult;
    /**
     * The highest scan count seen; it is only ever raised, never lowered.
     */
    public int completedCount;

    public PeriodicRemoteLocation(Context2 ctx, RemoteLocationManager remoteRequester, ActivityUtils scheduler) {
        this.minMatchRatio = TunableConfig.getFloat("APMatchRatioThreshold", 0.8F, 1.0F);
        this.fallbackProbability = (float) TunableConfig.getDouble("FuzzyAPMatchFallbackProbability", 0.0D, 0.0D, TunableConfig.getFloat("APMatchRatioThreshold", 0.8F, 1.0F));
        this.refreshThresholdMs = TunableConfig.getLong("RemoteCacheRefreshThreshold", 604800000L, 1L, Long.MAX_VALUE);
        this.poorCacheMatchEnabled = TunableConfig.getBoolean("PoorRemoteCacheMatchEnabled", "", true);
        this.logger = new Logger2("WPS.API.PeriodicRemoteLocation");
        this.cache = new LocationCache();
        this.remoteRequester = remoteRequester;
        // The session calls onNetworkStart and onNetworkStop on this object.
        this.dispatcher = new NetworkSession(ctx, scheduler, this);
    }

    @Override
    public final synchronized void onNetworkStart() {
        // If nothing is pending or the send fails, the session is ended at once instead of being
        // left open.
        if (!this.postPendingRequest()) {
            this.logger.warn("failed to send request");
            this.dispatcher.endSession();
        }
    }

    @Override
    public final void onNetworkStop() {
        this.logger.log(4, "network session stopped");
        Logger2 state = RestClient.log;
        // The shared REST client is refreshed and reset before the session ends.
        RestClient.refreshClient();
        RestClient.clientInstance.reset();
        this.dispatcher.endSession();
    }

    public final ComplexColor lookupLocation(ScanSnapshot scanData, AddressFlags mode) {
        LocationCache locationCache = this.cache;
        LocationResult cachedResult;
        LocationResult result;
        synchronized (locationCache) {
            // The lookup uses the cache's own thresholds and runs under the cache's lock.
            cachedResult = locationCache.lookup(scanData, mode, locationCache.apMatchRatioThreshold, locationCache.cellMatchRatioThreshold, locationCache.fuzzyApFallbackProbability);
        }

        // A miss in a non-default mode is retried with DEFAULT, so a fix cached without the
        // requested address data can still be returned.
        if (cachedResult.first == WpsStatus.WPS_ERROR && !mode.equals(AddressFlags.DEFAULT)) {
            this.logger.log(2, "location not found in cache with remote lookup");
            locationCache = this.cache;
            synchronized (locationCache) {
                synchronized (locationCache) {
                    result = locationCache.lookup(scanData, AddressFlags.DEFAULT, locationCache.apMatchRatioThreshold, locationCache.cellMatchRatioThreshold, locationCache.fuzzyApFallbackProbability);
                }
            }
        } else {
            result = cachedResult;
        }

        if (this.logger.isLoggable(2)) {
            this.logger.log(2, "location from cache: " + result);
        }

        // Wrapped as kind 0, with 0 in the number slot.
        return new ComplexColor((WpsStatus) result.first, (LocationFix) result.second, 0, 0);
    }

    public final synchronized void onRequestCompleted(PrioritizedResult result) {
        // Keeps the maximum: with completedCount 5, a scanCount of 3 leaves 5, while a scanCount
        // of 7 raises it to 7.
        this.completedCount = ScanUtils.INT_ORDER.compare(this.completedCount, result.scanCount) < 0 ? result.scanCount : this.completedCount;
        this.logger.log(2, "%d requests completed, %d scans completed", new Object[]{this.completedCount, result.scanCount});
        // A null status means there is no outcome to record; only the counter is updated.
        if (result.status == null) {
            return;
        }

        LocationFix finalLocation = null;
        if (result.status == WpsStatus.WPS_OK) {
            // Only the first entry of an OK result is used, so the list must be non-empty and hold
            // a LocationFix.
            LocationFix loc = (LocationFix) result.results.get(0);

            // A fix whose isHighAccuracyEligible is true is kept only while the
            // CellOnlyLocationAllowed setting, which defaults to true, is on.
            if (!loc.isHighAccuracyEligible() || TunableConfig.getBoolean("CellOnlyLocationAllowed", "", true)) {
                finalLocation = loc;
            } else {
                this.logger.log(2, "cell-only location is not allowed: " + loc);
            }
        }

        if (EventLog.isEnabled() && finalLocation != null) {
            EventLog.write(JsonUtils.toJsonObject(finalLocation, "skyhook_remote"));
        }

        // The cache gets a copy relabelled with a cached provider name, so the fix passed to
        // saveRemoteResult keeps its original provider. A non-OK status is cached with a null fix,
        // recording a no-location answer for that scan.
        LocationFix cachedCopy = null;
        if (finalLocation != null) {
            cachedCopy = (LocationFix) finalLocation.copy();
            cachedCopy.provider = "skyhook_cached";
        }
        this.cache.addLocation(result.scanResult, new LocationResult(result.status, cachedCopy));
        // The request's priority rides in the number slot.
        this.saveRemoteResult(new ComplexColor(result.status, finalLocation, result.priority, 0), result.scanResult);
    }

    /**
     * Returns true when a remote request is needed. That happens when there is no cached entry,
     * the fix is too old, address data is missing, the fix has few APs and new ones appear, the
     * Wi-Fi match is weak, or the fix has no cells and new cells appear. A cached no-location,
     * meaning any status other than OK or ERROR, is trusted.
     */
    public final boolean isCachedLocationStale(ScanSnapshot scan, ComplexColor entry, AddressFlags mode) {
        if (entry.first == WpsStatus.WPS_ERROR) {
            this.logger.log(2, "no cached location found");
            return true;
        }
        if (entry.first != WpsStatus.WPS_OK) {
            this.logger.log(2, "found a no-location in cache");
            return false;
        }
        LocationCache locationCache = this.cache;
        // The fix's cachedSnapshot is the key under which its store time was saved; an entry is
        // assumed to exist for it.
        ScanSnapshot key = ((LocationFix) entry.second).cachedSnapshot;
        ElapsedTime storedAt;
        synchronized (locationCache) {
            storedAt = ((ElapsedTime) ((CacheEntry) locationCache.locationStore.entries.get(key)).second);
        }

        long age = storedAt.age();
        if (age > this.refreshThresholdMs) {
            if (this.logger.isLoggable(2)) {
                this.logger.log(2, "need to refresh an old cached location (" + age + " ms)");
            }
            return true;
        }
        if (!((LocationFix) entry.second).matchesAddress(mode)) {
            this.logger.log(2, "cached location was determined without needed address lookup");
            return true;
        }
        // For fixes with fewer than 3 APs, a count above zero means the new scan has APs that the
        // cached scan lacks.
        if (((LocationFix) entry.second).getApCount() < 3) {
            List newWifi = scan.wifi;
            List cachedWifi = ((LocationFix) entry.second).cachedSnapshot.wifi;
            Comparator apMatcher = PeerInfo.DEFAULT_CONFIG;
            StackTraceSampler counter = new StackTraceSampler(1);
            ScanUtils.countUnmatched(newWifi, cachedWifi, counter, apMatcher);
            if (counter.count > 0) {
                this.logger.log(2, "cached location is poor nap and we got some new aps");
                return true;
            }
        }
        if (this.fallbackProbability > 0.0F) {
            float ratio = ScanUtils.matchRatio(scan.wifi, ((LocationFix) entry.second).cachedSnapshot.wifi, PeerInfo.DEFAULT_CONFIG);
            // A ratio of exactly 0 is not treated as stale here. With a threshold of 0.8, a ratio
            // of 0.5 is stale and 0.9 is not.
            if (0.0F < ratio && ratio < this.minMatchRatio) {
                if (this.logger.isLoggable(2)) {
                    this.logger.log(2, "cached location has few scanned aps (%.2f match)", ratio);
                }
                return true;
            }
        }
        // A fix built without cells is stale once the new scan has any cell the cached scan lacks.
        if (((LocationFix) entry.second).getCellCount() == 0) {
            List newCells = scan.cell;
            List cachedCells = ((LocationFix) entry.second).cachedSnapshot.cell;
            BeaconComparator cellMatcher = CellInfoSource.cacheFilter;
            StackTraceSampler counter = new StackTraceSampler(1);
            ScanUtils.countUnmatched(newCells, cachedCells, counter, cellMatcher);
            if (counter.count > 0) {
                this.logger.log(2, "cached location is not cell-based and we got some new cells");
                return true;
            }
        }
        this.logger.log(2, "cached location is good enough");
        return false;
    }

    /**
     * Raises completedCount to the discarded request's paddingTop value so the request counts as
     * done, then ends the session.
     */
    public final synchronized void cancelPendingRequest() {
        if (this.pendingRequest != null) {
            this.logger.log(2, "discarding scheduled remote request");
            this.completedCount = ScanUtils.INT_ORDER.compare(this.completedCount, this.pendingRequest.paddingTop) < 0 ? this.pendingRequest.paddingTop : this.completedCount;
            this.pendingRequest = null;
            this.pendingScheduler = null;
            this.dispatcher.endSession();
        }
    }

    public final boolean postPendingRequest() {
        synchronized (this) {
            InsetsPaddingListener request = this.pendingRequest;
            if (request != null) {
                Receiver listener = this.pendingScheduler;
                if (listener != null) {
                    // Both fields are cleared before sending, so a request is posted at most once;
                    // after a failed send they are not restored.
                    this.pendingRequest = null;
                    this.pendingScheduler = null;
                    this.logger.log(2, "posting location remote request");
                    RemoteLocationManager requester = this.remoteRequester;
                    // The mode and the scan travel in the holder's constraintHelper and view
                    // fields.
                    AddressFlags mode = (AddressFlags) request.constraintHelper;
                    ScanSnapshot scan = (ScanSnapshot) request.view;
                    if (!requester.sendRequest(request.heightExtra, request.paddingTop, listener, scan, mode)) {
                        return false;
                    }
                    // empty block: only enters and leaves the monitor of Lock
                    synchronized (Lock.class) {}
                    return true;
                }
            }
            this.logger.log(4, "remote request is no longer scheduled");
            return false;
        }
    }

    /**
     * Stamps an OK fix with the scan it answered, then keeps whichever result is better.
     */
    public final void saveRemoteResult(ComplexColor result, ScanSnapshot scanData) {
        if (result.first == WpsStatus.WPS_OK) {
            ((LocationFix) result.second).cachedSnapshot = scanData;
        }

        // A non-OK result never replaces a previous OK one, but it does replace any other result.
        if (this.lastRemoteResult != null && this.lastRemoteResult.first == WpsStatus.WPS_OK) {
            if (result.first != WpsStatus.WPS_OK) {
                this.logger.log(2, "keeping previous remote location because new one is null");
            } else if ((new SortablePair(((LocationFix) result.second).getApCount() <= 0, ((LocationFix) result.second).timing)).compareTo(new SortablePair(((LocationFix) this.lastRemoteResult.second).getApCount() <= 0, ((LocationFix) this.lastRemoteResult.second).timing)) <= 0) {
                this.logger.log(2, "saving new remote location because it is better");
                this.lastRemoteResult = result;
            } else {
                this.logger.log(2, "keeping previous remote location because it is better");
            }
        } else {
            this.logger.log(2, "saving new remote result because no previous one");
            this.lastRemoteResult = result;
        }
    }
}
