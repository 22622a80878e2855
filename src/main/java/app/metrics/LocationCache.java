/*
 * Caches location fixes keyed by wifi/cell scan snapshots, along with a set of scans that came
 * back as undeterminable, and answers lookups through a cascade of ever looser matching.
 * addLocation routes WPS_OK fixes into the LocationStore and cannot-be-determined results into the
 * expiring no-location cache. lookup tries lookupExact first, then exact and ratio AP-plus-cell
 * matches, optional AP-only matches, an optional fuzzy fallback, cell-only NMR or plain cell
 * matches, and finally LAC matches. Each stage layers CellFilter wrappers over the store, ranks
 * survivors with ScoreKeyMapper, and hands the winner to buildResult. addLocation, lookup,
 * lookupExact and isBetterRemotePossible lock the instance; the filter and ranking helpers do not.
 */
package app.metrics;

import app.activity.LocationAreaFixFilter;
import app.cell.CellChecks;
import app.cell.CellInfoSource;
import app.util.TaggedWrapper;
import app.location.AddressFlags;
import app.location.LocationFix;
import app.location.TunableConfig;
import app.match.CellListMatcher;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.util.CellFilter;
import app.util.ExpiringCache;
import app.util.LocationResult;
import app.util.LocationStore;
import app.util.ScanLocationFilter;
import app.util.ScanUtils;
import app.wifi.ApInfo;
import app.wifi.PeerInfo;
import logging.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static app.location.WpsStatus.WPS_ERROR;
import static app.location.WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED;
import static app.location.WpsStatus.WPS_ERROR_NO_WIFI_IN_RANGE;
import static app.location.WpsStatus.WPS_OK;
import static java.util.Collections.emptyList;

public final class LocationCache {
    public static final Logger2 LOG = new Logger2("WPS.API.MeasurementCache");
    /**
     * Feature switches read once at construction: apOnly and partialCell gate optional lookup
     * stages, cellMatch gates all cell-only stages and the storing of cell-only fixes, and
     * lacMatch gates the final LAC stage.
     */
    public final boolean apOnlyMatchEnabled;
    public final boolean cellMatchEnabled;
    public final boolean partialCellMatchEnabled;
    public final boolean lacMatchEnabled;
    /**
     * When false, lookup rejects an exact hit whose fix is satellite-only, and
     * isBetterRemotePossible skips its LAC-location check.
     */
    public final boolean exactMatchForLacLocationEnabled;
    /**
     * TA tolerance for the second and fourth NMR cell lookups; a value of 0 skips those two
     * attempts.
     */
    public final int cellMatchTaDeltaThreshold;
    /**
     * Twice this value floors the accuracy of a partial cell match that came from a fix with APs;
     * with the default 5000, that floor is 10000.
     */
    public final int defaultSingleCellHpe;
    /**
     * Accuracy floor applied to LAC matches, 100000 by default.
     */
    public final int defaultLacHpe;
    public final LocationStore locationStore;
    /**
     * Holds scans whose result was WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, so lookupExact can
     * return that error for the same scan and isBetterRemotePossible returns false for it.
     */
    public final ExpiringCache noLocationCache;
    /**
     * Configured match ratios. lookup uses its own parameters of the same names rather than these
     * fields, and a fuzzy ratio of 0 turns the fuzzy stage off.
     */
    public final float apMatchRatioThreshold;
    public final float fuzzyApFallbackProbability;
    public final float cellMatchRatioThreshold;

    public LocationCache() {
        // Shared capacity for both the location store and the no-location cache.
        int remoteCacheMaxSize = TunableConfig.getInt(
                60,
                0,
                10000,
                "RemoteCacheMaxSize");

        apMatchRatioThreshold = TunableConfig.getFloat("APMatchRatioThreshold",
                0.8F,
                1.0F);
        // Must be read after apMatchRatioThreshold, which serves as this tunable's upper bound;
        // the default 0 keeps the fuzzy stage off.
        fuzzyApFallbackProbability = (float) TunableConfig.getDouble(
                "FuzzyAPMatchFallbackProbability",
                0.00,
                0.00, apMatchRatioThreshold
        );
        cellMatchRatioThreshold = TunableConfig.getFloat("CellMatchRatioThreshold",
                0.8F,
                1.0F);
        cellMatchTaDeltaThreshold =
                TunableConfig.getInt(1,
                        0,
                        100,
                        "CellMatchTaDeltaThreshold");

        defaultSingleCellHpe =
                TunableConfig.getInt(5000,
                        0,
                        Integer.MAX_VALUE,
                        "DefaultSingleCellHPE");
        // DefaultLacHPE's lower bound is itself a tunable, MinSingleCellHpeGsm, read here only for
        // this purpose.
        defaultLacHpe =
                TunableConfig.getInt(100000,
                        TunableConfig.getInt(1500,
                                0,
                                Integer.MAX_VALUE,
                                "MinSingleCellHpeGsm"),
                        200000,
                        "DefaultLacHPE");

        apOnlyMatchEnabled =
            TunableConfig.getBoolean(
                    "ApOnlyMatchEnabled",
                    "",
                    false);
        cellMatchEnabled =
            TunableConfig.getBoolean(
                    "CellMatchEnabled",
                    "",
                    true);
        partialCellMatchEnabled =
            TunableConfig.getBoolean(
                    "PartialCellMatchEnabled",
                    "",
                    false);
        lacMatchEnabled =
                TunableConfig.getBoolean(
                        "LacMatchEnabled",
                        "",
                        false);
        exactMatchForLacLocationEnabled =
                TunableConfig.getBoolean(
                        "ExactMatchForLacLocationEnabled",
                        "",
                        true);

        locationStore = new LocationStore(remoteCacheMaxSize);

        // No-location entries expire after RemoteCacheNoLocationMaxAge, which defaults to
        // 604800000 ms, or seven days.
        noLocationCache = new ExpiringCache(TunableConfig.getLong("RemoteCacheNoLocationMaxAge",
                604800000L,
                1L,
                Long.MAX_VALUE), remoteCacheMaxSize);
    }

    /**
     * Only WPS_OK fixes enter the store and only cannot-be-determined errors enter the no-location
     * cache; empty scans, other errors, and cell-only scans while cell matching is off are
     * dropped.
     */
    public synchronized void addLocation(ScanSnapshot wifiCellSample, LocationResult result) {
        if (LOG.isLoggable(2)) {
            LOG.log(2, "trying to add location with scanned %d-AP/%d-cell",
                    wifiCellSample.wifi.size(),
                    wifiCellSample.cell.size());
        }

        if (!wifiCellSample.hasObservations()) {
            LOG.log(2, "not adding location because no beacons scanned");
            return;
        }

        if (result.first == WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED) {
            LOG.log(2, "adding scan to no-location set");
            // The current elapsed time is stored with the entry so the ExpiringCache can age it
            // out.
            noLocationCache.put(wifiCellSample, Boolean.TRUE, ElapsedTime.now());
            return;
        }

        if (result.first != WPS_OK) {
            if (LOG.isLoggable(2)) {
                LOG.log(2, "not adding location because of error: " + result.first);
            }
            return;
        }

        if (wifiCellSample.wifi.isEmpty() && !cellMatchEnabled) {
            LOG.log(2, "not adding cell-only location because cell match is disabled");
            return;
        }

        // result.second must be a LocationFix for WPS_OK results, or this cast throws.
        locationStore.add(wifiCellSample, (LocationFix) result.second, ElapsedTime.now());
    }

    /**
     * Turns a cached fix into a WPS_OK result for a request. It works on a copy of the fix, loads
     * into it only the beacons paired between the request and cachedReference, and can optionally
     * age-adjust the accuracy.
     */
    public LocationResult buildResult(
        final LocationFix cachedLocation,
        final ScanSnapshot request,
        final ScanSnapshot cachedReference,
        boolean adjustAccuracy) {

        final LocationFix result = (LocationFix) cachedLocation.copy();
        final LocationResult locationResult = new LocationResult(WPS_OK, result);

        // Collect the request's beacons paired with those of the cached reference scan.
        List<ApInfo> obsfiscatedWifi = new ArrayList<>(Math.min(request.wifi.size(), cachedReference.wifi.size()));
        ScanUtils.collectPairs(
                request.wifi,
                cachedReference.wifi,
                new ScanLocationFilter(obsfiscatedWifi, request.wifi, 0),
                PeerInfo.DEFAULT_CONFIG);

        List obsfiscatedCell = new ArrayList<>(Math.min(request.cell.size(), cachedReference.cell.size()));
        ScanUtils.collectPairs(
                request.cell,
                cachedReference.cell,
                new ScanLocationFilter(obsfiscatedCell, request.cell, 0),
                CellInfoSource.cacheFilter);

        // Synthetic snapshot holding just the paired wifi and cells; the other three lists are
        // empty.
        ScanSnapshot obsfiscated = new ScanSnapshot(obsfiscatedWifi, emptyList(), emptyList(), obsfiscatedCell, emptyList(), null, null,  true);

        if (adjustAccuracy) {
            // Accuracy grows by 0.002 per unit of measurement age, so an accuracy of 30 with an
            // age difference of 5000 becomes 40.
            final double hpeMultiplier = 2.0 / 1000.0;

            // Update accuracy based on the age of the measurement here.
            if (result.getApCount() > 0) {
                // Age is measured from the first paired AP against the fix's timing and clamped at
                // 0, so a negative difference never tightens the accuracy.
                final long measurementAgeDiff = Math.max(((ApInfo) ScanUtils.first(obsfiscated.wifi)).extra.differenceFrom(result.timing), 0L);
                double adjusterAccuracy = (double) result.getAccuracy() + hpeMultiplier * measurementAgeDiff;
                final double minHpe = TunableConfig.getDouble("MinHPE", 10.0, 1.0, 1000.0);
                final double maxHpe = TunableConfig.getDouble("MaxHPE", 225.0, 1.0, 1000.0);
                // Only an upper cap applies, the larger of MinHPE and MaxHPE: with defaults 10 and
                // 225, an adjusted 300 is stored as 225 and 40 stays 40.
                result.setAccuracy((int) Math.round(Math.min(adjusterAccuracy, Math.max(minHpe, maxHpe))));
            }

            // Extras are cleared whenever accuracy is adjusted, even when the fix has no APs.
            result.extras = null;
        }
        // The fix is loaded from the paired snapshot here, not from the full request.
        result.copyFromSnapshot(obsfiscated);

        // Records the cached scan the fix came from; for exact matches, lookupExact passes the
        // request itself.
        result.cachedSnapshot = cachedReference;
        locationStore.index.lookupMap.get(cachedReference);

        LOG.log(2, "%d-AP/%d-cell/%d-lac location found in cache",
               result.getApCount(), result.getCellCount(), result.getLacCount());
        return locationResult;
    }

    /**
     * Searches the cache for the scan, trying exact matches first and looser matches after.
     */
    public synchronized LocationResult lookup(
        final ScanSnapshot wifiCellSample,
        final AddressFlags addressFlags,
        final float apMatchRatioThreshold,
        final float cellMatchRatioThreshold,
        final float fuzzyApFallbackProbability) {
        LOG.log(2, "searching...");

        LocationResult result;
        // Any result other than plain WPS_ERROR ends the search, including NO_WIFI_IN_RANGE and
        // CANNOT_BE_DETERMINED, which carry no location. A satellite-only fix is the one case that
        // can fall through to the looser stages.
        if ((result = lookupExact(wifiCellSample, addressFlags)).first != WPS_ERROR) {
            final LocationFix location = (LocationFix) result.second;
            if (location == null) {
                LOG.log(2, "using result from exact lookup (no location)");
                return result;
            } else if (!location.isSatelliteOnlyFix()) {
                LOG.log(2, "using result from exact lookup (location)");
                return result;
            } else if (exactMatchForLacLocationEnabled) {
                LOG.log(2, "using result from exact lookup (LAC-based location)");
                return result;
            }else {
                LOG.log(4, "not using LAC-based location from exact match");
            }
        }

        int wifiSize = wifiCellSample.wifi.size();
        int cellSize = wifiCellSample.cell.size();

        Map.Entry<ScanSnapshot, LocationFix> matchEntry;
        // Stages run from strictest to loosest, and each returns on its first hit; this one needs
        // an AP match ratio of 1.0 plus a partial cell set.
        if (wifiSize > 0 && cellSize > 0) {
            LOG.log(2, "trying exact AP/partial cell lookup");
            matchEntry = lookupPartial(
                wifiCellSample,
                1.0F, //do exact AP match
                addressFlags);
            if (matchEntry != null) {
                return resultFromEntry(matchEntry, wifiCellSample);
            }
        }

        // The configured ratio is tried only with more than three APs, so scans with three or
        // fewer APs skip this partial stage.
        if (wifiSize > 3 && cellSize > 0) {
            LOG.log(2, "trying partial lookup");
            matchEntry = lookupPartial(
                wifiCellSample, apMatchRatioThreshold, addressFlags);
            if (matchEntry != null) {
                return resultFromEntry(matchEntry, wifiCellSample);
            }
        }

        // These stages use lookupApOnly, which omits the cell-set filter that lookupPartial adds;
        // the same exact-then-ratio split applies.
        if (apOnlyMatchEnabled) {
            if (wifiSize > 0) {
                LOG.log(2, "trying exact AP-only lookup");
                matchEntry = lookupApOnly(
                        wifiCellSample, 1.0F, addressFlags);
                if (matchEntry != null) {
                    return resultFromEntry(matchEntry, wifiCellSample);
                }
            }

            if (wifiSize > 3) {
                LOG.log(2, "trying partial AP-only lookup");
                matchEntry = lookupApOnly(wifiCellSample, apMatchRatioThreshold, addressFlags);
                if (matchEntry != null) {
                    return resultFromEntry(matchEntry, wifiCellSample);
                }
            }
        }

        // Fuzzy hits are the only ones built with adjustAccuracy true, so their accuracy grows
        // with measurement age and their extras are cleared.
        if (fuzzyApFallbackProbability > 0.00) {
            LOG.log(2, "fuzzy ap fallback configured, looking for match");
            if (wifiSize > 0 && cellSize > 0) {
                matchEntry = lookupPartial(
                    wifiCellSample, fuzzyApFallbackProbability, addressFlags);
                if (matchEntry != null) {
                    LOG.log(2, "got fuzzy fallback partial ap and cell intersect match");
                    return buildResult(matchEntry.getValue(), wifiCellSample, matchEntry.getKey(), true);
                }
            }
            if (wifiSize > 0 && apOnlyMatchEnabled) {
                matchEntry = lookupApOnly(
                        wifiCellSample, fuzzyApFallbackProbability, addressFlags);
                if (matchEntry != null) {
                    LOG.log(2, "got fuzzy fallback partial ap only match");
                    return buildResult(matchEntry.getValue(), wifiCellSample, matchEntry.getKey(), true);
                }
            }
        }

        if (cellSize > 0 && cellMatchEnabled) {
            // Check for TA in which case try a cell-only look-up first

            CellSetFilter cellSetFilter = null;
            CellFilter cellFilter = null;
            // When any cell passes the lazyCache check, four NMR lookups run: exact ratio with the
            // same TA, exact with close TA, configured ratio with the same TA, then configured
            // ratio with close TA. The close-TA attempts need a threshold above 0.
            if (null != ScanUtils.findFirst(wifiCellSample.cell, CellInfoSource.lazyCache)) {
                final int approximateCellMatchTaDeltaThreshold = cellMatchTaDeltaThreshold;
                LOG.log(2, "trying exact cell-only NMR lookup with same TA");
                matchEntry = lookupCellNmr(
                        wifiCellSample, 1.0F, 0, addressFlags);
                // A match is accepted only if its fix has no APs, so a cell-only result never
                // borrows a wifi fix.
                if (matchEntry != null && matchEntry.getValue().getApCount() == 0) {
                    //match on the cellSnapshot.
                    return resultFromEntry(matchEntry, wifiCellSample);
                }
                if (approximateCellMatchTaDeltaThreshold > 0) {
                    LOG.log(2, "trying exact cell-only NMR lookup with close TA");
                    matchEntry = lookupCellNmr(
                            wifiCellSample, 1.0F,
                            approximateCellMatchTaDeltaThreshold, addressFlags);
                    if (matchEntry != null && matchEntry.getValue().getApCount() == 0) {
                        return resultFromEntry(matchEntry, wifiCellSample);
                    }
                }

                LOG.log(2, "trying partial cell-only NMR lookup with same TA");
                matchEntry = lookupCellNmr(
                        wifiCellSample, cellMatchRatioThreshold, 0, addressFlags);
                if (matchEntry != null && matchEntry.getValue().getApCount() == 0) {
                    return resultFromEntry(matchEntry, wifiCellSample);
                }

                if (approximateCellMatchTaDeltaThreshold > 0) {
                    LOG.log(2, "trying partial cell-only NMR lookup with close TA");
                    matchEntry = lookupCellNmr(
                            wifiCellSample, cellMatchRatioThreshold, approximateCellMatchTaDeltaThreshold, addressFlags);
                    if (matchEntry != null && matchEntry.getValue().getApCount() == 0) {
                        return resultFromEntry(matchEntry, wifiCellSample);
                    }
                }
            } else {
                LOG.log(2, "trying exact cell-only lookup");
                cellFilter = wrapWithHint(
                        wrapWithContext(this.locationStore, addressFlags));
                final CellListMatcher cellListMatcher = new CellListMatcher();
                // This branch runs only when no cell passed lazyCache, so filterCellsByTa with
                // false returns the full cell list here.
                cellListMatcher.cells = filterCellsByTa(wifiCellSample.cell, false);
                matchEntry = findBestCellEntry(new CellFilter(cellFilter, cellListMatcher));
                if (null != matchEntry && matchEntry.getValue().getApCount() == 0) {
                    //match on the cellSnapshot.
                    return resultFromEntry(matchEntry, wifiCellSample);
                }

                if (partialCellMatchEnabled) {
                    LOG.log(2, "trying partial cell-only lookup");
                    cellFilter = wrapWithHint(
                            wrapWithContext(this.locationStore, addressFlags));
                    cellSetFilter = new CellSetFilter(wifiCellSample, false);
                    matchEntry = findBestCellEntry(new CellFilter(cellFilter, cellSetFilter));
                    // Partial cell hits are penalized instead of rejected. A fix with APs is
                    // stripped to zero APs, with accuracy of at least twice defaultSingleCellHpe
                    // (10000 by default). A cell-only fix has its accuracy doubled, for example
                    // from 800 to 1600.
                    if (null != matchEntry) {
                        LocationFix cachedFix = (LocationFix) matchEntry.getValue().copy();
                        if (cachedFix.getApCount() > 0) {
                            LOG.log(2, "partial cell match on ap and cell location"); //match on cell and ap, but penalize to not provide cellonly.
                            cachedFix.setApCount(0);
                            cachedFix.setAccuracy(Math.max(defaultSingleCellHpe * 2, cachedFix.getAccuracy()));
                            cachedFix.extras = null;
                        } else {
                            LOG.log(2, "partial cell match on a cell location"); //match on cell only, increase HPE.
                            cachedFix.setAccuracy(cachedFix.getAccuracy() * 2);
                            cachedFix.extras = null;
                        }
                        return buildResult(cachedFix, wifiCellSample, matchEntry.getKey(), false);
                    }
                }
            }

            // Reached from both cell branches once their stages miss. The LAC hit's AP and cell
            // counts are zeroed when present, and its accuracy is floored at defaultLacHpe, so
            // 2500 becomes 100000.
            if (lacMatchEnabled) {
                LOG.log(2, "trying lac look-up");
                matchEntry = lookupLac(wifiCellSample, addressFlags);
                if (matchEntry != null) {
                    LocationFix cachedFix = (LocationFix) matchEntry.getValue().copy();
                    if (cachedFix.apCount != null) {
                        cachedFix.setApCount(0);
                    }
                    if (cachedFix.cellCount != null) {
                        cachedFix.setCellCount(0);
                    }
                    cachedFix.setAccuracy(Math.max(defaultLacHpe, cachedFix.getAccuracy()));
                    cachedFix.extras = null;
                    return buildResult(cachedFix, wifiCellSample, matchEntry.getKey(), false);
                }
            }
        }

        LOG.log(2, "search failed");
        // This is the same status lookupExact uses for a plain miss.
        return new LocationResult(WPS_ERROR, null);
    }

    /**
     * Layers the address-flag filter, the LocationAreaFixFilter hint and a RadiusFilter built from
     * the scan, ratio and TA tolerance, then ranks the survivors with findBestCellEntry.
     */
    public Map.Entry<ScanSnapshot, LocationFix> lookupCellNmr(
            ScanSnapshot scan,
            float minMatchRatio,
            int taDelta,
            AddressFlags addressFlags) {
        final CellFilter unwrappedCellFilter = wrapWithHint(wrapWithContext(
                this.locationStore, addressFlags));

        final RadiusFilter cellRingFilter = new RadiusFilter(scan, minMatchRatio, taDelta);
        final CellFilter cellNmrFilter = new CellFilter(unwrappedCellFilter, cellRingFilter);
        return findBestCellEntry(cellNmrFilter);
    }

    /**
     * Same layering as lookupPartial minus the CellSetFilter, with the winner picked by
     * findBestEntry.
     */
    public Map.Entry<ScanSnapshot, LocationFix> lookupApOnly(
            ScanSnapshot scan,
            float minMatchRatio,
            AddressFlags addressFlags) {
        final CellFilter unwrappedCellFilter = wrapWithHint(wrapWithContext(
                this.locationStore, addressFlags));
        final CellIdFilter apPartialFilter = new CellIdFilter(scan, minMatchRatio);
        final CellFilter combinedApFilter = new CellFilter(unwrappedCellFilter, apPartialFilter);
        return findBestEntry(combinedApFilter);
    }

    /**
     * Non-fuzzy hits go through here, so their cached accuracy and extras are left untouched.
     */
    public LocationResult resultFromEntry(Map.Entry<ScanSnapshot, LocationFix> entry, ScanSnapshot request) {
        return buildResult(entry.getValue(), request, entry.getKey(), false);
    }

    /**
     * Stacks a CellIdFilter with the ratio and a CellSetFilter on the scan over the address and
     * hint layers; a ratio of 1.0 gives the exact-AP variant that lookup tries first.
     */
    public Map.Entry<ScanSnapshot, LocationFix> lookupPartial(
        ScanSnapshot scan, float minMatchRatio, AddressFlags addressFlags) {
        final CellFilter unwrappedCellFilter = wrapWithHint(wrapWithContext(
            this.locationStore, addressFlags));
        final CellIdFilter apPartialFilter = new CellIdFilter(scan, minMatchRatio);
        final CellFilter combinedApFilter = new CellFilter(unwrappedCellFilter, apPartialFilter);
        final CellSetFilter cellSetFilter = new CellSetFilter(scan, true);
        return findBestEntry(new CellFilter(combinedApFilter, cellSetFilter));
    }

    /**
     * Unlike the other lookups, this one skips the wrapWithHint layer and filters with a
     * ScanLocationFilter on the scan.
     */
    public Map.Entry<ScanSnapshot, LocationFix> lookupLac(
        ScanSnapshot scan, AddressFlags addressFlags) {
        final CellFilter unwrappedCellFilter =
                wrapWithContext(this.locationStore, addressFlags);
        final ScanLocationFilter scanfilter =
                new ScanLocationFilter(scan);
        final CellFilter combinedLocationCellFilter =
                new CellFilter(unwrappedCellFilter, scanfilter);
        Map.Entry<ScanSnapshot, LocationFix> potentialMatch = null;

        ArrayList<Map.Entry<ScanSnapshot, LocationFix>> matches =
            ScanUtils.collectMatches(combinedLocationCellFilter);

        if (matches.isEmpty()) {
            return null;
        }
        // Mode 2 keys each entry on its LAC count, then on its negated AP count.
        Map.Entry<ScanSnapshot, LocationFix> bestMatch =
            ScanUtils.findBest(matches, new ScoreKeyMapper(2, 0));

        // The best match might have some AP components (it turns out)
        final boolean hasApLocations = (bestMatch.getValue().getApCount() != 0);
        final boolean hasCellLocations = (bestMatch.getValue().getCellCount() != 0);
        // Heuristic: use the best match only if it has neither AP nor cell components,
        // otherwise fall back to the last match.
        if (!hasApLocations && !hasCellLocations) {
            potentialMatch = bestMatch;
        } else {
            // A best match with AP or cell components is replaced by the last collected match,
            // whose counts are not checked.
            potentialMatch = matches.get(matches.size() - 1);
        }

        return  potentialMatch;
    }

    /**
     * Returns false for empty scans and for scans in the no-location cache. When
     * exactMatchForLacLocationEnabled, it is also false for scans matching a stored entry under
     * the LocationAreaFixFilter filter.
     */
    public synchronized boolean isBetterRemotePossible(ScanSnapshot wifiCellSample) {
        if (!wifiCellSample.hasObservations()) {
            return false;
        }
        // The wrapped scan serves as the matcher that findFirst applies to the no-location cache.
        final TaggedWrapper scanMatcher = new TaggedWrapper(wifiCellSample);
        if (ScanUtils.findFirst(noLocationCache, scanMatcher) != null) {
            LOG.log(2, "better remote is not possible (no-location matched)");
            return false;
        }
        if (exactMatchForLacLocationEnabled) {
            // Only stored entries accepted by LocationAreaFixFilter are searched for the scan
            // here.
            final LocationAreaFixFilter lacLocationFilter = new LocationAreaFixFilter(null);
            final boolean lacSubsetMatched = ScanUtils.findFirst(
                    new CellFilter(locationStore, lacLocationFilter),
                    new TaggedWrapper(wifiCellSample)) != null;
            if (lacSubsetMatched) {
                LOG.log(2, "measurement cache contains a lac location subset match");
            }
            if (lacSubsetMatched) {
                LOG.log(2, "better remote is not possible (lac location set matched)");
                return false;
            }
        }
        LOG.log(2, "better remote is possible");
        return true;
    }

    /**
     * Looks the scan up directly in the store's index and, failing that, in the no-location cache;
     * the status codes differ so lookup can tell a real answer from a miss.
     */
    public synchronized LocationResult lookupExact(
            final ScanSnapshot wifiCellSample,
            final AddressFlags addressFlags) {
        LOG.log(2, "trying exact lookup...");
        if (!wifiCellSample.hasObservations()) {
            LOG.log(2, "skipping lookup because no beacons scanned");
            // This is not WPS_ERROR, so lookup returns it at once instead of trying the looser
            // stages.
            return new LocationResult(WPS_ERROR_NO_WIFI_IN_RANGE, null);
        }
        if (wifiCellSample.wifi.isEmpty()) {
            if (!cellMatchEnabled) {
                LOG.log(2, "skipping lookup because cell match is disabled");
                return new LocationResult(WPS_ERROR, null);
            }
            // A cell-only scan needs at least one cell that passes CellChecks.usable before it is
            // looked up.
            if (ScanUtils.findFirst(wifiCellSample.cell, CellChecks.usable) == null) {
                LOG.log(2, "skipping lookup because of bad cell-only scan");
                return new LocationResult(WPS_ERROR, null);
            }
        }

        // The index entry holds the cached fix in its first slot.
        final LocationResult cached = locationStore.index.lookup(wifiCellSample);
        final LocationFix cachedFix = (LocationFix) (cached == null ? null : cached.first);
        if (cachedFix != null) {
            // A cached fix whose address flags do not match yields WPS_ERROR without consulting
            // the no-location cache.
            if (cachedFix.matchesAddress(addressFlags)) {
                final LocationFix exactFix = (LocationFix) cachedFix.copy();
                // The copy takes the request's beacons, and buildResult receives the request as
                // both request and reference, so pairing runs the scan against itself.
                exactFix.copyFromSnapshot(wifiCellSample);
                LOG.log(2, "exact match found");
                return buildResult(exactFix, wifiCellSample, wifiCellSample, false);
            }
        } else if (noLocationCache.get(wifiCellSample) != null) {
            LOG.log(2, "no-location found");
            return new LocationResult(WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
        }
        LOG.log(2, "exact match lookup failed");
        return new LocationResult(WPS_ERROR, null);
    }

    /**
     * Adds the LocationAreaFixFilter hint layer, which every filter-based lookup except lookupLac
     * uses.
     */
    public static CellFilter wrapWithHint(CellFilter cellFilter) {
        return new CellFilter(cellFilter,
                TaggedWrapper.of(new LocationAreaFixFilter(null)));
    }

    /**
     * Restricts the store to entries accepted by a mode-5 TaggedWrapper around the address flags.
     */
    public static CellFilter wrapWithContext(final LocationStore locationStore,
                                             final AddressFlags addressFlags) {
        return new CellFilter(locationStore, new TaggedWrapper(5, addressFlags));
    }

    /**
     * Mode 1 keys on cell count, then negated AP count; if the winner still has APs, the matches
     * are re-ranked by mode 0, cell count then AP count.
     */
    public static Map.Entry<ScanSnapshot, LocationFix> findBestCellEntry(CellFilter cellFilter) {
        ArrayList<Map.Entry<ScanSnapshot, LocationFix>> matches =
            ScanUtils.collectMatches(cellFilter);

        if (matches.isEmpty()) {
            return null;
        }
        Map.Entry<ScanSnapshot, LocationFix> bestMatch =
            ScanUtils.findBest(matches, new ScoreKeyMapper(1, 0));

        // The best match might have some AP components (it turns out)
        // Heuristic: prefer a match without AP; otherwise rank by cell and AP count.
        if (bestMatch.getValue().getApCount() == 0) {
            return bestMatch;
        }

        Map.Entry<ScanSnapshot, LocationFix> potentialMatch =
            ScanUtils.findBest(matches, new ScoreKeyMapper(0, 0));

        return potentialMatch;
    }

    /**
     * Mode 3 keys on AP count, then cell count. The winner is kept if it has at least three APs or
     * any cell; otherwise the matches are re-ranked by mode 0, so a winner with 2 APs and 0 cells
     * triggers the re-rank.
     */
    public static Map.Entry<ScanSnapshot, LocationFix> findBestEntry(CellFilter apFilter) {
        ArrayList<Map.Entry<ScanSnapshot, LocationFix>> matches =
            ScanUtils.collectMatches(apFilter);

        if (matches.isEmpty()) {
            return null;
        }

        Map.Entry<ScanSnapshot, LocationFix> bestMatch =
            ScanUtils.findBest(matches, new ScoreKeyMapper(3, 0));

        if (bestMatch.getValue().getApCount() >= 3 || bestMatch.getValue().getCellCount() > 0) {
            return bestMatch;
        } else {
            bestMatch = ScanUtils.findBest(matches, new ScoreKeyMapper(0, 0));

            return bestMatch;
        }
    }

    /**
     * With {@code lazy}, keeps the cells accepted by the lazy filter; otherwise returns
     * no cells when any cell matches the lazy cache check, else all cells.
     */
    public static List filterCellsByTa(List observations,
                                       boolean lazy) {
        if (lazy) {
            return ScanUtils.collectMatches(
                    new CellFilter(observations, CellInfoSource.lazyFactory)
            );
        }
        // Returns the caller's own list, not a copy, when no cell matches; this class calls the
        // method only with lazy false.
        return  (ScanUtils.findFirst(observations, CellInfoSource.lazyCache) != null) ?
                emptyList() : observations;
    }
}
