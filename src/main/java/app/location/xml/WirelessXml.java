/*
 * Builds the XML body of a location request from a scan snapshot (Wi-Fi access points, cell
 * towers, GPS fixes, barometer readings and bias, and device metrics), and parses XML replies back
 * into location fixes, a barometric bias and tile descriptors. buildLocationRequest is the request
 * entry point: it works out one reference time, in wall-clock milliseconds and as an ElapsedTime
 * cal, then calls each per-section writer in a fixed order and concatenates the fragments they
 * return. Ages are written as the reference time minus a sample's time. The parsers reverse this
 * by subtracting ages from a reference clock, so writer and reader must use the same clock for the
 * same field. The class also holds small static helpers for sort keys, age clamping, hash bit
 * mixing and width-chosen lookup tables.
 */
package app.location.xml;

import android.content.Context;
import android.view.View;

import br.com.fenvedor.magictool.R;

import app.time.ElapsedTime;
import app.radio2.IndexedCache;
import app.radio2.RadioType;
import app.radio2.NetworkId;
import app.model.BaroBias;
import app.model.BaroInterval;
import app.model.BaroSample;
import app.network.cache.LottieCacheHelper;
import app.request.ScanSnapshot;
import app.metrics.CacheSettings;
import app.cell.CdmaTower;
import app.cell.CellIdentity;
import app.cell.GsmCellBase;
import app.cell.GsmCell;
import app.cell.LteCellId;
import app.cell.NrCellId;
import app.cell.UmtsCellId;
import app.cell.CellSample;
import app.location.Floor;
import app.location.Address;
import app.location.Carrier;
import app.location.Venue;
import app.location.AddressFlags;
import app.location.HashUtils;
import app.location.LocationFix;
import app.wifi.ApInfo;
import app.wifi.WifiUtils;
import app.text.StringFormat;
import debug.DebugFlags;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class is abstract and every member is static, so callers use it through the class name and
 * share no instance state.
 */
public abstract class WirelessXml {

    /**
     * Weighted sum of the cache's counters used as a sort key. Worked example: apCount 2, wifi
     * true, wifiCount 1, timeCount 3 gives 256 + 90 + 128 + 768 = 1242. A null cache returns 0,
     * which ties with a cache whose counters are all zero.
     */
    public static int signalSortKey(IndexedCache ap, boolean wifi) {
        if (ap == null) {
            return 0;
        }

        int apCount = ap.getApCount();
        int key = apCount * 0x80;

        // The wifi flag only adds the extra 45-per-AP weight; the other three terms are added
        // either way.
        if (wifi) {
            key += apCount * 0x2d;
        }

        key += ap.getWifiCount() * 0x80;

        // timeCount carries the largest weight per unit, so one extra time sample moves the key as
        // much as two extra APs with wifi false.
        key += ap.getTimeCount() * 0x100;

        return key;
    }

    /**
     * Ages below -1000 come back unchanged, so each caller's age >= 0 test drops them. Example:
     * -500 becomes 0 and is written as <age>0</age>, while -1500 stays -1500 and no age element is
     * written.
     */
    public static long clampAge(long age) { // negative ages down to -1000 count as 0
        if (age < 0 && age >= -1000) {
            return 0;
        } else {
            return age;
        }
    }

    /**
     * Reverses barometricBiasToXml. It returns null when the document has no root element or no
     * barometric-bias child, and otherwise always builds a BaroBias. Numeric text that is present
     * but not a valid long makes Long.valueOf throw NumberFormatException, which propagates to the
     * caller.
     */
    public static BaroBias parseBarometricBias(Document doc, ElapsedTime cal) {
        Element root = doc.getDocumentElement();
        if (root == null) {
            return null;
        }

        // getSingleChild looks only under the document root, so the bias must be a child of the
        // root element.
        Element biasTag = LottieCacheHelper.getSingleChild(root, "barometric-bias");
        if (biasTag == null) {
            return null;
        }

        double bias = LottieCacheHelper.getChildDouble(biasTag, "bias");

        double uncertainty = LottieCacheHelper.getChildDouble(biasTag, "uncertainty");

        double uncertaintyRate = LottieCacheHelper.getChildDouble(biasTag, "uncertainty-rate");

        String ext = LottieCacheHelper.getChildText(biasTag, "ext");

        ElapsedTime timestamp;
        String ageStr = LottieCacheHelper.getChildText(biasTag, "age");
        // Long.valueOf accepts only an integer count of milliseconds here; a fractional age such
        // as 12.5 throws.
        Long age = ageStr == null ? null : Long.valueOf(ageStr);
        // This rebuilds the elapsed-clock timestamp from an age relative to cal, the reverse of
        // what barometricBiasToXml writes. A missing age counts as 0, as in parseLocations.
        timestamp = new ElapsedTime(cal.timestamp - (age == null ? 0L : age));

        // barometricBiasToXml writes no interval, min-interval, distance or min-distance tags, so
        // for a document it produced, interval and minInterval stay null and the distances come
        // from getChildDouble's handling of missing tags.
        Long interval;
        Long minInterval;

        String intervalStr = LottieCacheHelper.getChildText(biasTag, "interval");
        interval = intervalStr == null ? null : Long.valueOf(intervalStr);
        String minIntervalStr = LottieCacheHelper.getChildText(biasTag, "min-interval");
        minInterval = minIntervalStr == null ? null : Long.valueOf(minIntervalStr);

        double distance = LottieCacheHelper.getChildDouble(biasTag, "distance");
        double minDistance = LottieCacheHelper.getChildDouble(biasTag, "min-distance");

        // The two Long intervals are passed on as they are, null included, so BaroInterval
        // receives null when a tag is absent.
        BaroInterval freq = new BaroInterval(interval, minInterval, distance, minDistance);

        return new BaroBias(bias, uncertainty, uncertaintyRate, ext, timestamp, -1, freq);
    }

    /**
     * Writes one barometric-bias element. Age is cal minus the bias's own ElapsedTime. Example:
     * cal 50000 and timestamp 48000 give <age>2000</age>. Bias, uncertainty and uncertainty-rate
     * are always written. Interval and distance data in the bias are not written.
     */
    public static String barometricBiasToXml(BaroBias baroBias, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(128);
        str.append("<barometric-bias>");
        str.append("<bias>").append(baroBias.bias).append("</bias>");
        str.append("<uncertainty>").append(baroBias.uncertainty).append("</uncertainty>");
        str.append("<uncertainty-rate>").append(baroBias.uncertaintyRate).append("</uncertainty-rate>");
        // When the timestamp is null, or the age is below -1000 so clampAge leaves it negative,
        // the age element is left out entirely rather than written as 0.
        ElapsedTime timestamp = baroBias.timestamp;
        if (timestamp != null) {
            long age = WirelessXml.clampAge(cal.timestamp - timestamp.timestamp);
            if (age >= 0) {
                str.append("<age>").append(age).append("</age>");
            }
        }
        // ext is written only when it is non-empty and passes isValidXml, and it is escaped so
        // that markup inside it cannot close the surrounding element.
        String ext = baroBias.extJson;
        if (ext != null && !ext.isEmpty() && LottieCacheHelper.isValidXml(ext)) {
            str.append("<ext>").append(LottieCacheHelper.escapeXml(ext)).append("</ext>");
        }
        str.append("</barometric-bias>");
        return str.toString();
    }

    /**
     * Same age rule as the bias writer. Pressure and pressure-uncertainty are always written, and
     * the age is written only for a non-null timestamp whose clamped age is not negative.
     */
    public static String barometricReadingToXml(BaroSample barometricReading, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(128);
        str.append("<barometric-reading>");
        str.append("<pressure>").append(barometricReading.pressure).append("</pressure>");
        str.append("<pressure-uncertainty>").append(barometricReading.uncertainty).append("</pressure-uncertainty>");
        ElapsedTime timestamp = barometricReading.timestamp;
        if (timestamp != null) {
            long age = WirelessXml.clampAge(cal.timestamp - timestamp.timestamp);
            if (age >= 0) {
                str.append("<age>").append(age).append("</age>");
            }
        }
        str.append("</barometric-reading>");
        return str.toString();
    }

    /**
     * Writes one element per CellSample, chosen by the runtime class of its cellId. Each tower is
     * built in its own builder and appended only after a known branch completes, so a sample with
     * an unknown identity type adds nothing. Items that are not CellSample throw
     * ClassCastException from the cast. An empty collection returns an empty string.
     */
    public static String towersToXml(Collection towers, long requestTimestamp, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(towers.size() * 128);

        for (Iterator it = towers.iterator(); it.hasNext(); ) {
            CellSample tower = (CellSample) it.next();
            CellIdentity cellId = tower.cellId;

            // The 128-char capacities here and on the outer builder are only initial sizes;
            // StringBuilder grows past them.
            StringBuilder towerStr = new StringBuilder(128);

            // GSM: operator identity via appendCellIdentity, then the psc field as <bsic> when it
            // is not negative, cellType as <rssi>, timing advance and age, the signal field as
            // <arfcn> when positive, and finally <serving>. The child order is fixed by this
            // sequence.
            if (cellId instanceof GsmCell) {
                GsmCell wirelessId = (GsmCell) cellId;
                towerStr.append("<gsm-tower>");

                WirelessXml.appendCellIdentity(towerStr, wirelessId);

                if (wirelessId.psc >= 0) {
                    towerStr.append("<bsic>").append(wirelessId.psc).append("</bsic>");
                }

                towerStr.append("<rssi>").append(tower.cellType).append("</rssi>");

                WirelessXml.appendTimingAdvance(towerStr, tower, requestTimestamp, cal);

                if (wirelessId.signal > 0) {
                    towerStr.append("<arfcn>").append(wirelessId.signal).append("</arfcn>");
                }

                WirelessXml.appendServing(towerStr, tower);

                towerStr.append("</gsm-tower>");
            } else if (cellId instanceof UmtsCellId) {
                // UMTS reuses appendCellIdentity because UmtsCellId is passed where a GsmCellBase
                // is expected. The cellIdentity field goes out as <psc> when it is 0 or more.
                UmtsCellId wirelessId = (UmtsCellId) cellId;
                towerStr.append("<umts-tower>");

                WirelessXml.appendCellIdentity(towerStr, wirelessId);

                if (wirelessId.cellIdentity >= 0) {
                    towerStr.append("<psc>").append(wirelessId.cellIdentity).append("</psc>");
                }

                towerStr.append("<rscp>").append(tower.cellType).append("</rscp>");

                // extra2 is the only optional signal field for UMTS and is written as <ec-no> only
                // when non-null.
                Integer ecNo = tower.extra2;
                if (ecNo != null) {
                    towerStr.append("<ec-no>").append(ecNo).append("</ec-no>");
                }

                WirelessXml.appendTimingAdvance(towerStr, tower, requestTimestamp, cal);

                if (wirelessId.signal > 0) {
                    towerStr.append("<uarfcn>").append(wirelessId.signal).append("</uarfcn>");
                }

                WirelessXml.appendServing(towerStr, tower);

                towerStr.append("</umts-tower>");
            } else if (cellId instanceof LteCellId) {
                LteCellId wirelessId = (LteCellId) cellId;
                towerStr.append("<lte-tower>");

                // LTE builds its identity inline. mcc and mnc must both be 0 or more, and tac and
                // eucid are only considered inside that block, so a cell without operator codes
                // sends neither. tac needs to be above 0, while eucid accepts 0.
                if (wirelessId.identity != null && wirelessId.identity.mcc >= 0 && wirelessId.identity.mnc >= 0) {
                    towerStr.append("<mcc>").append(wirelessId.identity.mcc).append("</mcc>");
                    towerStr.append("<mnc>").append(wirelessId.identity.mnc).append("</mnc>");

                    if (wirelessId.tac > 0) {
                        towerStr.append("<tac>").append(wirelessId.tac).append("</tac>");
                    }

                    if (wirelessId.cellId >= 0) {
                        towerStr.append("<eucid>").append(wirelessId.cellId).append("</eucid>");
                    }
                }

                // pci must be strictly positive, so pci 0 is left out for both LTE and NR.
                if (wirelessId.pci > 0) {
                    towerStr.append("<pci>").append(wirelessId.pci).append("</pci>");
                }

                towerStr.append("<rsrp>").append(tower.cellType).append("</rsrp>");

                // For LTE, the three optional integers map as extra1 to rsrq, extra2 to rssnr and
                // extra3 to cqi. Each is skipped when null.
                Integer rsrq = tower.extra1;
                if (rsrq != null) {
                    towerStr.append("<rsrq>").append(rsrq).append("</rsrq>");
                }

                Integer rssnr = tower.extra2;
                if (rssnr != null) {
                    towerStr.append("<rssnr>").append(rssnr).append("</rssnr>");
                }

                Integer cqi = tower.extra3;
                if (cqi != null) {
                    towerStr.append("<cqi>").append(cqi).append("</cqi>");
                }

                WirelessXml.appendTimingAdvance(towerStr, tower, requestTimestamp, cal);

                if (wirelessId.earfcn > 0) {
                    towerStr.append("<earfcn>").append(wirelessId.earfcn).append("</earfcn>");
                }

                WirelessXml.appendServing(towerStr, tower);

                towerStr.append("</lte-tower>");
            } else if (cellId instanceof NrCellId) {
                // NR follows the LTE layout but uses nci and nrarfcn. Its <rsrp> comes from
                // signalStrength, and cellType is instead rendered as <signal-ref-type>.
                NrCellId wirelessId = (NrCellId) cellId;
                towerStr.append("<nr-tower>");

                if (wirelessId.identity != null && wirelessId.identity.mcc >= 0 && wirelessId.identity.mnc >= 0) {
                    towerStr.append("<mcc>").append(wirelessId.identity.mcc).append("</mcc>");
                    towerStr.append("<mnc>").append(wirelessId.identity.mnc).append("</mnc>");

                    if (wirelessId.tac > 0) {
                        towerStr.append("<tac>").append(wirelessId.tac).append("</tac>");
                    }

                    if (wirelessId.nci >= 0) {
                        towerStr.append("<nci>").append(wirelessId.nci).append("</nci>");
                    }
                }

                if (wirelessId.pci > 0) {
                    towerStr.append("<pci>").append(wirelessId.pci).append("</pci>");
                }

                towerStr.append("<rsrp>").append(tower.signalStrength).append("</rsrp>");

                Integer rsrq = tower.extra1;
                if (rsrq != null) {
                    towerStr.append("<rsrq>").append(rsrq).append("</rsrq>");
                }

                // For NR, extra2 is written as <sinr>, while LTE writes the same field as <rssnr>.
                Integer sinr = tower.extra2;
                if (sinr != null) {
                    towerStr.append("<sinr>").append(sinr).append("</sinr>");
                }

                Integer cqi = tower.extra3;
                if (cqi != null) {
                    towerStr.append("<cqi>").append(cqi).append("</cqi>");
                }

                // HashUtils.signalRefTypeName must return non-null for the tower's cellType, or
                // toLowerCase throws NullPointerException.
                towerStr.append("<signal-ref-type>").append(HashUtils.signalRefTypeName(tower.cellType).toLowerCase()).append("</signal-ref-type>");

                WirelessXml.appendTimingAdvance(towerStr, tower, requestTimestamp, cal);

                if (wirelessId.nrarfcn > 0) {
                    towerStr.append("<nrarfcn>").append(wirelessId.nrarfcn).append("</nrarfcn>");
                }

                WirelessXml.appendServing(towerStr, tower);

                towerStr.append("</nr-tower>");
            } else if (cellId instanceof CdmaTower) {
                CdmaTower wirelessId = (CdmaTower) cellId;
                towerStr.append("<cdma-tower>");

                // CDMA writes sid, nid and bsid with no range check and has no channel number
                // element.
                towerStr.append("<sid>").append(wirelessId.sid).append("</sid>");
                towerStr.append("<nid>").append(wirelessId.nid).append("</nid>");
                towerStr.append("<bsid>").append(wirelessId.bsid).append("</bsid>");

                towerStr.append("<pilot-power>").append(tower.cellType).append("</pilot-power>");

                WirelessXml.appendTimingAdvance(towerStr, tower, requestTimestamp, cal);

                WirelessXml.appendServing(towerStr, tower);

                towerStr.append("</cdma-tower>");
            } else {
                // Skips cell types not handled above without appending anything, so the output
                // holds only recognised towers.
                continue;
            }

            str.append(towerStr);
        }

        return str.toString();
    }

    /**
     * Writes one access-point element per ApInfo. The mac, signal strength and closing tag are
     * always present; ssid, age, freq and connected are optional. The capacity estimate adds 45
     * chars per AP when SSIDs are included.
     */
    public static String accessPointsToXml(Collection wifis, long requestTimestamp, boolean withSsid) {
        StringBuilder str = new StringBuilder(wifis.size() * 128 + (withSsid ? wifis.size() * 45 : 0));

        for (Iterator it = wifis.iterator(); it.hasNext(); ) {
            ApInfo access_point = (ApInfo) it.next();

            StringBuilder wifi = new StringBuilder(128);
            wifi.append("<access-point>");
            wifi.append("<mac>").append(access_point.address.toString()).append("</mac>");

            // The SSID is written only when asked for, non-empty and accepted by isValidXml, and
            // it is escaped so characters such as < or & in a network name cannot break the
            // document.
            if (withSsid) {
                String ssid = access_point.ssid;
                if (ssid != null && !ssid.equals("") && LottieCacheHelper.isValidXml(ssid)) {
                    wifi.append("<ssid>").append(LottieCacheHelper.escapeXml(ssid)).append("</ssid>");
                }
            }

            wifi.append("<signal-strength>").append(access_point.rssi).append("</signal-strength>");

            // A negative requestTimestamp disables AP ages. Both values are wall-clock
            // milliseconds. Example: requestTimestamp 10000 and AP timestamp 9200 give
            // <age>800</age>.
            if (requestTimestamp >= 0) {
                long age = clampAge(requestTimestamp - access_point.timestamp);
                if (age >= 0) {
                    wifi.append("<age>").append(age).append("</age>");
                }
            }

            // Frequency 0 or below is left out, and <connected> appears only for true, so a
            // missing element means false.
            if (access_point.primaryFrequency > 0) {
                wifi.append("<freq>").append(access_point.primaryFrequency).append("</freq>");
            }

            if (access_point.connected) {
                wifi.append("<connected>true</connected>");
            }

            wifi.append("</access-point>");

            str.append(wifi);
        }

        return str.toString();
    }

    /**
     * Concatenates barometricReadingToXml for each item in iteration order. An empty collection
     * yields an empty string, and non-BaroSample items throw ClassCastException.
     */
    public static String barometricReadingsToXml(Collection barometricReadings, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(barometricReadings.size() * 128);
        for (Iterator it = barometricReadings.iterator(); it.hasNext(); ) {
            BaroSample barometricReading = (BaroSample) it.next();
            str.append(barometricReadingToXml(barometricReading, cal));
        }

        return str.toString();
    }

    /**
     * Writes one gps-location element with fix='1' always set. Each optional value is written only
     * when the fix has it, so missing fields are omitted rather than sent as 0. Age is measured
     * from cal with the same clamping rule as the other writers.
     */
    public static String gpsLocationToXml(LocationFix location, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(256);
        // nsat goes into an attribute, so it must be appended before the '>' that closes the start
        // tag.
        str.append("<gps-location fix='1'");

        if (location.satelliteCount != null) {
            str.append(" nsat='").append(location.getSatelliteCount()).append("'");
        }

        str.append(">");

        if (location.latitude != null) {
            str.append("<latitude>").append(location.getLatitude()).append("</latitude>");
        }
        if (location.longitude != null) {
            str.append("<longitude>").append(location.getLongitude()).append("</longitude>");
        }

        if (location.accuracy != null) {
            str.append("<hpe>").append(location.getAccuracy()).append("</hpe>");
        }
        if (location.hasAltitude()) {
            str.append("<altitude>").append(location.getAltitude()).append("</altitude>");
        }
        if (location.hasAltitudeAccuracy()) {
            // Vertical accuracy is rounded to a whole number with Math.round, so 3.6 is written as
            // 4 and 3.4 as 3. Other values keep their full decimal form.
            str.append("<vpe>").append(Math.round(location.getAltitudeAccuracy())).append("</vpe>");
        }
        if (location.hasSpeed()) {
            str.append("<speed>").append(location.getSpeed()).append("</speed>");
        }
        if (location.hasBearing()) {
            str.append("<bearing>").append(location.getBearing()).append("</bearing>");
        }
        ElapsedTime timestamp = location.timing;
        if (timestamp != null) {
            long age = clampAge(cal.timestamp - timestamp.timestamp);
            if (age >= 0) {
                str.append("<age>").append(age).append("</age>");
            }
        }
        // Speed and bearing uncertainty are written as doubles only when the boxed value is
        // non-null.
        if (location.speedAccuracy != null) {
            str.append("<speed-uncertainty>").append(location.speedAccuracy != null ? location.speedAccuracy.doubleValue() : 0.0).append("</speed-uncertainty>");
        }
        if (location.bearingAccuracy != null) {
            str.append("<bearing-uncertainty>").append(location.bearingAccuracy != null ? location.bearingAccuracy.doubleValue() : 0.0).append("</bearing-uncertainty>");
        }

        str.append("</gps-location>");
        return str.toString();
    }

    /**
     * Assembles the whole request document. withScore selects the root element name, addressFlags
     * controls the lookup attributes and may be null here, and scanSnapshot must be non-null with
     * non-null wifi, cell and gps collections. The optional extra inputs are skipped when null.
     */
    public static String buildLocationRequest(AddressFlags addressFlags, ScanSnapshot scanSnapshot, BaroBias baroBias, Collection locationsWithIp, Collection barometricReadings, boolean withScore, long requestTimestamp, boolean emergency, CacheSettings cacheSettings) {
        String formatType = "LocationWithScoreRQ";
        if (!withScore) {
            formatType = "LocationRQ";
        }

        // addressLookupName maps the flags' type to the attribute value. An empty result
        // suppresses the street-address-lookup attribute, and a null addressFlags behaves the same
        // way.
        String at;
        if (addressFlags != null) {
            at = HashUtils.addressLookupName(addressFlags.type);
        } else {
            at = "";
        }

        boolean hasTimeZone;
        if (addressFlags != null && addressFlags.hasTimeZone) {
            hasTimeZone = true;
        } else {
            hasTimeZone = false;
        }

        // The initial capacity is 256 plus the lookup name plus 173 per AP (128 + 45 for SSIDs,
        // since SSIDs are always requested below), 128 per tower and 256 per GPS fix, matching the
        // per-item estimates of the section writers.
        StringBuilder str = new StringBuilder(256 + at.length() + scanSnapshot.wifi.size() * 173 + scanSnapshot.cell.size() * 128 + scanSnapshot.gps.size() * 256);

        str.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><").append(formatType).append(" xmlns=\"http://skyhookwireless.com/wps/2005\"");

        if (!at.isEmpty()) {
            str.append(" street-address-lookup=\"").append(at).append("\"");
        }

        if (hasTimeZone) {
            str.append(" timezone-lookup=\"true\"");
        }

        if (emergency) {
            str.append(" emergency=\"true\"");
        }

        // The profiling attribute is added only when DebugFlags.profiling is false; when profiling
        // is on, nothing is written.
        if (!DebugFlags.profiling) {
            str.append(" profiling=\"false\"");
        }

        // A non-negative requestTimestamp is cut down to whole seconds: 12345678 ms gives
        // rqtime="12345" and seconds = 12345000. Otherwise seconds is the current time and no
        // rqtime attribute is written. Despite its name, seconds holds milliseconds.
        long now = System.currentTimeMillis();
        long seconds;
        if (requestTimestamp >= 0) {
            str.append(" rqtime=\"").append(requestTimestamp / 1000).append("\"");
            seconds = (requestTimestamp / 1000) * 1000;
        } else {
            seconds = now;
        }

        // cal is built from the gap between now and seconds, which is 0 when no request time was
        // given. Example: now 12345900 and seconds 12345000 give 900. Samples stamped with
        // ElapsedTime take their ages from cal, while AP ages and wall-clock tower stamps take
        // theirs from seconds.
        ElapsedTime cal = ElapsedTime.since(now - seconds);
        str.append(">");

        // Sections are appended in a fixed order: APs, towers, the primary fix, the GPS list,
        // IP-based fixes, the single barometer reading, further readings, bias, then metrics.
        str.append(accessPointsToXml(scanSnapshot.wifi, seconds, true));
        str.append(towersToXml(scanSnapshot.cell, seconds, cal));

        LocationFix gpsLocation = scanSnapshot.primaryGps;
        // The primary fix is written on its own only when the gps list is empty or gpsMarker says
        // it differs from the first entry of the gps list. Otherwise the same fix would appear twice.
        if (gpsLocation != null && (scanSnapshot.gps.isEmpty() || LocationFix.gpsMarker.compare((LocationFix) scanSnapshot.gps.get(0), gpsLocation) != 0)) {
            str.append(gpsLocationToXml(gpsLocation, cal));
        }
        // The full GPS list is always written, even when the primary fix was left out above as a
        // duplicate of its first entry.
        str.append(locationsToXml(scanSnapshot.gps, cal));

        // IP-based fixes go through the same gps-location writer, so they appear with fix='1' like
        // satellite fixes.
        if (locationsWithIp != null) {
            str.append(locationsToXml(locationsWithIp, cal));
        }

        BaroSample baro = scanSnapshot.baro;
        if (baro != null) {
            str.append(barometricReadingToXml(baro, cal));
        }

        // Both the snapshot's single reading and the extra readings collection are written when
        // present, with no check for overlap between them.
        if (barometricReadings != null) {
            str.append(barometricReadingsToXml(barometricReadings, cal));
        }

        if (baroBias != null) {
            str.append(barometricBiasToXml(baroBias, cal));
        }

        if (cacheSettings != null) {
            str.append(observabilityMetricsToXml(cacheSettings));
        }

        // The closing tag reuses formatType so that it always matches the root element opened
        // above.
        str.append("</").append(formatType).append(">");
        return str.toString();
    }

    /**
     * Writes the metrics block from CacheSettings. Uptime, metered and roaming are always written.
     * The other values are written only when they are in range, and their wrapper elements are
     * written only when at least one child will be present. cacheSettings.label must be non-null
     * because isEmpty is called on it.
     */
    public static String observabilityMetricsToXml(CacheSettings cacheSettings) {
        StringBuilder str = new StringBuilder("<observability-metrics><time><uptime>");
        str.append(cacheSettings.createdTime);
        str.append("</uptime></time><network>");

        String networkType = cacheSettings.label;
        float signalLevel = cacheSettings.lacRatio;
        if (!networkType.isEmpty()) {
            str.append("<type>").append(networkType).append("</type>");
        }
        str.append("<metered>").append(cacheSettings.flagged).append("</metered>");
        str.append("<roaming>").append(cacheSettings.active).append("</roaming>");
        // The signal level is clamped into 0..1 when it is 0 or more, so 1.4 is written as 1.0. A
        // negative value means no element at all.
        if (signalLevel >= 0) {
            str.append("<signal-level>").append(Math.max(0.0F, Math.min(signalLevel, 1.0F))).append("</signal-level>");
        }
        str.append("</network>");
        long wifiDataUsage = cacheSettings.firstSeen;
        long mobileDataUsage = cacheSettings.lastSeen;
        // The data-usage wrapper appears only if the wifi or mobile value is 0 or more, and each
        // child then makes its own test. So wifi 0 and mobile -1 give
        // <data-usage><wifi>0</wifi></data-usage>.
        if (wifiDataUsage >= 0 || mobileDataUsage >= 0) {
            str.append("<data-usage>");
            if (wifiDataUsage >= 0) {
                str.append("<wifi>").append(wifiDataUsage).append("</wifi>");
            }
            if (mobileDataUsage >= 0) {
                str.append("<mobile>").append(mobileDataUsage).append("</mobile>");
            }
            str.append("</data-usage>");
        }

        float batteryUsage = cacheSettings.apRatio;
        float memoryUsage = cacheSettings.cellRatio;
        float storageUsage = cacheSettings.weight;
        // Battery is included at 0 but memory and storage only above 0. So battery 0, memory 0 and
        // storage 0 produce a resource-usage block holding only <battery>0.0</battery>.
        if (batteryUsage >= 0 || memoryUsage > 0 || storageUsage > 0) {
            str.append("<resource-usage>");
            if (batteryUsage >= 0) {
                str.append("<battery>").append(batteryUsage).append("</battery>");
            }
            if (memoryUsage > 0) {
                str.append("<memory>").append(memoryUsage).append("</memory>");
            }
            if (storageUsage > 0) {
                str.append("<storage>").append(storageUsage).append("</storage>");
            }
            str.append("</resource-usage>");
        }

        str.append("</observability-metrics>");
        return str.toString();
    }

    /**
     * The pieces handed to StringFormat.concat are an optional user- prefix, the type's string
     * form followed by a hyphen (left out for RadioType.AP), and tile. parseTiles looks up
     * elements by this name, so any change here changes which tiles are found.
     */
    public static String tileTagName(RadioType type, boolean user) {
        return StringFormat.concat(new StringBuilder().append(user ? "user-" : ""), type != RadioType.AP ? type + "-" : "", "tile");
    }

    /**
     * Builds one LocationFix for each location child of root, in document order. addressFlags must
     * be non-null because its type and hasTimeZone are read for every location. Numeric attributes
     * are parsed with valueOf, so malformed numbers throw NumberFormatException, except for
     * with-ip, which falls back to false.
     */
    public static ArrayList parseLocations(Element root, ElapsedTime cal, AddressFlags addressFlags, boolean withScore) {
        ArrayList location_tags = LottieCacheHelper.getChildElements(root, "location");
        ArrayList locations = new ArrayList(location_tags.size());

        // The root timestamp is read only when withScore is set. It stays -1 otherwise, or when
        // the attribute is absent, and is used only in the score branch.
        long rqTimeStr = -1L;

        String ip;
        if (withScore) {
            String timestampStr = LottieCacheHelper.getAttributeValue(root, "timestamp");
            rqTimeStr = timestampStr == null ? -1L : Long.valueOf(timestampStr);
        }

        // The root ip attribute is read every time but stored on the fixes only in the withScore
        // branch below.
        ip = LottieCacheHelper.getAttributeValue(root, "ip");

        for (Iterator it = location_tags.iterator(); it.hasNext(); ) {
            Element location_tag = (Element) it.next();

            // Every parsed fix gets the same fixed provider string, whatever its location-source
            // attribute says.
            LocationFix location = new LocationFix();
            location.provider = "skyhook_network";

            Double latitude = LottieCacheHelper.getChildDouble(location_tag, "latitude");
            Double longitude = LottieCacheHelper.getChildDouble(location_tag, "longitude");

            String hpeStr = LottieCacheHelper.getChildText(location_tag, "hpe");
            Integer hpe = hpeStr == null ? null : Integer.valueOf(hpeStr);

            String napStr = LottieCacheHelper.getAttributeValue(location_tag, "nap");
            Integer nap = napStr == null ? null : Integer.valueOf(napStr);

            String nsatStr = LottieCacheHelper.getAttributeValue(location_tag, "nsat");
            Integer nsat = nsatStr == null ? null : Integer.valueOf(nsatStr);

            String ncellStr = LottieCacheHelper.getAttributeValue(location_tag, "ncell");
            Integer ncell = ncellStr == null ? null : Integer.valueOf(ncellStr);

            String nlacStr = LottieCacheHelper.getAttributeValue(location_tag, "nlac");
            Integer nlac = nlacStr == null ? null : Integer.valueOf(nlacStr);

            String nlocStr = LottieCacheHelper.getAttributeValue(location_tag, "nloc");
            Integer nloc = nlocStr == null ? null : Integer.valueOf(nlocStr);

            String locationSource = LottieCacheHelper.getAttributeValue(location_tag, "location-source");

            // with-ip accepts a boolean word in any letter case, or an integer where any non-zero
            // value means true. Examples: "TRUE" and "2" give true, "0" and "no" give false, and
            // an absent attribute leaves the field untouched.
            Boolean with_ip;
            String withIpStr = LottieCacheHelper.getAttributeValue(location_tag, "with-ip");

            if (withIpStr == null) {
                with_ip = null;
            } else {
                if (Boolean.parseBoolean(withIpStr)) {
                    with_ip = true;
                } else {
                    try {
                        with_ip = Integer.valueOf(withIpStr) != 0;
                    } catch (NumberFormatException nfe) {
                        with_ip = false;
                    }
                }
            }

            Long rqtimeStr;
            String rqStr = LottieCacheHelper.getAttributeValue(location_tag, "rqtime");
            rqtimeStr = rqStr == null ? null : Long.valueOf(rqStr);

            // getElementsByTagName searches all descendants, not only direct children, so altitude
            // elements nested deeper inside the location are also applied.
            NodeList altitude_tags = location_tag.getElementsByTagName("altitude");

            if (altitude_tags != null) {
                if (altitude_tags.getLength() > 0) {
                    for (int n = 0; n < altitude_tags.getLength(); ++n) {
                        Node altitude_tag = altitude_tags.item(n);

                        // An altitude element is used only if it has a ref-type attribute and
                        // exactly one child node holding its text. Elements with extra children or
                        // none are skipped, and non-numeric text makes parseDouble throw.
                        String ref = LottieCacheHelper.getAttributeValue(altitude_tag, "ref-type");
                        if (ref == null) {
                            continue;
                        }

                        NodeList altitudeChildren = altitude_tag.getChildNodes();
                        if (altitudeChildren == null || altitudeChildren.getLength() != 1) {
                            continue;
                        }

                        String altitudeStr = altitudeChildren.item(0).getNodeValue();
                        double altitude = Double.parseDouble(altitudeStr);

                        Float vpe;
                        String hpeStr2 = LottieCacheHelper.getAttributeValue(altitude_tag, "vpe");
                        vpe = hpeStr2 == null ? null : Float.valueOf(hpeStr2);

                        // AGL fills aglHeight and aglAccuracy, MSL fills only elevation and
                        // ignores vpe, and WGS84 fills altitude and altitudeAccuracy. Any other
                        // ref-type is ignored, and a later element with the same ref-type
                        // overwrites an earlier one.
                        switch (ref) {
                            case "AGL":
                                location.aglHeight = altitude;
                                if (vpe != null) {
                                    location.aglAccuracy = (double) vpe;
                                }
                                break;
                            case "MSL":
                                location.elevation = altitude;
                                break;
                            case "WGS84":
                                location.altitude = Double.parseDouble(altitudeStr);
                                if (vpe != null) {
                                    location.altitudeAccuracy = vpe.floatValue();
                                }
                                break;
                        }
                    }
                }
            }

            // A missing age attribute counts as 0 ms, the same default parseBarometricBias uses.
            Long age;
            String ageStr = LottieCacheHelper.getAttributeValue(location_tag, "age");
            age = ageStr == null ? null : Long.valueOf(ageStr);
            if (age == null) {
                age = 0L;
            }

            if (latitude != null) {
                location.setLatitude(latitude);
            }

            if (longitude != null) {
                location.setLongitude(longitude);
            }

            if (hpe != null) {
                location.setAccuracy(hpe);
            }

            if (nap != null) {
                location.setApCount(nap);
            }

            if (nsat != null) {
                location.satelliteCount = nsat.intValue();
            }

            if (ncell != null) {
                location.setCellCount(ncell);
            }

            if (nlac != null) {
                location.lacCount = nlac.intValue();
            }

            if (locationSource != null) {
                location.label = locationSource;
            }

            if (nloc != null) {
                location.historicalCount = nloc.intValue();
            }

            if (with_ip != null) {
                location.hasIp = with_ip;
            }

            // Rebuilds when the fix was taken. diff is the time since the request: with an rqtime
            // attribute it is now minus rqtime seconds, floored at 0 for a future rqtime, and
            // without one it is the elapsed time from cal to now. The fix time is then diff plus
            // age before now.
            ElapsedTime cal2 = ElapsedTime.now();
            long now = System.currentTimeMillis();
            // Example without rqtime: cal 1000 and cal2 4000 give diff 3000, so with age 500,
            // rqTimeInElapsed is 500 and time is now minus 3500. With rqtime 9990 and now
            // 10000000, diff is 10000.
            long diff = rqtimeStr == null ? cal2.timestamp - cal.timestamp : Math.max(now - rqtimeStr * 1000, 0);
            long rqTimeInElapsed = cal2.timestamp - (diff + age);
            location.timing = new ElapsedTime(rqTimeInElapsed);
            // time is the wall-clock counterpart of timing: both sit diff + age before their own
            // current readings.
            location.time = now - (cal2.timestamp - rqTimeInElapsed);

            // Address parsing is skipped entirely when addressFlags.type is 1. Type 3 also reads
            // street-number and address-line elements. Any other type reads only the district,
            // city, postal code, state and country fields.
            if (addressFlags.type != 1) {
                Element address_tag = LottieCacheHelper.getSingleChild(location_tag, "street-address");
                if (address_tag != null) {
                    Address address = new Address();
                    address.district = LottieCacheHelper.getChildText(address_tag, "metro1");
                    address.city = LottieCacheHelper.getChildText(address_tag, "metro2");
                    address.postalCode = LottieCacheHelper.getChildText(address_tag, "postal-code");

                    Element state = LottieCacheHelper.getSingleChild(address_tag, "state");
                    address.state = state == null ? null : LottieCacheHelper.getAttributeValue(state, "code");
                    String state_name = LottieCacheHelper.getChildText(address_tag, "state");
                    Element country = LottieCacheHelper.getSingleChild(address_tag, "country");
                    address.countryCode = country == null ? null : LottieCacheHelper.getAttributeValue(country, "code");
                    address.street = LottieCacheHelper.getChildText(address_tag, "country");

                    if (addressFlags.type == 3) {
                        address.label = LottieCacheHelper.getChildText(address_tag, "street-number");

                        // Each address-line contributes its first child node's value. A line
                        // element with no children leaves a null slot in the array, and when there
                        // are no lines at all, lines is set to null rather than an empty array.
                        ArrayList line_tags = LottieCacheHelper.getChildElements(address_tag, "address-line");
                        int num_lines = line_tags.size();
                        if (num_lines == 0) {
                            address.lines = null;
                        } else {
                            address.lines = new String[num_lines];
                            for (int i = 0; i < num_lines; i++) {
                                Element line_tag = (Element) line_tags.get(i);
                                NodeList line_children = line_tag.getChildNodes();
                                if (line_children.getLength() > 0) {
                                    address.lines[i] = line_children.item(0).getNodeValue();
                                }
                            }
                        }

                        String county_name = LottieCacheHelper.getChildText(address_tag, "county");
                    }

                    location.address = address;
                }
            }

            // When time-zone lookup was requested, tz-offset and dst-offset are copied into a new
            // Carrier set on the fix. Nothing is set when the timezone element is absent.
            if (addressFlags.hasTimeZone) {
                Element timezone_tag = LottieCacheHelper.getSingleChild(location_tag, "timezone");
                if (timezone_tag != null) {
                    String timezone_name = LottieCacheHelper.getChildText(timezone_tag, "name");
                    String timezone_offset = LottieCacheHelper.getChildText(timezone_tag, "tz-offset");
                    String dst_offset = LottieCacheHelper.getChildText(timezone_tag, "dst-offset");
                    Carrier timezone = new Carrier();
                    timezone.operatorName = timezone_offset;
                    timezone.dstName = dst_offset;
                    location.carrier = timezone;
                }
            }

            // A venue is attached only when both its name and conf are present. A floor is
            // attached only when its name, level and conf are all present; otherwise the venue is
            // kept without a floor.
            Element venue_tag = LottieCacheHelper.getSingleChild(location_tag, "venue");
            if (venue_tag != null) {
                String venue_name = LottieCacheHelper.getChildText(venue_tag, "name");
                String venue_confStr = LottieCacheHelper.getChildText(venue_tag, "conf");
                Float venue_conf = venue_confStr == null ? null : Float.valueOf(venue_confStr);

                if (venue_name != null && venue_conf != null) {
                    Floor floor = null;

                    Element floor_tag = LottieCacheHelper.getSingleChild(venue_tag, "floor");
                    if (floor_tag != null) {
                        String floor_name = LottieCacheHelper.getChildText(floor_tag, "name");
                        String floor_levelStr = LottieCacheHelper.getChildText(floor_tag, "level");
                        Float floor_level = floor_levelStr == null ? null : Float.valueOf(floor_levelStr);
                        String floor_conf = LottieCacheHelper.getChildText(floor_tag, "conf");
                        Float floor_confidence = floor_conf == null ? null : Float.valueOf(floor_conf);
                        if (floor_name != null && floor_level != null && floor_confidence != null) {
                            floor = new Floor(null, floor_name, floor_level, floor_confidence, null);
                        }
                    }

                    Venue venue = new Venue(null, venue_name, venue_conf, null, floor);
                    location.scanResult = venue;
                }
            }

            // Only in scored replies is the score attribute copied into dilutionOfPrecision and
            // the root ip stored on the fix.
            if (withScore) {
                String scoreStr = LottieCacheHelper.getAttributeValue(location_tag, "score");
                Float score = scoreStr == null ? null : Float.valueOf(scoreStr);
                if (score != null) {
                    location.dilutionOfPrecision = score.floatValue();
                }

                location.ignored = ip;
                // Example: root timestamp 5000 and age 1200 give round(3.8) = 4. With no root
                // timestamp, rqTimeStr is -1, so age 0 gives round(-0.001) = 0.
                location.fixDurationSeconds = Math.round((rqTimeStr - age) / 1000.0);
            }

            locations.add(location);
        }

        return locations;
    }

    /**
     * Shared by GSM and UMTS. Nothing is written unless the operator location exists with mcc and
     * mnc both 0 or more. lac and ci are then each written when 0 or more, so 0 is a valid value
     * here.
     */
    public static void appendCellIdentity(StringBuilder builder, GsmCellBase cell) {
        if (cell.location != null && cell.location.mcc >= 0 && cell.location.mnc >= 0) {
            builder.append("<mcc>").append(cell.location.mcc).append("</mcc>");
            builder.append("<mnc>").append(cell.location.mnc).append("</mnc>");
            if (cell.lac >= 0) {
                builder.append("<lac>").append(cell.lac).append("</lac>");
            }
            if (cell.cid >= 0) {
                builder.append("<ci>").append(cell.cid).append("</ci>");
            }
        }
    }

    /**
     * The registered flag is written for every tower type as true or false, never omitted.
     */
    public static void appendServing(StringBuilder builder, CellSample tower) {
        builder.append("<serving>").append(tower.registered).append("</serving>");
    }

    /**
     * Writes the timing advance when it is 0 or more, then at most one age. An ElapsedTime stamp,
     * when present, is the only age source, measured from cal. The wall-clock stamp is used only
     * when there is no ElapsedTime stamp.
     */
    public static void appendTimingAdvance(StringBuilder builder, CellSample tower, long requestTimestamp, ElapsedTime cal) {
        if (tower.timingAdvance >= 0) {
            builder.append("<timing-advance>").append(tower.timingAdvance).append("</timing-advance>");
        }
        // Once an ElapsedTime stamp exists, the method returns without looking at the wall-clock
        // stamp, even when the age was dropped for being below -1000.
        ElapsedTime sampleTime = tower.timestamps;
        if (sampleTime != null) {
            long age = clampAge(cal.timestamp - sampleTime.timestamp);
            if (age >= 0) {
                builder.append("<age>").append(age).append("</age>");
                return;
            }
            return;
        }
        // Fallback: a positive wall-clock stamp is aged against requestTimestamp. Example: 9500
        // against 10000 gives <age>500</age>. A stamp of 0 or less gives no age.
        long timestampMillis = tower.timestamp;
        if (timestampMillis > 0) {
            long age = clampAge(requestTimestamp - timestampMillis);
            if (age >= 0) {
                builder.append("<age>").append(age).append("</age>");
            }
        }
    }

    /**
     * Returns one NetworkId per matching tile element, grouped by the iteration order of
     * categories and then by document order. It returns an empty list when the document has no
     * root. Each category is looked up by the element name from tileTagName.
     */
    public static ArrayList parseTiles(Document doc, Set categories, boolean user) {
        ArrayList arrayList = new ArrayList();
        Element doc_element = doc.getDocumentElement();
        if (doc_element == null) {
            return arrayList;
        }

        // getAttribute returns an empty string, not null, for a missing attribute, so a missing
        // base-url selects the first branch below.
        String baseUrl = doc_element.getAttribute("base-url");

        for (Iterator it = categories.iterator(); it.hasNext(); ) {
            RadioType category = (RadioType) it.next();

            NodeList xmlTiles = doc.getElementsByTagName(WirelessXml.tileTagName(category, user));
            for (int j = 0; j < xmlTiles.getLength(); j++) {
                Element xmlTile = (Element) xmlTiles.item(j);

                String id = xmlTile.getAttribute("id");
                // The version attribute is required: an absent one gives an empty string and
                // Integer.valueOf throws NumberFormatException. An absent size defaults to 0.
                int version = Integer.valueOf(xmlTile.getAttribute("version"));
                String sizeStr = xmlTile.getAttribute("size");

                // Takes the text of the first url element below the tile and adds the /tiling
                // prefix. A tile with no url element, or an empty one, throws
                // NullPointerException.
                String urlStr = "/tiling" + xmlTile.getElementsByTagName("url").item(0).getChildNodes().item(0).getNodeValue();
                Long sizel = sizeStr.length() > 0 ? Long.valueOf(sizeStr) : 0L;

                // Picks the count attribute: ncell for the cell types, nap for AP. Other
                // categories read an empty attribute name.
                String c = "";
                switch (category) {
                    case UMTS:
                    case LTE:
                    case GSM:
                        c = "ncell";
                        break;
                    case AP:
                        c = "nap";
                        break;
                }

                String docCountStr = xmlTile.getAttribute(c);
                Integer docCount = docCountStr.isEmpty() ? 0 : Integer.valueOf(docCountStr);

                NetworkId metaId;
                // Both branches join the base URL, trimmed when present, and the tiling path with
                // a single space between them. The final false argument is the same for every
                // tile.
                if (baseUrl.length() == 0) {
                    metaId = new NetworkId(id, version, sizel, category, user, StringFormat.concat(" ", urlStr), false);
                } else {
                    metaId = new NetworkId(id, version, sizel, category, user, WifiUtils.concat(baseUrl.trim(), " ", urlStr), false);
                }

                arrayList.add(metaId);
            }
        }

        return arrayList;
    }

    /**
     * Every entry, including IP-based fixes, is written as a gps-location element with fix='1'.
     * Entries that are not LocationFix throw ClassCastException.
     */
    public static String locationsToXml(Collection locations, ElapsedTime cal) {
        StringBuilder str = new StringBuilder(locations.size() * 256);

        Iterator it = locations.iterator();
        while (it.hasNext()) {
            LocationFix location = (LocationFix) it.next();

            str.append(gpsLocationToXml(location, cal));
        }

        return str.toString();
    }

    /**
     * Mixes bits by multiplying, rotating left 15 places and multiplying again. Java int
     * multiplication wraps on overflow, so high input bits and low input bits both affect the low
     * bits used for masked table indexes. An input of 0 maps to 0.
     */
    public static int smearHash(int k1) {
        k1 *= 0xcc9e2d51;
        k1 = Integer.rotateLeft(k1, 15);
        k1 *= 0x1b873593;
        return k1;
    }

    /**
     * A null object and any object whose hashCode is 0 both hash to 0.
     */
    public static int smearedHash(Object o) {
        return smearHash(o == null ? 0 : o.hashCode());
    }

    /**
     * Reads an unsigned entry: a stored byte -1 comes back as 255 and a short -1 as 65535. tab
     * must be a byte[], short[] or int[], or the final cast throws ClassCastException.
     */
    public static int readTableEntry(int tableIndex, Object tab) {
        if (tab instanceof byte[]) {
            return ((byte[]) tab)[tableIndex] & 0xFF;
        } else if (tab instanceof short[]) {
            return ((short[]) tab)[tableIndex] & 0xFFFF;
        } else {
            return ((int[]) tab)[tableIndex];
        }
    }

    /**
     * Narrowing casts keep only the low 8 or 16 bits, so writing 300 into a byte[] reads back as
     * 44. Callers must keep values below the table size that createTable used to pick the width.
     */
    public static void writeTableEntry(int tableIndex, int value, Object tab) {
        if (tab instanceof byte[]) {
            ((byte[]) tab)[tableIndex] = (byte) value;
        } else if (tab instanceof short[]) {
            ((short[]) tab)[tableIndex] = (short) value;
        } else {
            ((int[]) tab)[tableIndex] = value;
        }
    }

    /**
     * Checks only the first count elements and reports the first null index found. A count larger
     * than the array length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    /**
     * Example message: checkNonNegative(-3, "size") throws with "size cannot be negative but was:
     * -3".
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Accepts only powers of two from 2 to 2^30: highestOneBit equals size only when a single bit
     * is set, so 100 and 1 are rejected. Negative sizes fail the first test.
     */
    public static Object createTable(int size) {
        if (size < 2 || size > (1 << 30) || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else {
            // The narrowest element type that can hold every value 0..size-1 read unsigned is
            // chosen: size 256 gives a byte[], 512 a short[], and 131072 an int[].
            if (size <= 256) {
                return new byte[size];
            } else if (size <= 65536) {
                return new short[size];
            } else {
                return new int[size];
            }
        }
    }

    /**
     * Bits set in mask come from source and the rest from target. Example: target 1100, source
     * 1010 and mask 0110 give 1000 | 0010 = 1010.
     */
    public static int maskedMerge(int target, int source, int mask) {
        return (target & ~mask) | (source & mask);
    }

}
