/*
 * One Comparator whose sortKind, fixed at construction, selects among unrelated orderings: rank
 * times, peer addresses, counts, access point weights, GPS sample statistics, scan snapshots,
 * location fixes, view positions, response fields, message times and more. compare switches on the
 * kind and hands some kinds to compareRanks, compareTracks, compareViewPositions or
 * compareCollapsedClusters, which switch on the same kind again. Each kind casts its arguments to
 * one type, so an instance only works on the element type its kind expects.
 */
package app.time;

import android.os.Message;
import android.view.View;

import app.cell.CellSample;
import kotlin.comparisons.ComparisonsKt;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import app.location.LocationFix;
import app.location.TunableConfig;
import app.radio.GeoPoint;
import app.radio2.NetworkId;
import app.recycler.OrderedItem;
import app.request.GpsSampleStats;
import app.request.ScanSnapshot;
import com.google.firebase.database.snapshot.ChildKey;
import app.util.ScanUtils;
import app.util.SortablePair;
import androidx.core.view.ViewCompat;
import app.wifi.ApInfo;
import app.wifi.PeerInfo;

import beacon.BeaconProvider;

import br.com.fenvedor.magictool.data.entity.request.CardWifiCertification;
import br.com.fenvedor.magictool.data.entity.response.CertStepsResponse;
import br.com.fenvedor.magictool.data.entity.response.ExpectCmdModel;

import positioning.Interval;

import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    /**
     * Selects the ordering; kinds not matched in compare, including negatives, use the
     * BeaconProvider branch.
     */
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    /**
     * Maps a code to a weight by range: 700–999 gives 0.9, 2400–2499 gives 2.4, 5000–5899 gives
     * 5.0, 5900–7200 gives 6.0, and every other value, such as 1500 or 4000, gives 0. For example,
     * 2437 gives 2.4.
     */
    public static float weightForCode(int weightCode) {
        if (weightCode >= 700 && weightCode <= 999) {
            return 0.9f;
        }
        if (weightCode >= 2400 && weightCode <= 2499) {
            return 2.4f;
        }
        if (weightCode >= 5000 && weightCode <= 5899) {
            return 5.0f;
        }
        // Only values not caught above reach here, so this leaves just 5900–7200 for the 6.0
        // weight.
        if (weightCode < 5900 || weightCode > 7200) {
            return 0.0f;
        }
        return 6.0f;
    }

    /**
     * Compares two snapshots in up to three rounds, each building kind-8 statistics from a
     * snapshot list paired with that snapshot's GPS list inside a configured window: Wi-Fi with
     * the smaller window, Wi-Fi with the wider window, then cell lists. The first nonzero round
     * decides; the cell round's result is returned as is.
     */
    public static int compareCollapsedClusters(ScanSnapshot snapshot1, ScanSnapshot snapshot2) {
        SortComparator sortComparator = new SortComparator(8);
        List access$000 = snapshot1.wifi;
        long j = TunableConfig.getLong("HistoryCollapsingApSmallerWindow", 1000L, 0L, 60000L);
        List list = snapshot1.gps;
        GpsSampleStats gpsSampleStats = new GpsSampleStats(access$000, list, j);
        List access$0002 = snapshot2.wifi;
        long j2 = TunableConfig.getLong("HistoryCollapsingApSmallerWindow", 1000L, 0L, 60000L);
        List list2 = snapshot2.gps;
        GpsSampleStats gpsSampleStats2 = new GpsSampleStats(access$0002, list2, j2);
        int compare = sortComparator.compare(gpsSampleStats, gpsSampleStats2);
        if (compare != 0) {
            return compare;
        }
        // Reached only when the smaller-window Wi-Fi statistics tie.
        long j3 = TunableConfig.getLong("HistoryCollapsingApWiderWindow", 30000L, 0L, 60000L);
        List access$0003 = snapshot1.wifi;
        GpsSampleStats gpsSampleStats3 = new GpsSampleStats(access$0003, list, j3);
        long j4 = TunableConfig.getLong("HistoryCollapsingApWiderWindow", 30000L, 0L, 60000L);
        List access$0004 = snapshot2.wifi;
        GpsSampleStats gpsSampleStats4 = new GpsSampleStats(access$0004, list2, j4);
        int compare2 = sortComparator.compare(gpsSampleStats3, gpsSampleStats4);
        if (compare2 != 0) {
            return compare2;
        }
        // Cell lists are paired with the same GPS lists as the Wi-Fi rounds.
        long j5 = TunableConfig.getLong("HistoryCollapsingCellWindow", 30000L, 0L, 60000L);
        List list5 = snapshot1.cell;
        GpsSampleStats gpsSampleStats5 = new GpsSampleStats(list5, list, j5);
        long j6 = TunableConfig.getLong("HistoryCollapsingCellWindow", 30000L, 0L, 60000L);
        List list7 = snapshot2.cell;
        return sortComparator.compare(gpsSampleStats5, (Object) new GpsSampleStats(list7, list2, j6));
    }

    /**
     * Kind 10 compares coordinates, altitude, accuracy and satellite count through another
     * comparator; kind 27 falls to the default, a null-aware ordering by timing, position,
     * satellites, altitude, speed and accuracy.
     */
    public int compareTracks(LocationFix location1, LocationFix location2) {
        int delta;
        switch (this.sortKind) {
            case 10:
                // The boxed coordinates go to the SortComparator held in
                // LocationFix.networkMarker, so its own sortKind decides how each pair compares.
                SortComparator comparator = LocationFix.networkMarker;
                int i = comparator.compare(location1.getLatitude(), location2.getLatitude());
                if (i == 0) {
                    i = comparator.compare(location1.getLongitude(), location2.getLongitude());
                    if (i == 0) {
                        i = comparator.compare(location1.getAltitude(), location2.getAltitude());
                        // Accuracy, then satellite count, break a full coordinate tie by int
                        // difference; accuracy 12 against 8 gives 4.
                        if (i == 0 && (i = location1.getAccuracy() - location2.getAccuracy()) == 0) {
                            return location1.getSatelliteCount() - location2.getSatelliteCount();
                        }
                    }
                }
                return i;
            default:
                // Identical references tie, and null sorts before any fix.
                if (location1 == location2) {
                    return 0;
                }
                if (location1 == null) {
                    return -1;
                }
                if (location2 == null) {
                    return 1;
                }
                // Each assignment stops the chain at the first nonzero delta: timing, latitude,
                // longitude, then satellite count.
                if ((delta = location1.timing.compareTo(location2.timing)) != 0 || (delta = Double.compare(location1.getLatitude(), location2.getLatitude())) != 0 || (delta = Double.compare(location1.getLongitude(), location2.getLongitude())) != 0 || (delta = location1.getSatelliteCount() - location2.getSatelliteCount()) != 0) {
                    return delta;
                }
                // A fix with an altitude sorts after one without, and values compare only when
                // both have one; speed below follows the same rule.
                if (location1.hasAltitude() != location2.hasAltitude()) {
                    return location1.hasAltitude() ? 1 : -1;
                }
                if (location1.hasAltitude() && (delta = Double.compare(location1.getAltitude(), location2.getAltitude())) != 0) {
                    return delta;
                }
                if (location1.hasSpeed() != location2.hasSpeed()) {
                    return location1.hasSpeed() ? 1 : -1;
                }
                if (location1.hasSpeed()) {
                    int speed = Double.compare(location1.getSpeed(), location2.getSpeed());
                    if (speed != 0) {
                        return speed;
                    }
                }
                // All else equal, the lower accuracy value sorts first.
                return location1.getAccuracy() - location2.getAccuracy();
        }
    }

    /**
     * Kinds 4 and 5 land here from compare; kind 4 orders intervals by their CellSample cellType
     * ascending, kind 5 by the Ranked values' rank times.
     */
    public int compareRanks(Interval interval, Interval interval2) {
        switch (this.sortKind) {
            case 4:
                return ((CellSample) interval.value).cellType > ((CellSample) interval2.value).cellType ? 1 : ((((CellSample) interval.value).cellType < ((CellSample) interval2.value).cellType) ? -1 : 0);
            default:
                // Arguments are swapped, reversing the newest-first default, so under kind 5 the
                // interval with the older rank comes first.
                return Ranked.DEFAULT_COMPARATOR.compare((Ranked) interval2.value, (Ranked) interval.value);
        }
    }

    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        switch (this.sortKind) {
            case 0:
                // Kind 0: the later rank time sorts first.
                return ((Ranked) o1).rank().compareTimestamp(((Ranked) o2).rank());
            case 1:
                PeerInfo peerInfo = (PeerInfo) o1;
                PeerInfo peerInfo2 = (PeerInfo) o2;
                return peerInfo.getMacAddress().compareTo(peerInfo2.getMacAddress());
            case 2:
                Comparable comparable = (Comparable) o1;
                Object value2Obj = o2;
                // Kind 2 uses the first element's natural ordering; kind 26 below does the same.
                return comparable.compareTo(value2Obj);
            case 3:
                // Ascending count by subtraction; counts 3 and 7 give -4.
                return ((GeoPoint) o1).count - ((GeoPoint) o2).count;
            case 4:
            case 5:
                return compareRanks((Interval) o1, (Interval) o2);
            case 6:
                // Arguments reversed, so pairs sort in descending compareWith order.
                return ((SortablePair) o2).compareWith((SortablePair) o1);
            case 7:
                ApInfo apInfo = (ApInfo) o1;
                ApInfo apInfo2 = (ApInfo) o2;
                // Higher weight first, then higher secondaryFrequency, then higher rssi; a 5180
                // code (5.0) sorts before a 2437 code (2.4) whatever the rssi.
                float weightForCode1 = weightForCode(apInfo.primaryFrequency);
                float weight1 = weightForCode(apInfo2.primaryFrequency);
                if (weightForCode1 > weight1) {
                    return -1;
                }
                if (weightForCode1 < weight1) {
                    return 1;
                }
                if (apInfo.secondaryFrequency > apInfo2.secondaryFrequency) {
                    return -1;
                }
                if (apInfo.secondaryFrequency < apInfo2.secondaryFrequency) {
                    return 1;
                }
                if (apInfo.rssi > apInfo2.rssi) {
                    return -1;
                }
                return apInfo.rssi < apInfo2.rssi ? 1 : 0;
            case 8:
                GpsSampleStats gpsSampleStats1 = (GpsSampleStats) o1;
                GpsSampleStats gpsSampleStats2 = (GpsSampleStats) o2;
                // Kind 8: fewer deltas sorts first, by size difference; the averages below matter
                // only when the counts match.
                if (gpsSampleStats1.deltas.size() != gpsSampleStats2.deltas.size()) {
                    return gpsSampleStats1.deltas.size() - gpsSampleStats2.deltas.size();
                }
                double avg1 = ScanUtils.average(gpsSampleStats1.satelliteCounts);
                double avg2 = ScanUtils.average(gpsSampleStats2.satelliteCounts);
                double avgDiff = avg1 - avg2;
                // Average satellite counts decide only when they differ by more than the
                // configured threshold; the lower average sorts first, so 5.0 against 8.5 with
                // threshold 2 gives -1.
                if (Math.abs(avgDiff) > TunableConfig.getDouble("HistoryCollapsingAvgNsatThreshold", 2.0d, 0.0d, 10.0d)) {
                    return avgDiff < 0.0d ? -1 : 1;
                }
                double avgError1 = ScanUtils.average(gpsSampleStats1.horizontalErrors);
                double avgError2 = ScanUtils.average(gpsSampleStats2.horizontalErrors);
                double err = avgError1 - avgError2;
                if (Math.abs(err) > TunableConfig.getDouble("HistoryCollapsingAvgHPEThreshold", 10.0d, 0.0d, 100.0d)) {
                    // Here the higher average error sorts first: 25 against 10 with threshold 10
                    // gives err 15 and -1.
                    return err < 0.0d ? 1 : -1;
                }
                // Statistics with no altitudes sort before those with some; two empty lists tie.
                if (gpsSampleStats1.altitudes.size() == 0) {
                    if (gpsSampleStats2.altitudes.size() <= 0) {
                        return 0;
                    }
                    return -1;
                } else if (gpsSampleStats2.altitudes.size() == 0) {
                    return 1;
                } else {
                    double avgAltitude1 = ScanUtils.average(gpsSampleStats1.altitudes);
                    double avgAltitude2 = ScanUtils.average(gpsSampleStats2.altitudes);
                    double altDiff = avgAltitude1 - avgAltitude2;
                    // Written as a negated greater-than, so a NaN difference ties too; past the
                    // threshold the higher average altitude sorts first.
                    if (!(Math.abs(altDiff) > TunableConfig.getDouble("GpsCollapsingAvgSpeedThreshold", 0.5d, 0.0d, 5.5d))) {
                        return 0;
                    }
                    return altDiff < 0.0d ? 1 : -1;
                }
            case 9:
                return compareCollapsedClusters((ScanSnapshot) o1, (ScanSnapshot) o2);
            case 10:
            case 27:
                return compareTracks((LocationFix) o1, (LocationFix) o2);
            case 11:
                NetworkId networkId = (NetworkId) o1;
                NetworkId networkId2 = (NetworkId) o2;
                // Reversed subtraction: the higher index sorts first.
                return networkId2.index - networkId.index;
            case 12:
            case 16:
            case 23:
                return compareViewPositions((View) o1, (View) o2);
            case 13:
                OrderedItem orderedItem = (OrderedItem) o1;
                OrderedItem orderedItem2 = (OrderedItem) o2;
                return orderedItem.order - orderedItem2.order;
            case 14:
                // RecyclerView's prefetch task order (GapWorker): package-private, only RecyclerView sorts its tasks.
                return 0;
            case 15:
                // Flexbox's order of its items: package-private, only FlexboxLayout sorts them.
                return 0;
            case 17:
                // compareValues puts null before any value, then uses natural order; kinds 17 to
                // 22 and 25 rely on that.
                return ComparisonsKt.compareValues(((CertStepsResponse) o1).getSeq(), ((CertStepsResponse) o2).getSeq());
            case 18:
                return ComparisonsKt.compareValues(((CardWifiCertification) o1).getRssi_avg(), ((CardWifiCertification) o2).getRssi_avg());
            case 19:
                // Same key as kind 18 with arguments swapped, giving descending average RSSI.
                return ComparisonsKt.compareValues(((CardWifiCertification) o2).getRssi_avg(), ((CardWifiCertification) o1).getRssi_avg());
            case 20:
                // Kinds 20, 21 and 22 give one identical ordering by endsWith.
                return ComparisonsKt.compareValues(((ExpectCmdModel) o1).getEndsWith(), ((ExpectCmdModel) o2).getEndsWith());
            case 21:
                return ComparisonsKt.compareValues(((ExpectCmdModel) o1).getEndsWith(), ((ExpectCmdModel) o2).getEndsWith());
            case 22:
                return ComparisonsKt.compareValues(((ExpectCmdModel) o1).getEndsWith(), ((ExpectCmdModel) o2).getEndsWith());
            case 24:
                return ((ChildKey) o1).compareTo((ChildKey) o2);
            case 25:
                // Messages order by their scheduled getWhen time, earliest first.
                return ComparisonsKt.compareValues(((Message) o1).getWhen(), ((Message) o2).getWhen());
            case 26:
                return ((Comparable) o1).compareTo(o2);
            case 28:
                Double v1 = (Double) o1;
                Double v2 = (Double) o2;
                // Values closer than 1e-6 tie, so 1.0 and 1.0000005 compare equal; otherwise
                // Double.compare applies, where NaN sorts after every other value.
                if (Math.abs(v1.doubleValue() - v2.doubleValue()) < 1.0E-6d) {
                    return 0;
                }
                return Double.compare(v1.doubleValue(), v2.doubleValue());
            default:
                // Every kind not matched above is treated as BeaconProvider, comparing the parsed
                // beacons' natural order.
                BeaconProvider beaconProvider1 = (BeaconProvider) o1;
                BeaconProvider beaconProvider2 = (BeaconProvider) o2;
                return beaconProvider1.parseBeacon().compareTo(beaconProvider2.parseBeacon());
        }
    }

    /**
     * Kind 12 puts higher elevation first, kind 16 orders staggered-grid children, and kind 23 and
     * any other kind sort by top edge ascending.
     */
    public int compareViewPositions(View view1, View view2) {
        switch (this.sortKind) {
            case 12:
                float elevation1 = ViewCompat.getElevation(view1);
                float elevation2 = ViewCompat.getElevation(view2);
                return elevation1 > elevation2 ? -1 : (elevation1 < elevation2 ? 1 : 0);
            case 16:
                StaggeredGridLayoutManager.LayoutParams lp1 = (StaggeredGridLayoutManager.LayoutParams) view1.getLayoutParams();
                StaggeredGridLayoutManager.LayoutParams lp2 = (StaggeredGridLayoutManager.LayoutParams) view2.getLayoutParams();
                if (lp1.isFullSpan() != lp2.isFullSpan()) {
                    // Full-span items sort after regular ones; within each group, layout position
                    // decides.
                    return lp1.isFullSpan() ? 1 : -1;
                }
                return lp1.getViewLayoutPosition() - lp2.getViewLayoutPosition();
            default:
                return view1.getTop() - view2.getTop();
        }
    }
}
