/*
 * Builds the TilingRQ request body as one XML string. The root's attributes carry the size limits,
 * the profiling flag, a true or false include flag for every radio type, and the optional
 * settings. The body holds access points, ranged access points, cell towers, GPS locations,
 * barometric readings, an optional barometric bias and optional observability metrics. Data comes
 * from the live `PositionSubviewData`, merged with extra observations from the `ScanSnapshot`.
 * Reads of place's ranged-access-point map and barometer readings happen while holding place's
 * monitor, and ages are measured against `rqTime` when it is given, otherwise against the current
 * time.
 */
package app.radio2;

import app.location.xml.WirelessXml;
import app.metrics.CacheSettings;
import app.model.BaroBias;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.wifi.ScanEntry;
import platform.Context2;
import debug.DebugFlags;
import views.ViewUtils;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * <p>Builds The Tiling XML document (XML body).</p>
 */
public final class TilingXmlBuilder implements Callable {
    /**
     * Written verbatim as the maxSize attribute, and `maxCellSize` likewise as maxCellSize.
     */
    public final long maxSize;

    public final long maxCellSize;

    /**
     * Only the owning task's `includedTypes` is read through this reference, and only during call.
     */
    public final TilingRequestTask client;

    public final PositionSubviewData scanData;

    public final ScanSnapshot subsets;

    /**
     * Indicator for verbose request
     */
    public final boolean verbose;

    /**
     * Milliseconds: it is written as rqtime in whole seconds and is also the reference time for
     * ages.
     */
    public final Long rqTime;

    public final BaroBias observation;

    public final Boolean includeUnobserved;

    /**
     * The constructor sets this, `tileLevel` and `neighborDepth` to null, so their attributes are
     * left out of the request.
     */
    public final Boolean snapToMain;

    public final Integer tileLevel;

    public final Integer neighborDepth;

    public final Context2 metricsSource;

    public TilingXmlBuilder(final TilingRequestTask tilingClient, final PositionSubviewData scanData, final ScanSnapshot subsets, final BaroBias observation, final Long rqTime, final long maxSize, final long maxCellSize, final Boolean includeUnobserved, final Context2 metricsSource) {
        this.client = tilingClient;
        this.scanData = scanData;
        this.subsets = subsets;
        this.observation = observation;
        this.rqTime = rqTime;
        this.maxSize = maxSize;
        this.maxCellSize = maxCellSize;
        this.includeUnobserved = includeUnobserved;
        this.verbose = true;
        this.snapToMain = null;
        this.tileLevel = null;
        this.neighborDepth = null;
        this.metricsSource = metricsSource;
    }

    /**
     * <p>請求ボディ。(Get TilingRQ XML)</p>
     * XMLを生成します。
     *
     * @return XML
     * @see Callable
     */
    @Override
    public final Object call() {
        PositionSubviewData place = this.scanData;
        BaroBias bias = this.observation;
        Long requestTime = this.rqTime;
        long maxSize = this.maxSize;
        long maxCellSize = this.maxCellSize;
        Set types = this.client.includedTypes;
        Boolean includeUnobserved = this.includeUnobserved;
        boolean verbose = this.verbose;
        Boolean snapToMain = this.snapToMain;
        Integer tileLevel = this.tileLevel;
        Integer neighborDepth = this.neighborDepth;
        CacheSettings metrics = ViewUtils.collectMetrics(this.metricsSource);
        int capacity = WirelessXml.signalSortKey(place, verbose);
        // The value from `signalSortKey` serves only as a size hint, with 512 extra characters for
        // the root tag and attributes.
        StringBuilder sb = new StringBuilder(capacity + 512);

        Iterator iterator;
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><TilingRQ xmlns=\"http://skyhookwireless.com/wps/2005\" maxSize=\"");
        sb.append(maxSize);
        sb.append("\" maxCellSize=\"");
        sb.append(maxCellSize);
        sb.append("\" profiling=\"");
        boolean profiling = DebugFlags.profiling;
        sb.append(profiling);
        sb.append("\"");
        iterator = types.iterator();

        // Each included type adds an include-<type>="true" attribute, using the RadioType's string
        // form as the suffix.
        while (iterator.hasNext()) {
            RadioType includedType = (RadioType) iterator.next();
            StringBuilder attribute = new StringBuilder(" include-");
            attribute.append(includedType);
            attribute.append("=\"true\"");
            sb.append(attribute.toString());
        }

        // `complementOf` yields every RadioType constant not included, so each constant appears
        // exactly once, as either true or false.
        iterator = EnumSet.complementOf(EnumSet.copyOf(types)).iterator();

        while (iterator.hasNext()) {
            RadioType excludedType = (RadioType) iterator.next();
            StringBuilder attribute = new StringBuilder(" include-");
            attribute.append(excludedType);
            attribute.append("=\"false\"");
            sb.append(attribute.toString());
        }

        if (includeUnobserved != null) {
            sb.append(" include-unobserved-types=\"");
            sb.append(includeUnobserved);
            sb.append("\"");
        }

        if (requestTime != null) {
            sb.append(" rqtime=\"");
            // Integer division drops the milliseconds; e.g. an `rqTime` of 12345 is written as
            // rqtime="12".
            long requestSeconds = requestTime.longValue() / 1000L;
            sb.append(requestSeconds);
            sb.append("\"");
        }

        if (snapToMain != null) {
            sb.append(" snap-to-main=\"");
            sb.append(snapToMain);
            sb.append("\"");
        }

        if (tileLevel != null) {
            sb.append(" tile-level=\"");
            sb.append(tileLevel);
            sb.append("\"");
        }

        if (neighborDepth != null) {
            sb.append(" neighbor-depth=\"");
            sb.append(neighborDepth);
            sb.append("\"");
        }

        long currentTime = System.currentTimeMillis();
        long referenceTime;
        // With no `rqTime`, the reference is now and the offset passed to `ElapsedTime.since` is
        // 0; an `rqTime` five seconds in the past gives 5000.
        if (requestTime != null) {
            referenceTime = requestTime.longValue();
        } else {
            referenceTime = currentTime;
        }

        ElapsedTime elapsed = ElapsedTime.since(currentTime - referenceTime);
        sb.append(">");
        // The body order is fixed: access points, ranged access points and cell towers first, then
        // GPS locations, barometric readings and the bias.
        StringBuilder body = new StringBuilder(subsets(place, referenceTime, elapsed));
        body.append(this.locations(place, elapsed));
        body.append(this.barometers(place, elapsed));
        if (bias != null) {
            body.append(WirelessXml.barometricBiasToXml(bias, elapsed));
        }

        sb.append(body.toString());
        // The metrics element is written only when `collectMetrics` returns a value for the
        // metrics source.
        if (metrics != null) {
            sb.append("<observability-metrics-set>");
            sb.append(WirelessXml.observabilityMetricsToXml(metrics));
            sb.append("</observability-metrics-set>");
        }

        sb.append("</TilingRQ>");
        return sb.toString();
    }

    /**
     * Returns the access-point, ranged-access-point and cell-tower XML in that order; each set
     * merges place's own data with the snapshot's lists, and empty sets add nothing.
     */
    private final String subsets(final PositionSubviewData place, final long referenceTime, final ElapsedTime timeout) {
        boolean verbose = this.verbose;
        StringBuilder sb = new StringBuilder(WirelessXml.signalSortKey(place, verbose));
        List wifiObservations = this.subsets.wifi;
        List rangingObservations = this.subsets.rangedWifi;
        int accessPointCount = place.accessPointCount();
        int observedCount = wifiObservations.size() + accessPointCount;
        int rangedCount;
        // The ranged map's size is read while holding place's monitor, the same lock used when its
        // keys are copied and when barometer readings are counted.
        synchronized (place) {
            rangedCount = place.rangedAccessPoints.size();
        }

        String accessPointXml;
        // When neither place nor the snapshot has any access point or ranged observation, the
        // whole access-point part is the empty string.
        if (rangingObservations.size() + rangedCount + observedCount <= 0) {
            accessPointXml = "";
        } else {
            Set accessPoints = place.accessPoints();
            if (!wifiObservations.isEmpty()) {
                // The snapshot's Wi-Fi entries go into a new HashSet, so entries that are equal
                // collapse into one and the set from place is not added to.
                HashSet merged = new HashSet(accessPoints);
                merged.addAll(wifiObservations);
                accessPoints = merged;
            }

            Set rangedAccessPoints;
            synchronized (place) {
                // The keys are copied while the lock is held, so the iteration below works on a
                // snapshot rather than the live map.
                rangedAccessPoints = new HashSet(place.rangedAccessPoints.keySet());
            }

            if (!rangingObservations.isEmpty()) {
                // The merge goes into a further copy.
                HashSet merged = new HashSet(rangedAccessPoints);
                merged.addAll(rangingObservations);
                rangedAccessPoints = merged;
            }

            int apCount = accessPoints.size();
            // This is a capacity estimate: 128 characters per access point, plus 45 more when
            // verbose; e.g. 10 access points give 1730.
            StringBuilder section = new StringBuilder(128 * apCount + (verbose ? apCount * 45 : 0));
            if (!accessPoints.isEmpty()) {
                section.append("<access-points>");
                section.append(WirelessXml.accessPointsToXml(accessPoints, referenceTime, verbose));
                section.append("</access-points>");
            }

            if (!rangedAccessPoints.isEmpty()) {
                section.append("<ranged-access-points>");
                StringBuilder rangedXml = new StringBuilder(256 * rangedAccessPoints.size());
                Iterator iterator = rangedAccessPoints.iterator();

                while (iterator.hasNext()) {
                    ScanEntry rangingScan = (ScanEntry) iterator.next();
                    StringBuilder ws = new StringBuilder(256);
                    ws.append("<ranged-access-point><mac>");
                    ws.append(rangingScan.address.toString());
                    ws.append("</mac><signal-strength>");
                    ws.append(rangingScan.rssi);
                    ws.append("</signal-strength>");
                    // An age is written only when the reference time is non-negative and
                    // `clampAge` returns a non-negative value.
                    if (referenceTime >= 0L) {
                        long age = WirelessXml.clampAge(referenceTime - rangingScan.timestamp);
                        if (age >= 0L) {
                            ws.append("<age>");
                            ws.append(age);
                            ws.append("</age>");
                        }
                    }

                    // The freq and bandwidth elements appear only for positive source values,
                    // while range, standard deviation and both measurement counts are always
                    // written.
                    if (rangingScan.channelWidth > 0) {
                        ws.append("<freq>");
                        ws.append(rangingScan.channelWidth);
                        ws.append("</freq>");
                    }

                    if (rangingScan.channelFrequency > 0) {
                        ws.append("<bandwidth>");
                        ws.append(rangingScan.channelFrequency);
                        ws.append("</bandwidth>");
                    }

                    ws.append("<range>").append(rangingScan.distanceMm).append("</range>");
                    ws.append("<range-std-dev>").append(rangingScan.distanceStdDevMm).append("</range-std-dev>");
                    ws.append("<attempted-measurements>").append(rangingScan.secondaryChannel).append("</attempted-measurements>");
                    ws.append("<successful-measurements>").append(rangingScan.primaryChannel).append("</successful-measurements>");
                    ws.append("</ranged-access-point>");

                    rangedXml.append(ws.toString());
                }

                section.append(rangedXml.toString());
                section.append("</ranged-access-points>");
            }

            accessPointXml = section.toString();
        }

        sb.append(accessPointXml);
        List cellObservations = this.subsets.cells;
        int cellTowerCount = place.cellTowerCount();
        int cellCount = cellObservations.size() + cellTowerCount;
        String towerXml = "";
        // Cell towers are handled the same way: snapshot cells are merged into a copy, and the
        // wrapper is added only if `towersToXml` returns non-empty text.
        if (cellCount > 0) {
            Set cells = place.cellTowers();
            if (!cellObservations.isEmpty()) {
                cells = new HashSet(cells);
                cells.addAll(cellObservations);
            }

            String towers = WirelessXml.towersToXml(cells, referenceTime, timeout);
            if (!towers.isEmpty()) {
                // The 32 spare characters cover the opening and closing cell-towers tags around
                // the tower XML.
                StringBuilder wrapper = new StringBuilder(32 + towers.length());
                wrapper.append("<");
                wrapper.append("cell-towers");
                wrapper.append(">");
                wrapper.append(towers);
                wrapper.append("</");
                wrapper.append("cell-towers");
                wrapper.append(">");
                towerXml = wrapper.toString();
            }
        }

        return sb.append(towerXml).toString();
    }

    private final String locations(final PositionSubviewData place, final ElapsedTime timeout) {
        int count = place.locationCount();
        String result = "";
        // Returns the empty string unless place has locations and `locationsToXml` produced
        // non-empty text, in which case that text is wrapped in gps-locations.
        if (count > 0) {
            String locationXml = WirelessXml.locationsToXml(place.locations(), timeout);
            int length = locationXml.length();
            if (length > 0) {
                StringBuilder sb = new StringBuilder(32 + length);
                sb.append("<");
                sb.append("gps-locations");
                sb.append(">");
                sb.append(locationXml);
                sb.append("</");
                sb.append("gps-locations");
                sb.append(">");
                result = sb.toString();
            }
        }

        return result;
    }

    private final String barometers(final PositionSubviewData place, final ElapsedTime timeout) {
        int count;

        // Only the count is taken under the lock; the readings themselves are then fetched through
        // `barometricReadings` outside it.
        synchronized (place) {
            count = place.barometerReadings.size();
        }

        String result = "";
        if (count > 0) {
            String readingXml = WirelessXml.barometricReadingsToXml(place.barometricReadings(), timeout);
            int length = readingXml.length();
            // The barometric-readings wrapper is added only around non-empty text, so an empty
            // result leaves no empty element.
            if (length > 0) {
                StringBuilder sb = new StringBuilder(length + 32);
                sb.append("<");
                sb.append("barometric-readings");
                sb.append(">");
                sb.append(readingXml);
                sb.append("</");
                sb.append("barometric-readings");
                sb.append(">");
                result = sb.toString();
            }
        }

        return result;
    }
}
