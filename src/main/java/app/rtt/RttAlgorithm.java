/*
 * Turns WiFi RTT scan entries and positioned APs into a LocationFix. determineLocation keeps APs
 * with a floor altitude, checks and averages the ranges per AP, and turns matched AP positions
 * into east/north/up meters around a reference point. It then picks the lowest-cost point of a
 * fixed-height grid, scored by weighted squared range errors plus an optional pull toward the last
 * good fix. The reference point is set on the first call that has positioned APs and is kept in
 * refLocation for later calls, and history carries past fixes between calls. toGeodetic maps the
 * chosen local point, and any debug grid origin, back to latitude, longitude and altitude.
 */
package app.rtt;

import app.json.JsonUtils;
import app.location.LocationFix;
import app.time.ElapsedTime;
import app.util.CollectionUtils;
import app.util.LocationHistory;
import app.util.LocationResult;
import app.wifi.MacAddress2;
import app.wifi.ScanEntry;
import logging.EventLog;
import logging.Logger2;
import positioning.AccessPoint;
import positioning.AltitudeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Computes a location from WiFi RTT ranges to APs with known positions.
 *
 * The local (x, y, z) coordinates are translated to (latitude, longitude,
 * altitude).
 */
public final class RttAlgorithm {
    public final Logger2 log = new Logger2("WPS.RTT.RttAlgorithm");
    /**
     * Range filtering limits and the global range offset; also sizes the history threshold.
     */
    public final RttConfig bounds = new RttConfig();
    /**
     * Supplies the search config, its logger and isGoodFix used while scoring the grid.
     */
    public final WlsAlgorithm wls = new WlsAlgorithm();
    /**
     * Past fixes; read for the no-new-data check, the outlier filter and the historic term, and
     * appended to after each successful fix.
     */
    public final LocationHistory history =
        new LocationHistory(bounds.rttHistoryThreshold);

    /** Reference location for translating between local and geodetic coordinates. */
    public GeoPoint refLocation;

    /**
     * Given the WiFi scan results and RTT ranging results compute the current
     * location.
     *
     * @param scan ranged APs.
     * @param aps positioned APs.
     * @return The estimated location or null if one couldn't be computed.
     */
    public final LocationFix determineLocation(final List<ScanEntry> scan,
                                               final ArrayList<? extends AccessPoint> aps, final double deviceZ) {
        if (log.isLoggable(2)) {
            log.log(2, "determineLocation: %d ranged APs, %d located APs",
                scan.size(), aps.size());
        }
        // Either list being empty means nothing can be matched, so null is returned before
        // refLocation or history are touched.
        if (scan.isEmpty() || aps.isEmpty()) {
            log.log(4, "no ranged or positioned APs");
            return null;
        }
        // Collect the positions of the APs that have a floor altitude.
        final Map<MacAddress2, OffsetReading> apPositions =
            new HashMap<>(aps.size());
        // Only APs with a FLOOR altitude reference and userFlag set are kept; a later AP with the
        // same location key replaces an earlier one in the map.
        for (final AccessPoint ap: aps) {
            final Double altitude;
            if (!ap.hasAltitude()) {
                log.log(4, "AP doesn't have altitude: %s", ap.location);
                altitude = null;
            } else if (ap.altitudeReference != AltitudeReference.FLOOR) {
                log.log(4, "AP doesn't have floor altitude: %s %s",
                    ap.location, ap.altitudeReference);
                altitude = null;
            } else {
                altitude = ap.getAltitude();
            }
            if (altitude == null || !ap.userFlag) {
                continue;
            }
            // The AP altitude becomes the point altitude, and its bias is carried along as the
            // per-AP range offset applied later.
            final GeoPoint loc = new GeoPoint(ap.getLatitude(),
                ap.getLongitude(), altitude, 0);
            apPositions.put(ap.location, new OffsetReading(loc, ap.bias));
        }

        // The reference is computed once, as the plain mean of the AP latitudes and longitudes in
        // degrees, and is reused on every later call even if the AP set changes; its altitude is
        // this call's deviceZ. Example: APs at latitudes 10.0 and 10.2 give 10.1.
        if (refLocation == null && !apPositions.isEmpty()) {
            // Compute a reference location based on the known APs.
            // This is used only for coordinate translation and not reported as
            // the location estimate.
            double refLat = 0;

            double refLon = 0;
            final Collection<OffsetReading> posValues = apPositions.values();
            final double apSize = posValues.size();
            for (final OffsetReading r: posValues) {
                refLat += r.point.latitude;
                refLon += r.point.longitude;
            }
            final double refAlt = deviceZ;
            refLocation = new GeoPoint(refLat / apSize, refLon / apSize, refAlt, 0);
        }

        // One snapshot serves every age and freshness computation below, so they all share the
        // same now.
        final ElapsedTime now = ElapsedTime.nowSnapshot();

        // Filter and aggregate RTT ranges per AP.
        // Each range keeps its age (time since it was measured); the aggregate
        // keeps the smallest age.
        final Map<MacAddress2, ArrayList<TimedState>> timedRangingStates =
            new HashMap<>(scan.size());
        // Ranges are grouped by AP address; scan entries with a repeated address add to the same
        // list.
        for (final ScanEntry sr: scan) {
            ArrayList<TimedState> entries = timedRangingStates.get(sr.address);
            if (entries == null) {
                entries = new ArrayList<>();
                timedRangingStates.put(sr.address, entries);
            }
            // Millimeters become meters: 4520 mm gives 4.52 m.
            final RangingState rs = new RangingState(sr.distanceMm / 1e3,
                sr.distanceStdDevMm / 1e3, sr.rssi);
            // The value is now minus the measurement time, so TimedState.timestampMs holds an age
            // here, not an absolute time; smaller means newer.
            final long ts = now.timestamp - sr.details.timestamp;
            entries.add(new TimedState(rs, ts));
        }
        final Map<MacAddress2, TimedState> aggregatedRangingStates =
            new HashMap<>(timedRangingStates.size());
        for (final Map.Entry<MacAddress2, ArrayList<TimedState>> entry:
             timedRangingStates.entrySet()) {
            final MacAddress2 apAddr = entry.getKey();
            final ArrayList<TimedState> unfilteredStates = entry.getValue();
            ArrayList<TimedState> states =
                new ArrayList<>(unfilteredStates.size());
            final ArrayList<Double> validDistances =
                new ArrayList<>(unfilteredStates.size());
            for (final TimedState ts: unfilteredStates) {
                final double dist = ts.state.distance;
                final double stdDev = ts.state.distanceStdDev;
                final double rssi = ts.state.rssi;
                // A range passes only if its distance is in [minRttRange, maxRttRange), and its
                // stdDev is non-negative and under both the absolute limit and
                // maxRttRangeStdDevRatio times the distance. The distance is floored at 0.5 m for
                // that ratio, so a 0.2 m range allows 0.5 * ratio. The stdDev must also be nonzero
                // unless allowZeroRttStdDev is set, and the rssi must lie in (minRttRssi, 0].
                if (dist >= bounds.minRttRange &&
                    dist < bounds.maxRttRange &&
                    stdDev >= 0 &&
                    stdDev < bounds.maxRttRangeStdDev &&
                    stdDev < Math.max(Math.abs(dist), 0.5) * bounds.maxRttRangeStdDevRatio &&
                    (bounds.allowZeroRttStdDev || stdDev > 0) &&
                    rssi > bounds.minRttRssi &&
                    rssi <= 0) {
                    states.add(ts);
                    validDistances.add(dist);
                } else {
                    log.log(4,
                        "invalid range measurement for %s: %.1fm +/-%.1fm %.1fdBm",
                        apAddr, dist, stdDev, rssi);
                }
            }

            // Median filtering needs at least three readings and a positive threshold, and it
            // drops readings further than the threshold from the median of the valid distances.
            // Example: 4.0, 4.2 and 9.0 m have median 4.2, so with a 2 m threshold 9.0 is removed.
            if (states.size() >= 3 &&
                bounds.rttRangeOutlierThreshold > 0) {
                final double median = CollectionUtils.median(validDistances);
                ArrayList<TimedState> filteredStates =
                    new ArrayList<>(states.size());
                for (final TimedState ts: states) {
                    if (Math.abs(ts.state.distance - median) >
                        bounds.rttRangeOutlierThreshold) {
                        log.log(4,
                            "outlier range measurement for %s: %.1fm (median: %.1fm)",
                            apAddr, ts.state.distance, median);
                    } else {
                        filteredStates.add(ts);
                    }
                }
                states = filteredStates;
            }

            // An AP whose readings were all rejected gets no aggregate, so it is neither used for
            // positioning nor reported in apRanges.
            if (states.isEmpty()) {
                log.log(4, "filtered all range measurements for %s", apAddr);
                continue;
            }

            // Distance, stdDev and RSSI become plain means of the surviving readings, so 4.0 m and
            // 4.2 m give 4.1 m; Long.MAX_VALUE seeds the minimum-age search.
            double accDist = 0;
            double accStdDev = 0;
            double accRssi = 0;
            long accTime = Long.MAX_VALUE;
            for (final TimedState ts: states) {
                accDist += ts.state.distance;
                accStdDev += ts.state.distanceStdDev;
                accRssi += ts.state.rssi;
                if (ts.timestampMs < accTime) {
                    accTime = ts.timestampMs;
                }
            }
            final RangingState rs = new RangingState(accDist / states.size(),
                accStdDev / states.size(), accRssi / states.size());
            aggregatedRangingStates.put(apAddr, new TimedState(rs, accTime));
        }

        // Extract the APs that we have ranges for and know their position.
        final GeoPoint refLoc = refLocation;

        // Only addresses in both maps are used, so ranged APs without a usable position and
        // positioned APs that were never ranged are ignored. refLoc is non-null whenever this set
        // is non-empty, because a non-empty apPositions set the reference above.
        final Set<MacAddress2> known =
            CollectionUtils.intersect(aggregatedRangingStates.keySet(),
                apPositions.keySet());
        final ArrayList<TimedReading> ranges = new ArrayList<>();
        for (final MacAddress2 addr: known) {
            final TimedState ts = aggregatedRangingStates.get(addr);
            final OffsetReading offsetReading = apPositions.get(addr);

            // A nonzero per-AP bias wins over the global rttRangeOffset, and the chosen value is
            // added to the mean distance, so 5.0 m with an offset of -0.5 becomes 4.5 m; stdDev
            // and RSSI stay unchanged.
            double offset;
            if (offsetReading.offset != 0) {
                offset = offsetReading.offset;
                log.log(2, "applying AP range offset of %.1fm to %s", offset,
                    addr);
            } else if (bounds.rttRangeOffset != 0) {
                // We got a global range offset, apply it.
                offset = bounds.rttRangeOffset;
                log.log(2, "applying global range offset of %.1fm to %s",
                    offset, addr);
            } else {
                offset = 0;
            }
            final RangingState offsetState =
                new RangingState(ts.state.distance + offset,
                    ts.state.distanceStdDev, ts.state.rssi);

            // Compute the relative position of the AP compared to the reference
            // point.
            // This is done using the ECEF coordinate system so we get a 3D
            // distance estimate.
            final double apLatRad = Math.toRadians(offsetReading.point.latitude);
            final double apLonRad = Math.toRadians(offsetReading.point.longitude);
            final double eSquared = 0.0066943799901975545;
            final double oneMinusESquared = 0.9933056200098025;
            final double nu = 6378137.0 / Math.sqrt(1 - eSquared *
                Math.sin(apLatRad) * Math.sin(apLatRad));
            final double apX = (nu + offsetReading.point.altitude) *
                Math.cos(apLatRad) * Math.cos(apLonRad);
            final double apY = (nu + offsetReading.point.altitude) *
                Math.cos(apLatRad) * Math.sin(apLonRad);
            final double apZ = (oneMinusESquared * nu + offsetReading.point.altitude) *
                Math.sin(apLatRad);
            final double refLatRad = Math.toRadians(refLoc.latitude);
            final double refLonRad = Math.toRadians(refLoc.longitude);
            final double nuRef = 6378137.0 / Math.sqrt(1 - eSquared *
                Math.sin(refLatRad) * Math.sin(refLatRad));
            final double refX = (nuRef + refLoc.altitude) *
                Math.cos(refLatRad) * Math.cos(refLonRad);
            final double refY = (nuRef + refLoc.altitude) *
                Math.cos(refLatRad) * Math.sin(refLonRad);
            final double refZ = (oneMinusESquared * nuRef + refLoc.altitude) *
                Math.sin(refLatRad);
            // The difference vector is rotated into the reference's local frame: the first
            // component points east, the second north and the third up, all in meters, stored in
            // the latitude, longitude and altitude fields of a GeoPoint.
            final double xDiff = apX - refX;
            final double yDiff = apY - refY;
            final double zDiff = apZ - refZ;
            // Translate to local coordinates.
            final GeoPoint localPoint = new GeoPoint(
                -Math.sin(refLonRad) * xDiff + Math.cos(refLonRad) * yDiff,
                -Math.cos(refLonRad) * Math.sin(refLatRad) * xDiff -
                    Math.sin(refLonRad) * Math.sin(refLatRad) * yDiff +
                    Math.cos(refLatRad) * zDiff, Math.cos(refLonRad) *
                Math.cos(refLatRad) * xDiff + Math.cos(refLatRad) *
                Math.sin(refLonRad) * yDiff + Math.sin(refLatRad) * zDiff, 1);
            // Each reading keeps its aggregated age so that freshness checks can use the newest
            // contributing measurement.
            ranges.add(new TimedReading(localPoint, offsetState, ts.timestampMs));
        }
        // Reached when no ranged AP has a usable position; history is left unchanged.
        if (ranges.isEmpty()) {
            log.log(4, "no known APs");
            return null;
        }

        history.update(now);
        // Device height relative to the reference altitude; the grid search holds the up
        // coordinate fixed at this value. Example: deviceZ 12 m with a reference altitude of 10 m
        // gives 2 m.
        final double deviceAltitude = deviceZ - refLoc.altitude;
        if (log.isLoggable(2)) {
            log.log(2, "known APs (%d): %s", apPositions.size(), apPositions);
            log.log(2, "refLoc: " + refLoc);
            log.log(2, "aggregated: " + aggregatedRangingStates);
            log.log(2, "deviceZ: %.1fm", deviceAltitude);
            log.log(2, "ranges: " + ranges);
        }

        // Weighted least-squares position in local coordinates.
        final Logger2 wlsLog = wls.log;
        final WlsConfig config = wls.config;
        if (ranges.isEmpty()) {
            throw new IllegalArgumentException("ranges must not be empty");
        }
        LocationResult result = null;
        final NapReading lastPos = (NapReading) history.getLast();
        // now minus the smallest age is the time of the newest range. If that is not later than
        // the time stored with the last fix, these measurements were already used, so no new fix
        // is computed and result stays null.
        long newestAgeMs = Long.MAX_VALUE;
        for (final TimedReading r: ranges) {
            newestAgeMs = Math.min(newestAgeMs, r.timestampMs);
        }
        if (lastPos != null && now.timestamp - newestAgeMs - lastPos.source.timestamp <= 0) {
            wlsLog.log(2, "no new data since last location");
        } else {
            // The outlier filter runs only when the last fix is good and the velocity threshold is
            // positive; otherwise every range is used.
            final boolean goodLastFix = wls.isGoodFix(lastPos);
            List<TimedReading> usedRanges;
            if (!goodLastFix) {
                usedRanges = ranges;
            } else if (config.outlierVelocityThreshold <= 0) {
                wlsLog.log(2, "outlier filter is disabled");
                usedRanges = ranges;
            } else {
                usedRanges = new ArrayList<>(ranges.size());
                for (final TimedReading r: ranges) {
                    // A range is dropped when its measured distance differs by at least maxDiff
                    // from the distance between the last fix and that AP, and maxDiff grows with
                    // the time since that fix. Example: dt 3 s with thresholds of 5 m and 2 m/s
                    // gives 11 m, so a 20 m range to an AP 8 m from the last fix differs by 12 m
                    // and is dropped.
                    final double dt = (now.timestamp - lastPos.source.timestamp) / 1e3;
                    final double maxDiff =
                        config.outlierDistanceThreshold +
                        config.outlierVelocityThreshold * dt;
                    final double distFromLast =
                        WlsAlgorithm.distance(lastPos.point, r.point);
                    final double diff = Math.abs(r.state.distance - distFromLast);
                    if (wlsLog.isLoggable(1)) {
                        wlsLog.log(1, "measured dist: %.1fm, " +
                            "dist from last: %.1fm, diff: %.1fm, maxDiff: %.1fm",
                            r.state.distance, distFromLast, diff, maxDiff);
                    }
                    if (diff >= maxDiff) {
                        // Outlier
                        continue;
                    }
                    usedRanges.add(r);
                }
                final int removed = ranges.size() - usedRanges.size();
                if (removed > 0) {
                    wlsLog.log(2, "filtered %d outliers out of total %d", removed,
                        ranges.size());
                }
                // If more than half the ranges were dropped (integer half, so 3 of 5 or 2 of 3),
                // the last fix is distrusted instead and every range is restored.
                if (removed > ranges.size() / 2) {
                    wlsLog.log(4, "too many ranges removed as outliers");
                    usedRanges = ranges;
                }
            }

            final int nap = usedRanges.size();
            // With fewer than minNap ranges no position is attempted and result stays null.
            if (nap < config.minNap) {
                wlsLog.log(2, "too few AP ranges: %d (min: %d)", nap, config.minNap);
            } else {
                double weightSum = 0;
                long minTimestampMs = Long.MAX_VALUE;
                final ArrayList<WeightedRange> weightedRanges =
                    new ArrayList<>(usedRanges.size());
                // Weights are inverse distance with a 0.1 m floor, so near APs count more: 4 m
                // gives 0.25 and 0.05 m gives 10. minTimestampMs collects the smallest age among
                // the used ranges.
                for (final TimedReading r: usedRanges) {
                    final double weight = 1. / Math.max(0.1, r.state.distance);
                    weightedRanges.add(new WeightedRange(r, weight));
                    weightSum += weight;
                    if (r.timestampMs < minTimestampMs) {
                        minTimestampMs = r.timestampMs;
                    }
                }

                HistoricPosition historicPos = null;
                // The historic term is used only if history is non-empty, at most maxNapForHistory
                // ranges are in use, and the last fix is good; since nap is at least minNap, which
                // is at least 1, a maxNapForHistory of 0 turns it off.
                if (history.locations.size() <= 0) {
                    wlsLog.log(2, "history is empty");
                } else if (nap > config.maxNapForHistory) {
                    wlsLog.log(2, "nap %d (%d max) is too high for using history",
                        nap, config.maxNapForHistory);
                } else {
                    final NapReading lastFix = (NapReading) history.getLast();
                    if (!wls.isGoodFix(lastFix)) {
                        wlsLog.log(2, "last location from history is not good");
                    } else {
                        // The weight falls with the seconds since that fix, floored at one second:
                        // a factor of 2 and 4 s give 0.5, while 0.3 s counts as 1 s and gives 2. A
                        // zero factor makes the term vanish.
                        final double dt = Math.max(
                            (now.timestamp - lastFix.source.timestamp) / 1e3, 1);
                        final double weight = config.historicWeightFactor / dt;
                        historicPos = new HistoricPosition(lastFix.point, weight);
                    }
                }

                // Weighted center of the AP positions.
                double geoLat = 0;
                double geoLon = 0;
                weightSum = 0;
                for (final TimedReading r: usedRanges) {
                    final double weight = 1. / Math.max(0.1, r.state.distance);
                    geoLat += r.point.latitude * weight;
                    geoLon += r.point.longitude * weight;
                    weightSum += weight;
                }
                // The center is the inverse-distance-weighted mean of the AP local positions; its
                // up value is unused because the grid uses deviceAltitude. weightSum, holding the
                // same weights, later normalizes the residual.
                geoLat /= weightSum;
                geoLon /= weightSum;
                final GeoPoint center = new GeoPoint(geoLat, geoLon, 0.0, 1);
                if (wlsLog.isLoggable(2)) {
                    wlsLog.log(2, "ranges: %d, history: %d, z: %.1f", nap,
                        history.locations.size(), deviceAltitude);
                    wlsLog.log(2, "historicPos: " + historicPos);
                    wlsLog.log(2, "weightedRanges: " + weightedRanges);
                    wlsLog.log(2, "center: " + center);
                }

                // Do an exhaustive grid search.
                final GeoPoint gridOrigin = new GeoPoint(
                    center.latitude - config.gridSize / 2,
                    center.longitude - config.gridSize / 2, deviceAltitude, 1);
                // The grid starts half a gridSize below the center on both horizontal axes and has
                // gridN points per axis; a gridSize of 100 with a step of 0.25 gives 400 per axis
                // and 160000 cost evaluations, each looping over all weighted ranges.
                final int gridN = (int)(config.gridSize / config.gridStep);
                double bestRes = Double.MAX_VALUE;
                double bestDist = Double.MAX_VALUE;
                GeoPoint bestPos = null;
                for (int i = 0; i < gridN; i++) {
                    final double x = gridOrigin.latitude + i * config.gridStep;
                    for (int j = 0; j < gridN; j++) {
                        final double y = gridOrigin.longitude + j * config.gridStep;

                        final GeoPoint pos = new GeoPoint(x, y, deviceAltitude, 1);
                        // The cost is the weighted squared range error plus, when a historic
                        // position exists, the straight-line distance to it times its weight, a
                        // linear rather than squared penalty.
                        final double res = WlsAlgorithm.weightedResidual(weightedRanges, pos);
                        final double dist = historicPos == null ? 0 :
                            Math.abs(WlsAlgorithm.distance(historicPos.position, pos)) *
                            historicPos.weight;

                        // Strict less-than keeps the first point on ties. bestPos stays null only
                        // when gridN is zero or no cost falls below the starting sum, which is
                        // infinite because both seeds are Double.MAX_VALUE; a NaN cost, for
                        // instance, never wins.
                        if (res + dist < bestRes + bestDist) {
                            bestRes = res;
                            bestDist = dist;
                            bestPos = pos;
                        }
                    }
                }

                WlsGrid grid = null;

                // The optional diagnostic grid, built only when snapshotStep is positive,
                // re-evaluates the same cost at its own spacing from the same origin. Each cell
                // holds 1 / (1 + sqrt(cost)), which is 1 at zero cost and falls toward 0; cells
                // sit at j * n + i, so consecutive entries step along the first local axis.
                if (config.snapshotStep > 0) {
                    final int debugGridN = (int)(config.gridSize / config.snapshotStep);
                    final double[] buf = new double[debugGridN * debugGridN];
                    for (int i = 0; i < debugGridN; i++) {
                        final double x = gridOrigin.latitude + i * config.snapshotStep;
                        for (int j = 0; j < debugGridN; j++) {
                            final double y = gridOrigin.longitude + j * config.snapshotStep;
                            final GeoPoint point = new GeoPoint(x, y, deviceAltitude, 1);
                            final double res = WlsAlgorithm.weightedResidual(weightedRanges, point);
                            final double dist = historicPos == null ? 0 :
                                Math.abs(WlsAlgorithm.distance(historicPos.position, point)) *
                                historicPos.weight;
                            buf[j * debugGridN + i] = 1 / (1 + Math.sqrt(res + dist));
                        }
                    }
                    grid = new WlsGrid(gridOrigin, config.snapshotStep, buf);
                }

                if (bestPos == null) {
                    wlsLog.log(5, "failed to compute WLS pos");
                } else {
                    // The residual is a weighted RMS of the range errors at the best point and
                    // leaves out the historic term. Example: bestRes 2 and weightSum 0.5 give a
                    // residual of 2, and with 4 APs hpe is 1.175 + 2 = 3.175 m.
                    final double residual = Math.sqrt(bestRes / weightSum);
                    // Error estimate: residual plus a term that shrinks with the AP count.
                    final double hpe = 4.7 / nap + residual;

                    wlsLog.log(2, "bestPos: %s, residual: %.1f, hpe: %.1f", bestPos,
                        residual, hpe);

                    // The fix time is now minus the smallest age, the measurement time of the
                    // newest range used; the freshness check compares against it on the next call.
                    final NapReading posReading = new NapReading(bestPos, hpe, nap,
                        new ElapsedTime(now.timestamp - minTimestampMs));
                    result = new LocationResult(posReading, grid);
                }
            }
        }
        log.log(2, "WLS result: %s", result);
        if (result == null) {
            return null;
        }
        // Only successful fixes are recorded, so history holds computed positions that feed the
        // next call's freshness, outlier and historic checks.
        final NapReading napReading = (NapReading) result.first;
        history.record(napReading);

        final WlsGrid grid = (WlsGrid) result.second;

        // Transform the result back to geodetic coordinates.
        final GeoPoint geoPos = toGeodetic(napReading.point, refLocation);
        // Accuracy is the hpe rounded to whole meters, and timing carries the newest-measurement
        // time stored above.
        final LocationFix fix = new LocationFix();
        fix.setLatitude(geoPos.latitude);
        fix.setLongitude(geoPos.longitude);
        fix.setAccuracy((int) Math.round(napReading.distance));
        fix.timing = napReading.source;
        fix.setApCount(napReading.nap);
        fix.provider = "vendor_rtt";

        // apRanges lists every AP with an aggregated range, including those without a known
        // position, with its mean distance before any offset and its stdDev, both in meters.
        final ArrayList<Map<String, Object>> rangeMaps = new ArrayList<>();
        for (final Map.Entry<MacAddress2, TimedState> entry:
             aggregatedRangingStates.entrySet()) {
            final Map<String, Object> map = new HashMap<>();
            final RangingState rs = entry.getValue().state;
            map.put("mac", entry.getKey().toString());
            map.put("distance", rs.distance);
            map.put("distanceStdDev", rs.distanceStdDev);
            rangeMaps.add(map);
        }
        final Map<String, Object> extras = new HashMap<>();
        extras.put("apRanges", rangeMaps);
        // Grid fields are added only when the snapshot grid was built; its origin is converted to
        // latitude and longitude, while the step stays in local meters and the cells stay as
        // scores.
        if (grid != null) {
            final GeoPoint geoPos2 = toGeodetic(grid.origin, refLocation);
            extras.put("wlsGridOrigin",
                new double[]{ geoPos2.latitude, geoPos2.longitude });
            extras.put("wlsGridStep", grid.step);
            extras.put("wlsData", grid.data);
        }
        // The extras map is wrapped read-only before it is attached to the fix.
        fix.extras = Collections.unmodifiableMap(extras);
        if (EventLog.isEnabled()) {
            EventLog.write(JsonUtils.toEventMap(fix, "vendor_local_raw"));
        }
        if (log.isLoggable(3)) {
            log.log(3, "RTT location: " + fix);
        }
        return fix;
    }

    /**
     * Converts a local coordinate (x, y, z) to a global one (lat, lon, alt).
     */
    public static GeoPoint toGeodetic(final GeoPoint local, final GeoPoint ref) {
        // Local east, north and up values are read from the latitude, longitude and altitude
        // fields, matching how determineLocation stores them.
        final double x = local.latitude;
        final double y = local.longitude;
        final double z = local.altitude;
        final double refLatRad = Math.toRadians(ref.latitude);
        final double refLonRad = Math.toRadians(ref.longitude);
        final double eSquared = 0.0066943799901975545;
        final double oneMinusESquared = 0.9933056200098025;
        final double nu = 6378137 / Math.sqrt(1 - eSquared *
            Math.sin(refLatRad) * Math.sin(refLatRad));
        // The reference is converted to Cartesian form with the same formulas that
        // determineLocation uses, so the two transforms undo each other.
        final double refX = (nu + ref.altitude) * Math.cos(refLatRad) *
            Math.cos(refLonRad);
        final double refY = (nu + ref.altitude) * Math.cos(refLatRad) *
            Math.sin(refLonRad);
        final double refZ = (oneMinusESquared * nu + ref.altitude) * Math.sin(refLatRad);
        // The transposed rotation turns east/north/up back into Earth-centered axes before the
        // reference offset is added.
        final double posX = -Math.sin(refLonRad) * x -
            Math.cos(refLonRad) * Math.sin(refLatRad) * y +
            Math.cos(refLonRad) * Math.cos(refLatRad) * z + refX;
        final double posY = Math.cos(refLonRad) * x -
            Math.sin(refLonRad) * Math.sin(refLatRad) * y +
            Math.cos(refLatRad) * Math.sin(refLonRad) * z + refY;
        final double posZ = Math.cos(refLatRad) * y +
            Math.sin(refLatRad) * z + refZ;
        // Latitude comes from a closed form without iteration: theta is an auxiliary angle from p
        // and posZ, and the two correction terms adjust it.
        final double p = Math.sqrt(posX * posX + posY * posY);
        final double b = 6356752.314245;
        final double theta = Math.atan2(posZ * 6378137, p * b);
        // The factors are e'^2 * b and e^2 * a.
        final double latRad = Math.atan2(
            Math.sin(theta) * Math.sin(theta) * Math.sin(theta) *
                42841.311513674686 + posZ,
            p - Math.cos(theta) * Math.cos(theta) * Math.cos(theta) *
                42697.67270753866);
        final double lonRad = Math.atan2(posY, posX);
        final double newNu = 6378137 / Math.sqrt(1 - eSquared *
            Math.sin(latRad) * Math.sin(latRad));
        // Height is the distance along the normal minus nu at the computed latitude. Example: a
        // local point of (0, 0, 0) gives back the reference point, up to rounding.
        final double alt = p / Math.cos(latRad) - newNu;
        return new GeoPoint(Math.toDegrees(latRad), Math.toDegrees(lonRad), alt, 0);
    }
}
