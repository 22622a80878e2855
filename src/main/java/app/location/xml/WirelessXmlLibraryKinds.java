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
import text.StringUtils;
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

import static app.location.xml.WirelessXml.maskedMerge;
import static app.location.xml.WirelessXml.readTableEntry;
import static app.location.xml.WirelessXml.smearedHash;
import static app.location.xml.WirelessXml.writeTableEntry;

/**
 * The libraries' own static helpers R8 merged into WirelessXml: customview's pooling-container
 * release, Guava's sorted-collection comparator check and compact hash lookup, and WorkManager's
 * database migration. They call obfuscated internals of those libraries and cannot compile against
 * them; nothing of the app calls them. Kept here as they stood; this file is not built.
 */
public final class WirelessXmlLibraryKinds {

    /** The moved members, under the class they came from. */
    static final class WirelessXml {

    public static final void releasePoolingListeners(View view) {
        l1.y0_2 iterator = new l1.y0_2(view, null);

        yg.k_2 descendantSequence = new yg.k_2(3, iterator);
        for (Iterator it = descendantSequence.iterator(); it.hasNext(); ) {
            View v = (View) it.next();

            s1.a_2 poolingContainerListenerHolder = (s1.a_2) v.getTag(R.id.pooling_container_listener_holder_tag);
            if (poolingContainerListenerHolder == null) {
                poolingContainerListenerHolder = new s1.a_2();
                v.setTag(R.id.pooling_container_listener_holder_tag, poolingContainerListenerHolder);
            }

            ArrayList listeners = poolingContainerListenerHolder.a;
            int size = u3.f_2.y(listeners);
            if (-1 < size) {
                StringUtils.checkCast(listeners.get(size));
                throw null;
            }
        }
    }

    public static boolean hasSameComparator(Iterable iterable, Comparator comparator) {
        // Calling getClass() on each argument throws NullPointerException for a null argument
        // before any other work.
        comparator.getClass();
        iterable.getClass();
        Comparator comparator2;
        if (iterable instanceof SortedSet) {
            comparator2 = ((SortedSet) iterable).comparator();
            if (comparator2 == null) {
                comparator2 = wb.w_2.i;
            }
        } else {
            if (!(iterable instanceof wb.h0_2)) {
                // Any other iterable is never considered to share the comparator.
                return false;
            }
            comparator2 = ((wb.t_2) (wb.h0_2) iterable).F;
        }
        return comparator.equals(comparator2);
    }

    public static final void migrateWorkDatabase(Context context) {
        File database = context.getDatabasePath("androidx.work.workdb");

        if (database.exists()) {
            l3.s_2.d().a(m3.a0_2.a, "Migrating WorkDatabase to the no-backup directory");
            File workDatabase = context.getDatabasePath("androidx.work.workdb");
            File newDatabase = new File(m3.a_2.a.a(context), "androidx.work.workdb");

            String[] suffixes = m3.a0_2.b;
            int sizeHint = kotlin.collections.MapsKt.mapCapacity(suffixes.length);
            int capacity = sizeHint < 16 ? 16 : sizeHint;
            // The map holds each suffixed companion file and its destination. The capacity never
            // drops below 16.
            Map destinations = new LinkedHashMap(capacity);
            for (String suffix : suffixes) {
                destinations.put(new File(workDatabase.getPath() + suffix), new File(newDatabase.getPath() + suffix));
            }
            xg.h_2 pair = new xg.h_2(workDatabase, newDatabase);

            Map otherEntries;
            if (destinations.isEmpty()) {
                otherEntries = kotlin.collections.MapsKt.mapOf(pair);
            } else {
                LinkedHashMap map = new LinkedHashMap(destinations);
                otherEntries = map;
                // The main database is added after the companion files, so it is the last entry
                // moved.
                map.put(workDatabase, newDatabase);
            }

            Iterator it = otherEntries.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();

                File oldFile = (File) entry.getKey();
                File newFile = (File) entry.getValue();
                // Missing source files are skipped. An existing destination is overwritten, with a
                // log line first.
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        l3.s_2.d().g(m3.a0_2.a, "Over-writing contents of " + newFile);
                    }
                    String message;
                    // A failed rename is only logged, not thrown, and the remaining files are
                    // still attempted.
                    if (oldFile.renameTo(newFile)) {
                        message = "Migrated " + oldFile + "to " + newFile;
                    } else {
                        message = "Renaming " + oldFile + " to " + newFile + " failed";
                    }
                    l3.s_2.d().a(m3.a0_2.a, message);
                }
            }
        }
    }

    // Unlinks the matching entry from its bucket chain; returns its index or -1.
    public static int findEntry(Object key, Object valueOrNull, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Each bucket in table holds a 1-based index into entries, and 0 means empty. Each
        // entries[i] packs two values: the bits above mask hold that entry's hash prefix, and the
        // bits under mask hold the 1-based index of the next entry in the chain, with 0 ending it.
        int hash = smearedHash(key);

        int filteredHash = hash & mask;
        int next = readTableEntry(filteredHash, table);
        if (next == 0) {
            return -1;
        } else {
            // Only the high bits are compared, because the low bits of every entry in this chain
            // already equal filteredHash.
            int hashPrefix = hash & ~mask;
            int nextHashPrefix;
            int lastEntry = -1;

            while (true) {
                int index = next - 1;
                int entry = entries[index];
                nextHashPrefix = entry & ~mask;
                // A null values array means only the key has to match. Otherwise both the key and
                // valueOrNull must match the stored pair.
                if (nextHashPrefix == hashPrefix && x9.a_2.l(key, keys[index]) && (values == null || x9.a_2.l(valueOrNull, values[index]))) {
                    int late = entry & mask;
                    // The first entry in the chain is unlinked by pointing the bucket at its
                    // successor. A later entry is unlinked by writing its successor into the
                    // predecessor's low bits.
                    if (lastEntry == -1) {
                        writeTableEntry(filteredHash, late, table);
                    } else {
                        // Example with mask 0xF: predecessor 0xAB3 and late 5 give 0xAB5. The
                        // predecessor keeps its hash prefix and points past the removed entry.
                        entries[lastEntry] = maskedMerge(entries[lastEntry], late, mask);
                    }
                    return index;
                }
                next = entry & mask;
                if (next == 0) {
                    return -1;
                }
                lastEntry = index;
            }
        }
    }
    }
}
