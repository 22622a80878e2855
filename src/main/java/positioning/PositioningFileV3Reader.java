/*
 * Parses a memory-mapped positioning tile and answers Wi-Fi, BLE and user access point lookups
 * from it. The constructor checks a day-count expiry and a 16-byte digest footer built with the
 * password. It then walks a section table near the end of the buffer while a second reader,
 * starting at bit 48, follows each section's data blocks, and stores the decoded blocks in fields
 * by section kind. After that it reads back an ID index and per-type dictionaries. Each lookup
 * searches that index with the address's bits above the low 24, scans the matching block array
 * with DynamiteLoader.findNearest and reorders the array on a hit; readIndoorInfo then resolves
 * venue and floor ids through two caches.
 */
package positioning;

import app.detector.CornerDetector;
import app.location.Venue;
import app.location.TunableConfig;
import app.location.TunableStore;
import app.rtt.GeoPoint;
import app.util.HitRateCache;
import app.util.LocationResult;
import app.util.ScanUtils;
import app.wifi.MacAddress2;
import beacon.Beacon;
import beacon.GenericBleBeacon;
import dynamite.DynamiteLoader;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import logging.Logger2;

/**
 * Positioning source backed by a memory-mapped positioning tile.
 */
public final class PositioningFileV3Reader implements Locator {

    // ---- Tunables for user access points ----
    public static final int USER_AP_CFN =
        ScanUtils.clamp(TunableConfig.getInt(20, 0, 999, "UserApCfn"), 18, 49);
    /**
     * Read with default 1/6 and accepted range 0..999, then clamped into [1/6, 0.5]; a configured
     * 0.7 ends up as 0.5.
     */
    public static final double USER_AP_CFC =
        ScanUtils.clamp(TunableConfig.getDouble("UserApCfc", 1.0 / 6.0, 0, 999), 1.0 / 6.0, 0.5);
    /**
     * Default 0xFF (255), then clamped into 0..450, so a configured 500 becomes 450.
     */
    public static final int USER_AP_EXTENT =
        ScanUtils.clamp(TunableConfig.getInt(0xFF, 0, 999, "UserApExtent"), 0, 450);

    // ---- Section payload blocks (populated from sections in the tile) ----
    public ChecksumRecord[] cellBlocks;        // section 0
    /**
     * Derived from byte 1 of the first cell block's custom bytes as 1/((2^bits - 1) * 3); bits = 4
     * gives 1/45. It is infinity when section 0 has no blocks, and find scales ops[1] by it.
     */
    public double cellSize;
    /**
     * Searched by findRemote for user access points.
     */
    public ChecksumRecord[] positionBlocks;    // section 1
    /**
     * Searched by findLocal for BLE beacons.
     */
    public ChecksumRecord[] bleBlocks;         // section 24
    public ChecksumRecord[] tileBlocksA;       // section 5
    public ChecksumRecord[] tileBlocksB;       // section 6
    public ChecksumRecord[] tileBlocksC;       // section 7
    public ChecksumRecord[] altBlocks;         // section 16
    /**
     * Sections 3, 4 and 22 all assign here, so whichever of them comes last in the table wins.
     */
    public SentinelRecord[] venueEntries;      // sections 3, 4 and 22
    /**
     * Searched by findMeta with floor ids taken from ops[4].
     */
    public SentinelRecord[] floorLevels;       // section 23

    // ---- Index + dictionaries ----
    public IdIndex index;
    /**
     * Key width passed to findNearest: 24 plus the bits needed for the index count, with at least
     * 1 added.
     */
    public byte indexBits;
    /**
     * Maps each ChannelType to its IdIndex; a repeated type code replaces the earlier entry.
     */
    public final HashMap dictionaries;
    /**
     * Holds IndexedBlocks keyed by venue id so findMeta runs only once per id; the maximum size is
     * tunable, default 50.
     */
    public final HitRateCache venueCache;
    /**
     * Same scheme for floor ids, default size 100.
     */
    public final HitRateCache floorCache;

    /**
     * Parses a positioning tile.
     *
     * @throws PositioningException if the tile is expired, its footer does
     *     not match, or its contents are invalid.
     */
    public PositioningFileV3Reader(MappedByteBuffer tmp, String password)
            throws PositioningException {
        Logger2 log = new Logger2("WPS.API.Wps3PositioningFileReaderImpl");
        HashMap dicts = new HashMap();

        // The first two bytes are an unsigned day count; 0xFFFF skips the check, any other value
        // is compared with today's day count, so 100 against a current count of 101 is expired.
        int expiryDays = tmp.getShort() & 0xFFFF;
        if (expiryDays != 0xFFFF) {
            // Whole days since the Unix epoch, since 86,400,000 ms make a day.
            long today = System.currentTimeMillis() / 86_400_000L;
            if (today > expiryDays) {
                throw new PositioningException("tile is expired");
            }
        }

        // Footer check: the digest of the six bytes at the mark, the four
        // bytes at limit - 20 and the key must equal the stored 16 bytes.
        byte[] md4Header = new byte[6];
        // ByteBuffer.reset needs a mark set by the caller, otherwise it throws
        // InvalidMarkException; the six digest header bytes are read from the mark.
        tmp.reset();
        tmp.position(tmp.position());
        tmp.get(md4Header);
        // The last 20 bytes hold a 4-byte value followed by the 16 stored digest bytes, which the
        // get below reads because position has moved on by 4.
        tmp.position(tmp.limit() - 20);
        byte[] footerLen = new byte[4];
        tmp.get(footerLen);
        Md4Digest dig = new Md4Digest();
        dig.update(md4Header, 6);
        dig.update(footerLen, 4);
        // The password bytes end the digest input, so a different password yields a different
        // expected value and the tile is rejected.
        byte[] bufBytes = ScanUtils.toBytes(password);
        dig.update(bufBytes, bufBytes.length);
        byte[] expected = dig.digest();

        byte[] stored = new byte[16];
        tmp.get(stored);
        TunableStore store = TunableConfig.store;
        if (!Arrays.equals(stored, expected)) {
            throw new PositioningException("bad footer");
        }

        BitReader bs = BitReader.of(tmp);
        // foundA is set by sections 5, 6, 7 and 16 and hasIndex by sections 0, 1, 3, 4 and 24;
        // they decide which index tables are read after the section table.
        boolean foundA = false, hasIndex = false;

        // Level 2 messages are built only when that level is loggable.
        boolean debug = log.isLoggable(2);
        bs.setPosition(bs.getPosition());

        // Section table length at end of buffer.
        bs.skipBits(-20 * 8);
        // From the reader's position, step back over the 20 footer bytes and then 4 more to read
        // the 32-bit section table length, then step back over it again.
        bs.skipBits(-4 * 8);
        int len = DynamiteLoader.toIntExact(bs.readUnsigned(32));
        bs.skipBits(-4 * 8);

        // Moving back by that length in bytes puts the reader at the start of the section table.
        bs.moveBits(-((long) len << 3));
        // Block bodies are reached by moving this reader forward by byte deltas read from the
        // table, so every section, kept or not, must consume its deltas in stored order or later
        // sections would land on the wrong bytes.
        BitReader secdataBs = new BitReader(bs.buffer, 48L);

        while (bs.hasMore()) {
            // A 5-bit type code, 0..31, selects the section parser.
            int tt = bs.readBits(5);
            switch (tt) {
                case 0:
                    // tt = 2 pads the custom bytes to at least two entries, and z = 15 is the base
                    // precision added to each block's shift.
                    cellBlocks = readBlocks(bs, secdataBs, 2, 15);
                    if (cellBlocks.length > 0 && cellBlocks[0].data.length > 0) {
                        // Example: data[1] = 4 gives cellSize = 1/((16 - 1) * 3) = 1/45.
                        int bits = cellBlocks[0].data[1];
                        cellSize = 1.0 / (((1L << bits) - 1L) * 3.0);
                    } else {
                        cellSize = Double.POSITIVE_INFINITY;
                    }
                    hasIndex = true;
                    break;

                case 1:
                    positionBlocks = readBlocks(bs, secdataBs, 0, 15);
                    hasIndex = true;
                    break;

                case 3:
                case 4:
                    hasIndex = true;
                    // Sections 3 and 4 both set hasIndex and parse floor-style records into
                    // venueEntries.
                    venueEntries = readFloorBlocks(bs, secdataBs);
                    break;

                case 5:
                    // Sections 5, 6, 7 and 16 use base precision 11 and request the 20-bit index
                    // table.
                    tileBlocksA = readBlocks(bs, secdataBs, 0, 11);
                    foundA = true;
                    break;

                case 6:
                    tileBlocksB = readBlocks(bs, secdataBs, 0, 11);
                    foundA = true;
                    break;

                case 7:
                    tileBlocksC = readBlocks(bs, secdataBs, 0, 11);
                    foundA = true;
                    break;

                case 16:
                    altBlocks = readBlocks(bs, secdataBs, 0, 11);
                    foundA = true;
                    break;

                // Sections 17, 9, 10 and 11 are parsed only so both readers move past them.
                case 17:
                    // Body is consumed, nothing is stored.
                    readBlocks(bs, secdataBs, 0, 11);
                    break;

                case 9:
                    readBlocks(bs, secdataBs, 0, 11);
                    break;

                case 10:
                    readBlocks(bs, secdataBs, 0, 11);
                    break;

                case 11:
                    readBlocks(bs, secdataBs, 0, 11);
                    break;

                case 22:
                    venueEntries = readFloorBlocks(bs, secdataBs);
                    break;

                case 23:
                    floorLevels = readFloorBlocks(bs, secdataBs);
                    break;

                case 24:
                    bleBlocks = readBlocks(bs, secdataBs, 0, 15);
                    hasIndex = true;
                    break;

                default: {
                    // Unknown section: skip its header and move the data
                    // reader past each of its blocks.
                    bs.readBits(2);
                    // An unrecognised type still has the common header: a 2-bit field, the custom
                    // bytes, a 24-bit block count and one 24-bit byte delta per block, each of
                    // which moves the data reader on.
                    readCustomBytes(0, bs);
                    int bodyBlocks = bs.readBits(24);
                    for (int i = 0; i < bodyBlocks; i++) {
                        secdataBs.moveBits(bs.readBits(24) * 8L);
                    }
                    break;
                }
            }
        }

        // Return to the mark, then move back over the dictionary region by
        // its stored byte length.
        int markByte = bs.bytePos;
        // bytePos below zero means no mark exists, matching ByteBuffer.reset's exception.
        if (markByte < 0) {
            throw new InvalidMarkException();
        }
        // Restores the marked position as byte * 8 plus the stored bit offset.
        bs.setPosition(markByte < 0 ? markByte : (long) markByte << 3 | bs.bitOffset);
        // The 32-bit dictionaries length sits just before the mark; after reading it the reader
        // steps back and then moves back that many bytes to the start of the dictionary region.
        bs.skipBits(-32);
        int dictionariesLength = DynamiteLoader.toIntExact(bs.readUnsigned(32));
        bs.skipBits(-32);
        bs.moveBits(-((long) dictionariesLength << 3));
        if (hasIndex) {
            // Parsed first because the index tables come before the dictionaries; for a count
            // needing 10 bits, indexBits becomes 34.
            index = new IdIndex((byte) 24, bs);
            indexBits = (byte) (24 + Math.max(1, ScanUtils.bitsFor(index.count)));
        }
        if (foundA) {
            IdIndex idx0 = new IdIndex((byte) 20, bs);
            int bits0 = ScanUtils.bitsFor(idx0.count);
            int code0 = Math.max(1, bits0);
        }

        while (bs.hasMore()) {
            // Each dictionary begins with an 8-bit type code, matched by a linear scan over
            // ChannelType codes.
            int typeCode = bs.readBitsValue(8);
            ChannelType ct = null;
            for (ChannelType t : EnumSet.allOf(ChannelType.class)) {
                if (t.code == typeCode) {
                    ct = t;
                    break;
                }
            }
            if (ct == null) {
                // Unknown codes are logged at level 4 and the loop reads the next type code.
                log.log(4, "unknown dictionary type %d", typeCode);
                continue;
            }
            // ct.slot becomes bitsPerId, so IdIndex throws IllegalArgumentException unless it lies
            // in 1..31.
            byte typeBits = ct.slot;
            if (debug) {
                log.log(2, "parsing dictionary: type=%s, bitsPerEntry=%d", ct.name(), typeBits);
            }
            IdIndex idx = new IdIndex(typeBits, bs);
            if (debug) {
                log.log(2, "dictionary parsed: length=%d", idx.count);
            }
            dicts.put(ct, idx);
        }

        dictionaries = dicts;
        // Both cache sizes come from tunables limited to 0..10000.
        venueCache = new HitRateCache(TunableConfig.getInt(50, 0, 10000, "VenueCacheMaxSize"));
        floorCache = new HitRateCache(TunableConfig.getInt(100, 0, 10000, "FloorCacheMaxSize"));
    }

    @Override
    public final AccessPoint find(MacAddress2 mac, BitReader buf) {
        // Wi-Fi lookup over the cell blocks; returns null when the index, the cell blocks or a
        // matching entry is missing.
        ChecksumRecord[] cells = this.cellBlocks;
        double cellSz = this.cellSize;
        Density density = Density.HQ;
        long mapped = mac.address;
        OffsetRecord origin = null;

        IdIndex idx = this.index;
        byte bits = this.indexBits;
        if (idx != null && cells != null) {
            // The bits above the low 24 of the address are searched in the index; a miss gives -1
            // and the lookup ends with null.
            int high8 = (int) (mapped >>> 24);
            int gobId = idx.searchId(high8, buf);
            if (gobId >= 0) {
                // The slot number found is put into mapped at bit 24 by setBits, and the resulting
                // key is used for all three bounds of the search target.
                long masked = DynamiteLoader.setBits(mapped, gobId, 24);
                ChunkHeader target = new ChunkHeader(masked, masked, masked);
                for (int i = 0; i < cells.length; i++) {
                    Object result = DynamiteLoader.findNearest(target, buf, cells[i], bits);
                    PackedEntry hit = (PackedEntry) result;
                    if (hit != null) {
                        // cells refers to the field array itself, so rotateArray reorders
                        // cellBlocks in place and every later lookup sees the new order.
                        DynamiteLoader.rotateArray(i, cells);
                        origin = new OffsetRecord(hit, cells[i].offsets);
                        break;
                    }
                }
            }
        }

        LocationResult res = null;
        if (origin != null) {
            int[] ops = origin.cfx;
            // Example: ops[0] = 5 gives 0x12 + 5 = 23.
            int additionalPt = 0x12 + ops[0];
            double additionalPf;
            if (Double.isInfinite(cellSz)) {
                additionalPf = cellSz;
            } else {
                // Example: ops[1] = 9 with cellSize 1/45 gives 0.2 + 1/6, about 0.367; an infinite
                // cellSize is passed through unchanged.
                additionalPf = (double) ops[1] * cellSz + 1.0 / 6.0;
            }
            // Present only with at least three ops and one offset, as ops[2] times the first
            // offset; otherwise null.
            Integer ssCfn = ops.length >= 3 && origin.offsets.length >= 1
                ? Integer.valueOf(ops[2] * (int) origin.offsets[0])
                : null;
            Object acp = new AccessPoint(mac, origin.location, additionalPt, additionalPf, ssCfn, density);
            res = new LocationResult(acp, origin.offsets);
        }
        return res == null ? null : (AccessPoint) res.value;
    }

    public final Venue readIndoorInfo(int[] ops, BitReader buf)
            throws PositioningException {
        // Indoor data is returned only when the IndoorDeterminationEnabled tunable is on; it
        // defaults to false.
        if (!TunableConfig.getBoolean("IndoorDeterminationEnabled", "", false)) {
            return null;
        }
        if (ops.length < 4) {
            return null;
        }
        // ops[3] packs a venue id above bit 7 and a percentage below it; 0x1A4B gives id 52 and
        // 75, i.e. probability 0.75. Id 0 means no venue.
        int eid = ops[3] >> 7;
        if (eid == 0) {
            return null;
        }

        HitRateCache cache = venueCache;
        // On a miss findMeta throws when the id is absent, so only found entries are cached.
        IndexedBlocks ed = (IndexedBlocks) cache.get(eid);
        if (ed == null) {
            ed = findMeta(eid, buf, venueEntries);
            cache.put(eid, ed);
        }

        long[] larr = ed.offsets;
        if (larr.length < 1 || ed.blocks.length < 1) {
            throw new PositioningException("Invalid venue data");
        }
        // Offset 0 is the place id and block 0 the UTF-8 venue name.
        long placeId = larr[0];
        String venueName = decodeUtf8(ed.blocks[0]);

        float venueProb = (float) ((0x7F & ops[3]) / 100.0);

        GeoPoint venuePoint;
        if (larr.length < 4) {
            venuePoint = null;
        } else {
            byte[] meta = venueEntries[0].payload;
            if (meta.length < 4) {
                throw new PositioningException("Invalid venue data");
            }
            double log2 = Math.log(2.0);
            // The lat and lng widths from the first venue record's payload, minus 1 sign bit and
            // ceil(log2 180) = 8 or ceil(log2 360) = 9 bits, must agree; meta[1] = 32 and meta[2]
            // = 33 both give 23, a scale of 2^-23.
            int bytesLat = meta[1] - 1 - (int) Math.ceil(Math.log(180.0) / log2);
            int bytesLng = meta[2] - 1 - (int) Math.ceil(Math.log(360.0) / log2);
            if (bytesLat != bytesLng) {
                throw new PositioningException("bits Lat/Lng exponents don't match");
            }
            double scale1 = 1.0 / (double) (1 << bytesLat);
            // The shift is meta[3] - 1; meta[3] = 9 gives 1/256, so larr[3] = 64 yields a heading
            // of 90.
            double scaleDir = 1.0 / (double) (1 << meta[3] - 1);
            venuePoint = new GeoPoint(
                (double) larr[1] * scale1,
                (double) larr[2] * scale1,
                ((double) larr[3] * scaleDir * 360.0) % 360.0,
                2);
        }

        app.location.Floor place;
        int floorId;
        // Floor data needs a fifth op whose id above bit 7 is non-zero; its low 7 bits are the
        // floor probability in percent.
        if (ops.length >= 5 && (floorId = ops[4] >> 7) != 0) {
            HitRateCache fc = floorCache;
            IndexedBlocks fd = (IndexedBlocks) fc.get(floorId);
            if (fd == null) {
                fd = findMeta(floorId, buf, floorLevels);
                fc.put(floorId, fd);
            }

            long[] larr2 = fd.offsets;
            if (larr2.length < 2 || fd.blocks.length < 1) {
                throw new PositioningException("Invalid floor data");
            }
            long placeIdF = larr2[0];
            // Stored in tenths with an offset of 10; 125 gives floor level 2.5.
            float floorLevel = larr2[1] / 10.0F - 10.0F;
            float floorProb = (float) ((0x7F & ops[4]) / 100.0);
            String floorName = decodeUtf8(fd.blocks[0]);
            CornerDetector mask;
            // A mask needs eight offsets and a second block carrying the mask bytes.
            if (larr2.length < 8 || fd.blocks.length < 2) {
                mask = null;
            } else {
                int importantWidth = (int) larr2[2];
                int availableWidth = (int) larr2[3];
                int compressedLeft = (int) larr2[4];
                int compressedTop = (int) larr2[5];
                int compressedRight = (int) larr2[6];
                int compressedBottom = (int) larr2[7];

                byte[] data = fd.blocks[1];
                // A zero left, right or bottom value or empty mask bytes mean no mask, while top
                // may be zero; any negative value is rejected.
                if (compressedLeft == 0 || compressedRight == 0 || compressedBottom == 0 || data.length == 0) {
                    mask = null;
                } else if (compressedLeft >= 0 && compressedRight >= 0 && compressedBottom >= 0 && compressedTop >= 0) {
                    mask = new CornerDetector(importantWidth, availableWidth, compressedLeft,
                        compressedRight, compressedBottom, compressedTop, data);
                } else {
                    throw new PositioningException("Invalid excluded space mask data");
                }
            }
            place = new app.location.Floor(placeIdF, floorName, floorLevel, floorProb, mask);
        } else {
            place = null;
        }
        return new Venue(placeId, venueName, venueProb, venuePoint, place);
    }

    public static IndexedBlocks findMeta(int key, BitReader bs, SentinelRecord[] blocks)
            throws PositioningException {
        // Blocks are tried in array order and the first hit wins, with each block's kind byte as
        // key width; no hit in any block throws.
        ChunkHeader target = new ChunkHeader((long) key, (long) key, (long) key);
        for (SentinelRecord sb : blocks) {
            IndexedBlocks hit = (IndexedBlocks) DynamiteLoader.findNearest(target, bs, sb, sb.kind);
            if (hit != null) {
                return hit;
            }
        }
        throw new PositioningException("Meta information couldn't be found");
    }

    // ---- ViewModel ----

    /** BLE lookup. Returns null when the beacon is not a {@link GenericBleBeacon}. */
    @Override
    public final BleObservation findLocal(Beacon beacon, BitReader buf)
            throws PositioningException {
        // Only GenericBleBeacon instances are searched; other beacons give null.
        if (!(beacon instanceof GenericBleBeacon)) {
            return null;
        }
        long mapped = beacon.getMacAddress().address;
        ChecksumRecord[] bleBlocks0 = this.bleBlocks;
        OffsetRecord origin = null;

        IdIndex idx = this.index;
        byte bits = this.indexBits;
        if (idx != null && bleBlocks0 != null) {
            int high8 = (int) (mapped >>> 24);
            int gobId = idx.searchId(high8, buf);
            if (gobId >= 0) {
                long masked = DynamiteLoader.setBits(mapped, gobId, 24);
                ChunkHeader target = new ChunkHeader(masked, masked, masked);
                for (int i = 0; i < bleBlocks0.length; i++) {
                    Object result = DynamiteLoader.findNearest(target, buf, bleBlocks0[i], bits);
                    PackedEntry hit = (PackedEntry) result;
                    if (hit != null) {
                        // Reorders the bleBlocks field in place, as in find.
                        DynamiteLoader.rotateArray(i, bleBlocks0);
                        origin = new OffsetRecord(hit, bleBlocks0[i].offsets);
                        break;
                    }
                }
            }
        }
        if (origin == null) {
            return null;
        }
        int[] ops = origin.cfx;
        // BLE entries need at least three ops and one offset, and byte 2 of the first block's
        // custom bytes sets the direction scale.
        if (ops.length < 3 || origin.offsets.length < 1) {
            throw new PositioningException("Invalid user BLE data");
        }
        if (bleBlocks[0].data.length < 3) {
            throw new PositioningException("Invalid user BLE data");
        }
        LocationResult alt = decodeAltitude(ops, origin.offsets);
        // Direction scale is 360 / (2^data[2] - 1); data[2] = 6 gives 360/63, so ops[2] = 21
        // becomes 120 degrees.
        double scale = 1.0 / (double) ((1 << bleBlocks[0].data[2]) - 1) * 360.0;
        int cfn = ops[1];
        Double direction;
        // 63 in ops[2] marks a missing direction.
        if (ops[2] == 63) {
            direction = null;
        } else {
            direction = (double) ops[2] * scale % 360.0;
        }
        return new BleObservation(beacon,
            origin.location.getLatitude(), origin.location.getLongitude(),
            (Double) alt.value, (AltitudeReference) alt.second, cfn, direction,
            readIndoorInfo(ops, buf));
    }

    /** User access point lookup. */
    @Override
    public final AccessPoint findRemote(MacAddress2 mac, BitReader buf)
            throws PositioningException {
        // User access point lookup over the position blocks with the same index search and
        // reordering as find.
        long mapped = mac.address;
        ChecksumRecord[] positionBlocks0 = this.positionBlocks;
        OffsetRecord origin = null;

        IdIndex idx = this.index;
        byte bits = this.indexBits;
        if (idx != null && positionBlocks0 != null) {
            int high8 = (int) (mapped >>> 24);
            int gobId = idx.searchId(high8, buf);
            if (gobId >= 0) {
                long masked = DynamiteLoader.setBits(mapped, gobId, 24);
                ChunkHeader target = new ChunkHeader(masked, masked, masked);
                for (int i = 0; i < positionBlocks0.length; i++) {
                    Object result = DynamiteLoader.findNearest(target, buf, positionBlocks0[i], bits);
                    PackedEntry hit = (PackedEntry) result;
                    if (hit != null) {
                        DynamiteLoader.rotateArray(i, positionBlocks0);
                        origin = new OffsetRecord(hit, positionBlocks0[i].offsets);
                        break;
                    }
                }
            }
        }
        if (origin == null) {
            return null;
        }
        int[] ops = origin.cfx;
        // Entries with fewer than three ops or two offsets still return a user access point with
        // the position and the clamped tunables only.
        if (ops.length < 3 || origin.offsets.length < 2) {
            // Fallback: only the configured user AP tunables.
            return new AccessPoint(mac, origin.location,
                USER_AP_CFN, USER_AP_CFC, USER_AP_EXTENT, Density.USER);
        }
        LocationResult alt = decodeAltitude(ops, origin.offsets);
        // Stored in tenths with an offset of 2000; ops[1] + offsets[1] = 20250 gives 25.0.
        double timeSec = (ops[1] + origin.offsets[1]) / 10.0 - 2000.0;

        int flags = ops[2];
        // True only when flags is 8..15, i.e. exactly one bit above the low three.
        boolean hasDirection = (flags >> 3) == 1;
        AccuracyLevel accuracyLevel;
        // The low three bits 1, 2 and 3 map to HQ, MQ and LQ; 0 and 4..7 give UNKNOWN.
        switch (flags & 7) {
            case 1: accuracyLevel = AccuracyLevel.HQ; break;
            case 2: accuracyLevel = AccuracyLevel.MQ; break;
            case 3: accuracyLevel = AccuracyLevel.LQ; break;
            default: accuracyLevel = AccuracyLevel.UNKNOWN; break;
        }
        return new AccessPoint(mac,
            origin.location.getLatitude(), origin.location.getLongitude(),
            (Double) alt.value, (AltitudeReference) alt.second, USER_AP_CFN, USER_AP_CFC, USER_AP_EXTENT,
            hasDirection, timeSec, readIndoorInfo(ops, buf), accuracyLevel);
    }

    // ---- Section readers ----

    public static byte[] readCustomBytes(int tt, BitReader bs) {
        // A 3-bit count (0..7) of 5-bit values, padded with zeros to at least tt entries; count 1
        // with tt 2 gives [v, 0]. The reader is then aligned to the next byte.
        int size = bs.readBits(3);
        byte[] result = new byte[Math.max(size, tt)];
        for (int i = 0; i < size; i++) {
            result[i] = (byte) bs.readBitsValue(5);
        }
        bs.alignToByte();
        return result;
    }

    public static ChecksumRecord[] readBlocks(BitReader bs, BitReader secDataBs, int tt, int z)
            throws PositioningException {
        // A 2-bit count, 0..3, of varint fields read into each block's offsets.
        int qualityFieldsCount = bs.readBits(2);
        if (qualityFieldsCount < 0) {
            throw new PositioningException("too few custom fields");
        }
        byte[] ba1 = readCustomBytes(tt, bs);

        // A 24-bit block count, each block reached by a 24-bit byte delta that moves the data
        // reader on from where the previous block ended.
        int kvKeysCount = bs.readBits(24);
        ArrayList<ChecksumRecord> result = new ArrayList<>();
        for (int i = 0; i < kvKeysCount; i++) {
            int rc = bs.readBits(24);
            secDataBs.moveBits((long) (rc << 3));

            ChecksumRecord block = new ChecksumRecord();
            // A 3-bit precision shift that must be non-zero; precision is z + shift, so 15 + 3 =
            // 18 and weight becomes 2^-18.
            int precShift = secDataBs.readBitsValue(3);
            DynamiteLoader.checkNonZero((byte) precShift);
            int precision = z + (byte) precShift;

            int cellScale = 180;
            // Field widths add the bits for 180 and for 360 to the precision.
            block.offset = secDataBs.readBitsLong(precision + ScanUtils.bitsFor(cellScale));
            int cellScaleLon = 360;
            block.length = secDataBs.readBitsLong(precision + ScanUtils.bitsFor(cellScaleLon));
            int outerBits = secDataBs.readBitsValue(5);
            DynamiteLoader.checkNonZero((byte) outerBits);
            block.prefix = (byte) outerBits;

            outerBits = secDataBs.readBitsValue(5);
            DynamiteLoader.checkNonZero((byte) outerBits);
            block.suffix = (byte) outerBits;

            secDataBs.alignToByte();
            // Varint values must fit in an int or toIntExact fails.
            block.index = DynamiteLoader.toIntExact(secDataBs.readVarLong());

            if (qualityFieldsCount > 0) {
                long[] offsets = new long[qualityFieldsCount];
                for (int k = 0; k < offsets.length; k++) {
                    long varLong = secDataBs.readVarLong();
                    offsets[k] = varLong;
                }
                block.offsets = offsets;
            }

            long startBitCount = secDataBs.bitPosition();
            // lastIndex is the byte where this block's packed entries start, and modCount is the
            // byte count up to the reader's end position.
            block.lastIndex = (int) (startBitCount >> 3);
            startBitCount = secDataBs.endPosition();
            block.modCount = (int) (startBitCount >> 3) - block.lastIndex;
            // A block whose offset and length are both zero is rejected.
            if (block.offset == 0L && block.length == 0L) {
                throw new PositioningException("bad min lat/lon");
            }

            // Every block of a section shares the same custom byte array.
            block.data = ba1;
            block.weight = 1.0 / (double) (1L << precision);
            result.add(block);
        }
        return result.toArray(new ChecksumRecord[0]);
    }

    public static SentinelRecord[] readFloorBlocks(BitReader bs, BitReader secDataBs)
            throws PositioningException {
        // Floor-style records discard the section's 2-bit count and custom bytes; each record then
        // has three 16-bit counts and 6-bit payload entries.
        bs.readBits(2);
        readCustomBytes(0, bs);
        int kvKeysCount = bs.readBits(24);
        ArrayList<SentinelRecord> result = new ArrayList<>();
        for (int i = 0; i < kvKeysCount; i++) {
            int rc = bs.readBits(24);
            secDataBs.moveBits((long) (rc << 3));

            SentinelRecord block = new SentinelRecord();
            int innerQualityFieldsCount = secDataBs.readBits(16);
            block.count = secDataBs.readBits(16);
            int extraCount = secDataBs.readBits(16);
            block.payload = new byte[extraCount];
            for (int n = 0; n < extraCount; n++) {
                int byte1 = secDataBs.readBitsValue(6);
                block.payload[n] = (byte) byte1;
            }
            secDataBs.alignToByte();
            block.index = DynamiteLoader.toIntExact(secDataBs.readVarLong());

            long v2Kind = secDataBs.readVarLong();
            // kind and flags are varints that must fit a signed byte; kind later serves as
            // findMeta's key width.
            if (-128L > v2Kind || v2Kind > 127L) {
                throw new PositioningException("number too large for byte");
            }
            block.kind = (byte) v2Kind;
            long v2Kind1 = secDataBs.readVarLong();
            if (-128L > v2Kind1 || v2Kind1 > 127L) {
                throw new PositioningException("number too large for byte");
            }
            block.flags = (byte) v2Kind1;
            if (innerQualityFieldsCount > 0) {
                long[] offsets = new long[innerQualityFieldsCount];
                for (int k = 0; k < offsets.length; k++) {
                    long varLong = secDataBs.readVarLong();
                    offsets[k] = varLong;
                }
                block.offsets = offsets;
            }
            long startBitCount = secDataBs.bitPosition();
            block.lastIndex = (int) (startBitCount >> 3);
            startBitCount = secDataBs.endPosition();
            block.modCount = (int) (startBitCount >> 3) - block.lastIndex;
            result.add(block);
        }
        return result.toArray(new SentinelRecord[0]);
    }

    public static LocationResult decodeAltitude(int[] ops, long[] ope) {
        Object type;
        // The low three bits of ops[0] select the altitude reference; 0 and 5..7 give a result of
        // two nulls.
        switch (ops[0] & 7) {
            case 1: type = AltitudeReference.WGS84; break;
            case 2: type = AltitudeReference.AGL; break;
            case 3: type = AltitudeReference.MSL; break;
            case 4: type = AltitudeReference.FLOOR; break;
            default: type = null; break;
        }

        if (type == null) {
            return new LocationResult(null, null);
        }
        // Altitude is (ops[0] >> 3) + ope[0], divided by 10 for FLOOR, minus a fixed amount per
        // reference; WGS84 with 600 gives 50, FLOOR with 100 gives 0.0.
        double baseAlt = (double) (ops[0] >> 3) + ope[0];
        if (type == AltitudeReference.FLOOR) {
            baseAlt /= 10.0;
        }
        int errorDist = 0;
        switch ((AltitudeReference) type) {
            case WGS84: errorDist = 550; break;
            case AGL: errorDist = 430; break;
            case MSL: errorDist = 461; break;
            case FLOOR: errorDist = 10; break;
        }
        return new LocationResult(baseAlt - (double) errorDist, type);
    }

    public static String decodeUtf8(byte[] ui) throws PositioningException {
        try {
            // A decoding failure is rethrown as PositioningException carrying the original
            // message.
            return new String(ui, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new PositioningException("Invalid blob data: " + e.getMessage());
        }
    }
}
