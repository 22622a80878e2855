package positioning;

import java.nio.InvalidMarkException;

/**
 * Bit-packed sorted table of ids, searched by binary search.
 */
public final class IdIndex {

    public final int       count;
    /** Bits per id. */
    public final byte      bitsPerId;
    /** Byte offset of the first slot. */
    public final int dataOffset;

    /**
     * Parse the index body. {@code bs} is left byte-aligned after the
     * last slot on return.
     *
     * @throws IllegalArgumentException if {@code tt} is not in
     *     the strict interval ({@code 0 < tt < 32}).
     */
    public IdIndex(byte tt, final BitReader bs) {
        if (tt <= 0 || tt >= 32) {
            throw new IllegalArgumentException("bitsPerID must be in range (0, 32)");
        }
        this.bitsPerId = tt;
        if (tt < 0) {
            throw new IllegalArgumentException("dividend and divisor must each be greater than or equal to zero");
        }
        int width = ((int) tt + 7) / 8 * 8;
        this.count = bs.readBits(width);
        if (this.count < 0) {
            throw new IllegalArgumentException("invalid index length");
        }
        this.dataOffset = (int) (bs.bitPosition() >> 3);
        bs.skipBits((long) this.count * tt);
        bs.alignToByte();
    }

    /**
     * Binary search for {@code key}; returns the slot index, or {@code -1}
     * if absent.
     */
    public int searchId(final int key, final BitReader bs) {
        long base = (long) this.dataOffset << 3;
        int count = this.count;
        byte stride = this.bitsPerId;
        long s = (long) stride;
        bs.narrow(base, count * s);
        for (int lo = 0, hi = count - 1; lo <= hi; ) {
            int probe = (lo + hi) / 2;
            int byteOf = bs.bytePos;
            if (byteOf < 0) throw new InvalidMarkException();
            bs.setPosition(byteOf < 0 ? byteOf : (long) byteOf * 8 | bs.bitOffset);
            bs.skipBits(s * probe);
            int probed = bs.readBits(stride);
            if (key < probed) { hi = probe - 1; continue; }
            if (key > probed) { lo = probe + 1; continue; }
            return probe;
        }
        return -1;
    }
}
