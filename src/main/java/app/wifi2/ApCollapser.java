/*
 * Collapses nearby access points with similar MAC addresses inside the given list. A first pass
 * groups pairs whose addresses differ in one nibble or in at most two bits and whose distance is
 * below threshold, labelling every member with its group's lowest index as head. A second pass
 * folds each group into its head, and a final pass removes the folded members from the list in
 * place.
 */
package app.wifi2;

import app.util.ScanUtils;
import logging.Logger2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ApCollapser {
    public static final Logger2 cellCorroborationLog = new Logger2("WPS.API.ApCellCorroboration");
    public static final Logger2 virtualCollapseLog = new Logger2("WPS.API.VirtualApCollapsing");
    
    public static void collapseCorroboratedAps(final List<AccessPoint> aps, final double threshold) {
        final int size = aps.size();

        // index of the group head for each AP; -1 marks an AP merged into its head
        final int[] collapsedIndex = new int[size];
        Arrays.fill(collapsedIndex, -1);

        for (int i = 0; i < aps.size(); i++) {
            final AccessPoint first = aps.get(i);

            if (collapsedIndex[i] < 0) {
                // Heads only come from earlier indices, so a head index is never larger than its
                // members' indices.
                collapsedIndex[i] = i;
            }

            for (int j = i + 1; j < aps.size(); j++) {
                final AccessPoint second = aps.get(j);

                // BSSIDs that differ in more than one nibble are only merged
                // when they differ in at most two bits
                long a = first.getMacAddress().address;
                long b = second.getMacAddress().address;

                int different = 0;

                boolean tooMuchBitFlipping = false;
                // Scans all 16 nibbles; the mask becomes 0 after shifting past bit 63. For a^b =
                // 0xF0 one nibble differs, so the pair stays a candidate. 0x101 differs in two
                // nibbles but only two bits, so it passes. 0x111 has three bits and is skipped.
                for (long nibbleMask = 0xf; nibbleMask != 0; nibbleMask <<= 4) {
                    if (0 != ((a ^ b) & nibbleMask) && (++different > 1)) {
                        tooMuchBitFlipping = true;
                        break;
                    }
                }

                if (tooMuchBitFlipping) {
                    final int ab = hammingWeight(a ^ b);
                    if (ab > 2) {
                        continue;
                    }
                }

                // Written as a negated >=, so a NaN distance also counts as close.
                if (!(ScanUtils.distance(first, second) >= threshold)) {
                    if (collapsedIndex[i] != collapsedIndex[j]) {
                        if (collapsedIndex[j] < 0) {
                            collapsedIndex[j] = collapsedIndex[i];
                        } else {
                            // When the two are already in different groups, the whole
                            // higher-headed group is relabelled to the lower head, so each head
                            // stays its group's smallest index.
                            final int oldHead = Math.max(collapsedIndex[i], collapsedIndex[j]);
                            final int newHead = Math.min(collapsedIndex[i], collapsedIndex[j]);

                            for (int k = 0; k < size; k++) {
                                if (collapsedIndex[k] == oldHead) {
                                    collapsedIndex[k] = newHead;
                                }
                            }
                        }
                    }
                }
            }
        }

        for (int i = size - 1; i >= 0; i--) {
            final int head = collapsedIndex[i];
            // Walking backwards, the first member met folds the whole group and marks its members
            // -1, so later members of that group are skipped.
            if ((head != -1) && (head != i)) {
                final AccessPoint headAp = aps.get(head);

                int weight = headAp.weight;
                int channel = headAp.channel;
                double rssi = headAp.rssi;
                // Position is a weight-weighted mean: a head of weight 3 at latitude 10 plus a
                // member of weight 1 at 14 gives (30 + 14) / 4 = 11. rssi keeps the minimum and
                // channel the maximum.
                double lat = headAp.getLatitude() * weight;
                double lng = headAp.getLongitude() * weight;
                int qual = headAp.quality;
                int sum = 1;

                for (int j = i; j > head; j--) {
                    if (collapsedIndex[j] == head) {
                        collapsedIndex[j] = -1;
                        AccessPoint ap = aps.get(j);

                        weight += ap.weight;
                        rssi = Math.min(rssi, ap.rssi);
                        channel = Math.max(channel, ap.channel);
                        lat += ap.getLatitude() * ap.weight;
                        lng += ap.getLongitude() * ap.weight;
                        qual += ap.quality;
                        sum += 1;

                        if (virtualCollapseLog.isLoggable(1)) {
                            virtualCollapseLog.log(1, "collapsing virtual AP %s into group %s", ap.getMacAddress(), headAp.getMacAddress());
                        }
                    }
                }

                if (weight != 0) {
                    lat /= weight;
                    lng /= weight;
                }

                // Integer mean over the head plus its members, truncated toward zero: -60 and -65
                // give -125 / 2 = -62.
                qual /= sum;

                headAp.setLatitude(lat);
                headAp.setLongitude(lng);
                headAp.weight = weight;
                headAp.rssi = rssi;
                headAp.channel = channel;
                headAp.quality = qual;
            }
        }

        Iterator<AccessPoint> iter = aps.iterator();
        int i = 0;

        while (iter.hasNext()) {
            iter.next();

            if (collapsedIndex[i] == -1) {
                iter.remove();
            }

            i++;
        }
    }

    /**
     * The unsigned shift lets negative values reach 0.
     */
    private static int hammingWeight(long set) {
        int result = 0;

        while (set != 0) {
            result += set & 1L;
            set >>>= 1;
        }

        return result;
    }
}
