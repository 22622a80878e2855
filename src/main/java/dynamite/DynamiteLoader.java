package dynamite;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import br.com.fenvedor.magictool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.auth.StatusType;
import kotlin.collections.ArraysKt;
import app.location.Position;
import positioning.BitReader;
import positioning.ChecksumRecord;
import positioning.ChunkEntry;
import positioning.ChunkHeader;
import positioning.IndexedBlocks;
import positioning.PackedEntry;
import positioning.PositioningException;
import positioning.SegmentInfo;
import positioning.SentinelRecord;
import positioning.SlabInfo;

import items.CertActionItem;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import kotlin.text.StringsKt;

public abstract class DynamiteLoader {
    /**
     * Cached loader thread and class loader. getDynamiteClassLoader reads and writes both while
     * holding the DynamiteLoader.class monitor.
     */
    public static Thread loaderThread = null;
    public static ClassLoader classLoader = null;

    public abstract Client createModule(Context appcontext, Looper mainLooper, ClientSettings moduleOptions, ApiOptions moduleListener, ConnectionCallbacks moduleRequest, OnConnectionFailedListener moduleConfig);

    public abstract String getModuleName();

    public abstract List resolveNames(String name, List list);

    /**
     * Keeps the low width bits of bits and puts offset above them. Example: bits 0xFF, offset 3
     * and width 4 give 0x0F | 0x30 = 0x3F. Java uses only the low six bits of a long shift count,
     * so width is expected in 0..63.
     */
    public static long setBits(long bits, int offset, int width) {
        return (bits & ~(-1L << width)) | (((long) offset) << width);
    }

    /**
     * Reads one entry from its slab in a fixed order: latitude, longitude, then one value index
     * per width in info.data. Each coordinate is a base plus raw bits, scaled by info.weight.
     */
    public static PackedEntry decodeResult(ChunkHeader chunkHeader, ChunkEntry slab, ChecksumRecord info, BitReader reader) {
        reader.setRange(slab.offset, info.size());
        long latE7 = info.offset + reader.readBits(info.prefix);
        double latD = ((double) latE7) * info.weight;
        long lonE7 = info.length + reader.readBits(info.suffix);
        double lonD = ((double) lonE7) * info.weight;
        // Longitudes at or past 180 wrap to the negative side, so 190.0 becomes -170.0. Latitude
        // is not wrapped.
        if (lonD >= 180.0d) {
            lonD -= 360.0d;
        }
        int[] valueIndices = new int[info.data.length];
        for (int i = 0; i < valueIndices.length; i++) {
            valueIndices[i] = reader.readBits(info.data[i]);
        }
        // The id is stored relative to chunkHeader.startId and narrowed to int.
        return new PackedEntry(new Position(latD, lonD), valueIndices, (int) (slab.id - chunkHeader.startId));
    }

    /**
     * byte is signed, so negative values are rejected along with zero.
     */
    public static void checkNonZero(byte v) throws PositioningException {
        if (v <= 0) {
            throw new PositioningException("read incorrect zero data");
        }
    }

    /**
     * Collects chunk entries whose ids fall in [header.minId, header.maxId]. It first walks the
     * slab table, then searches each candidate slab. Returns an empty list when nothing matches.
     */
    public static ArrayList findSlabs(ChunkHeader header, BitReader reader, SlabInfo info, byte remainingDigits) {
        ArrayList slabs = new ArrayList();
        LinkedList coords = new LinkedList();
        // lastIndex and modCount are byte counts, and the shift turns them into bit positions.
        reader.setRange(((long) info.lastIndex) << 3, ((long) info.modCount) << 3);
        boolean idiotic = info instanceof SentinelRecord;
        // Width in bits of each slab size field. A SentinelRecord supplies its own width.
        byte idiotic2 = 16; // 2^4
        if (idiotic) {
            idiotic2 = ((SentinelRecord) info).flags;
        }
        // Bits taken by the table: info.index ids of remainingDigits bits, plus one size field
        // fewer than ids. Example: 20 digits, width 16 and index 3 give 36 * 3 - 16 = 92 bits.
        int skip = (remainingDigits + idiotic2) * info.index - idiotic2;
        // Slab data starts after the table, at the next byte boundary, so a base of 92 bits
        // becomes 96.
        long basePos = reader.getPosition() + skip;
        // round up to the next byte boundary
        long pos = (long) (((int) (basePos >> 3)) + (((byte) ((int) (basePos & 7))) == 0 ? 0 : 1)) << 3;
        long current_val = reader.readValue(remainingDigits);
        // If the first slab already starts above maxId, no slab can hold a match.
        if (header.maxId >= current_val) {
            if (info.index == 1) {
                if (header.minId <= current_val) {
                    // A single slab spans the rest of the range. It is kept only when its first id
                    // is within bounds.
                    coords.add(new SegmentInfo((int) reader.remaining(), pos, current_val));
                }
            } else {
                int current_offset = 0;
                for (int i = 1; i < info.index; i++) {
                    // Both the next id and the slab size are read before the checks below, so the
                    // reader stays aligned with the table on every pass.
                    long next_val = reader.readValue(remainingDigits);
                    int slab_bytes = reader.readBits(idiotic2);
                    if (header.maxId < current_val) {
                        break;
                    }
                    // An exact match on startId ends the walk with just that slab.
                    if (header.startId == current_val) {
                        coords.add(new SegmentInfo(slab_bytes, current_offset + pos, current_val));
                        break;
                    }
                    // The slab holds ids from current_val up to next_val, so it can overlap the
                    // range once next_val passes minId.
                    if (header.minId < next_val) {
                        coords.add(new SegmentInfo(slab_bytes, current_offset + pos, current_val));
                    }
                    current_offset += slab_bytes;
                    // The last table entry has no size field. Its slab takes info.size() + 8, or
                    // the rest of the reader when that size is negative.
                    if (i == info.index - 1 && header.maxId >= next_val && header.minId <= next_val) {
                        int dig = info.size();
                        long p = current_offset + pos;
                        if (dig >= 0) {
                            dig += 8;
                        } else {
                            dig = (int) (reader.length() - p);
                        }
                        coords.add(new SegmentInfo(dig, p, next_val));
                    }
                    current_val = next_val;
                }
            }
        }
        Iterator it = coords.iterator();
        while (it.hasNext()) {
            SegmentInfo slab1 = (SegmentInfo) it.next();
            List value;
            if (info instanceof ChecksumRecord) {
                value = findInChunkTemp(slab1, header, (ChecksumRecord) info, reader);
            } else if (info instanceof SentinelRecord) {
                value = findInChunkRechecked(header, slab1, (SentinelRecord) info, reader);
            } else {
                // Thrown only when at least one segment was collected. With no segments, an empty
                // list is returned for any type.
                throw new IllegalArgumentException("Invalid slab info type received in findInChunkCommon");
            }
            if (!(value == null || value.isEmpty())) {
                slabs.addAll(value);
            }
        }
        return slabs;
    }

    /**
     * Scans a slab of delta-coded ids starting from slab.end. Each id is a varlong followed by
     * info.size() bits of payload. Ids are taken as ascending, so the scan stops at the first id
     * above maxId.
     */
    private static List findInChunkTemp(SegmentInfo slab, ChunkHeader chunkHeader, ChecksumRecord info, BitReader reader) {
        reader.setRange(slab.start, slab.level);
        // Converts reader-relative positions back to the offsets stored in ChunkEntry.
        long skipped = slab.start - reader.getPosition();
        ArrayList slabs = new ArrayList();
        long last = slab.end;
        // At least one varlong byte plus one payload must remain before another entry is read.
        while (reader.remaining() >= ((long) info.size()) + 8) {
            long diff = reader.readVarLong();
            last += diff;
            if (last >= chunkHeader.minId) {
                if (last > chunkHeader.maxId) {
                    break;
                }
                slabs.add(new ChunkEntry(last, reader.getPosition() + skipped));
            }
            reader.skip(info.size());
        }
        return slabs;
    }

    /**
     * Walks up to info.index + 1 records and returns only an exact match on header.startId; near
     * matches are not considered. Returns an empty list when none is found.
     */
    private static List findInChunkRechecked(ChunkHeader header, SegmentInfo slab, SentinelRecord info, BitReader reader) {
        reader.setRange(slab.start, slab.level);
        long skipped = slab.start - reader.getPosition();
        long diff = 0;
        int i = 0;
        while (i <= info.index) {
            // Ids are cumulative deltas from slab.end.
            diff += reader.readVarLong();
            long last = slab.end + diff;
            ArrayList slabs = new ArrayList();
            if (last == header.startId) {
                slabs.add(new ChunkEntry(last, reader.getPosition() + skipped));
                return slabs;
            }
            // Record length is the count varlong byte lengths, converted to bits, plus the fixed
            // bit widths in payload. The reader then seeks past the record.
            int offset = 0;
            for (int j = 0; j < info.count; j++) {
                offset += ((int) reader.readVarLong()) * 8;
            }
            long pos = reader.getPosition();
            int k = 0;
            while (k < info.payload.length) {
                offset += info.payload[k];
                k++;
            }
            reader.seekTo(pos + ((long) offset));
            i++;
        }
        return Collections.emptyList();
    }

    /**
     * Returns the decoded entry whose id is closest to header.startId, or null when no slab holds
     * a candidate. On ties the earlier entry wins, because the comparison is strict.
     */
    public static Object findNearest(ChunkHeader header, BitReader reader, SlabInfo info, byte remainingDigits) {
        List pos = findSlabs(header, reader, info, remainingDigits);
        if (pos.isEmpty()) {
            return null;
        }
        ChunkEntry minPos = null;
        Iterator it = pos.iterator();
        while (it.hasNext()) {
            ChunkEntry val = (ChunkEntry) it.next();
            if (minPos == null || Math.abs(val.id - header.startId) < Math.abs(minPos.id - header.startId)) {
                minPos = val;
            }
        }
        if (minPos == null) {
            return null;
        }
        if (info instanceof ChecksumRecord) {
            return decodeResult(header, minPos, (ChecksumRecord) info, reader);
        }
        if (!(info instanceof SentinelRecord)) {
            throw new IllegalArgumentException("Invalid slab info type");
        }
        SentinelRecord sentinelInfo = (SentinelRecord) info;
        // A SentinelRecord entry holds count varlong lengths, then that many byte arrays, then one
        // signed value per payload width, read in that order.
        reader.setRange(minPos.offset, reader.remaining());
        int[] sizes = new int[sentinelInfo.count];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = (int) reader.readVarLong();
        }
        byte[][] arrays = new byte[sizes.length][];
        for (int k = 0; k < sizes.length; k++) {
            byte[] array = new byte[sizes[k]];
            for (int j = 0; j < array.length; j++) {
                array[j] = (byte) reader.readByte(8);
            }
            arrays[k] = array;
        }
        long[] values = new long[sentinelInfo.payload.length];
        for (int i2 = 0; i2 < sentinelInfo.payload.length; i2++) {
            byte flags = sentinelInfo.payload[i2];
            // Shifting left and then arithmetically right sign-extends a value of flags bits. For
            // 4 bits, raw 0b1111 becomes -1.
            int stuff = 64 - flags;
            values[i2] = (reader.readValue(flags) << stuff) >> stuff;
        }
        return new IndexedBlocks(values, arrays);
    }

    /**
     * Fixed list ordered from highest to lowest. Each value is the number from its label.
     */
    public static List getBandwidthOptions() {
        return ArraysKt.asList(new CertActionItem[]{new CertActionItem("1Gbps", "1"), new CertActionItem("700Mbps", "700"), new CertActionItem("600Mbps", "600"), new CertActionItem("500Mbps", "500"), new CertActionItem("300Mbps", "300"), new CertActionItem("200Mbps", "200"), new CertActionItem("100Mbps", "100"), new CertActionItem("70Mbps", "70"), new CertActionItem("64Mbps", "64"), new CertActionItem("50Mbps", "50"), new CertActionItem("35Mbps", "35"), new CertActionItem("30Mbps", "30"), new CertActionItem("25Mbps", "25"), new CertActionItem("15Mbps", "15")});
    }

    /**
     * Selects by statusType.ordinal(), so reordering the StatusType constants changes which icon
     * set is used. Status matching ignores case, and any other text gives the gray icon. Ordinals
     * above 3 throw.
     */
    public static int getStatusIcon(StatusType statusType, String status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        switch (statusType.ordinal()) {
            case 0:
                if (StringsKt.equals(status, "green", true)) {
                    return R.drawable.circle_email_green;
                }
                if (StringsKt.equals(status, "yellow", true)) {
                    return R.drawable.circle_email_yellow;
                }
                return StringsKt.equals(status, "red", true) ? R.drawable.circle_email_red : R.drawable.circle_email_gray;
            case 1:
                if (StringsKt.equals(status, "green", true)) {
                    return R.drawable.circle_videogame_green;
                }
                if (StringsKt.equals(status, "yellow", true)) {
                    return R.drawable.circle_videogame_yellow;
                }
                return StringsKt.equals(status, "red", true) ? R.drawable.circle_videogame_red : R.drawable.circle_videogame_gray;
            case 2:
                if (StringsKt.equals(status, "green", true)) {
                    return R.drawable.circle_videochat_green;
                }
                if (StringsKt.equals(status, "yellow", true)) {
                    return R.drawable.circle_videochat_yellow;
                }
                return StringsKt.equals(status, "red", true) ? R.drawable.circle_videochat_red : R.drawable.circle_videochat_gray;
            case 3:
                if (StringsKt.equals(status, "green", true)) {
                    return R.drawable.circle_streaming_green;
                }
                if (StringsKt.equals(status, "yellow", true)) {
                    return R.drawable.circle_streaming_yellow;
                }
                return StringsKt.equals(status, "red", true) ? R.drawable.circle_streaming_red : R.drawable.circle_streaming_gray;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the cached class loader, resolving it on the first call. The method is synchronized
     * and also locks DynamiteLoader.class, which is the same monitor. A null result leaves
     * classLoader unset, so later calls try again, while loaderThread is kept once found.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        ClassLoader classLoader2;
        synchronized (DynamiteLoader.class) {
            if (classLoader == null) {
                if (loaderThread == null) {
                    Thread currentThread = null;
                    // The dynamiteLoader group is looked for under the main thread's group, and
                    // enumerate also searches nested groups.
                    ThreadGroup root = Looper.getMainLooper().getThread().getThreadGroup();
                    if (root == null) {
                        currentThread = null;
                    } else {
                        synchronized (Void.class) {
                            try {
                                // The arrays are sized from active-count estimates, so groups or
                                // threads created after the count are not returned.
                                ThreadGroup[] tmp = new ThreadGroup[root.activeGroupCount()];
                                root.enumerate(tmp);
                                ThreadGroup tg = null;
                                int i = 0;
                                while (true) {
                                    if (i >= tmp.length) {
                                        break;
                                    } else if ("dynamiteLoader".equals(tmp[i].getName())) {
                                        tg = tmp[i];
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                                if (tg == null) {
                                    tg = new ThreadGroup(root, "dynamiteLoader");
                                }
                                Thread[] threads = new Thread[tg.activeCount()];
                                tg.enumerate(threads);
                                Thread thread = null;
                                int i2 = 0;
                                while (true) {
                                    if (i2 >= threads.length) {
                                        break;
                                    } else if ("GmsDynamite".equals(threads[i2].getName())) {
                                        thread = threads[i2];
                                        break;
                                    } else {
                                        i2++;
                                    }
                                }
                                // A new thread starts with a null context class loader. Until that
                                // changes, the read below yields null and the next call retries.
                                if (thread == null) {
                                    // a created thread is kept even if starting it fails
                                    currentThread = new LoaderThread(tg);
                                    currentThread.setContextClassLoader((ClassLoader) null);
                                    currentThread.start();
                                } else {
                                    currentThread = thread;
                                }
                            } catch (SecurityException e) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                            }
                        }
                    }
                    loaderThread = currentThread;
                }
                if (loaderThread == null) {
                    classLoader = null;
                } else {
                    synchronized (loaderThread) {
                        try {
                            classLoader = loaderThread.getContextClassLoader();
                        } catch (SecurityException e2) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                            classLoader = null;
                        }
                    }
                }
            }
            classLoader2 = classLoader;
        }
        return classLoader2;
    }

    /**
     * Moves the element at number to index 0 and shifts the ones before it up by one; later
     * elements are untouched. Example: [a, b, c, d] with number 2 becomes [c, a, b, d]. number
     * must be a valid index.
     */
    public static void rotateArray(int number, Object[] objects) {
        Object del = objects[number];
        System.arraycopy(objects, 0, objects, 1, number);
        objects[0] = del;
    }

    /**
     * Bounds are inclusive. Out-of-range values raise PositioningException rather than being
     * narrowed.
     */
    public static int toIntExact(long value) throws PositioningException {
        if (Integer.MIN_VALUE > value || value > Integer.MAX_VALUE) {
            throw new PositioningException("number too large for integer");
        }
        return (int) value;
    }
}
