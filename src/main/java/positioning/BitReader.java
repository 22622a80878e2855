package positioning;

import java.nio.ByteBuffer;

/**
 * Reads a positioning tile bit by bit, most significant bit first. Positions and lengths are
 * counted in bits from the start of the buffer; a window (setRange, narrow, moveBits) limits what
 * remaining() and hasMore() report, and marks where it starts (bytePos and bitOffset; bytePos -1
 * while no window was opened), so that a reader can come back to it.
 */
public final class BitReader {
    public final ByteBuffer buffer;
    private long position;
    private long end;
    public int bytePos = -1;
    public int bitOffset;

    /** A reader over the whole buffer, from its first bit. */
    public static BitReader wrap(ByteBuffer buffer) {
        return new BitReader(buffer, 0L);
    }

    /** A reader standing at the buffer's current position. */
    public static BitReader of(ByteBuffer buffer) {
        return new BitReader(buffer, ((long) buffer.position()) << 3);
    }

    /** A reader at position with an empty window there (the first moveBits opens one after it). */
    public BitReader(ByteBuffer buffer, long position) {
        this.buffer = buffer;
        this.position = position;
        this.end = position;
    }

    /** Moves to start and lets the range run for length bits; start is marked. */
    public void setRange(long start, long length) {
        this.position = start;
        this.end = start + length;
        this.bytePos = (int) (start >>> 3);
        this.bitOffset = (int) (start & 7);
    }

    public void narrow(long start, long length) {
        setRange(start, length);
    }

    /**
     * Opens the next window: forward, the bits of the given count right after the current window;
     * backward, the bits of that count right before the current position.
     */
    public void moveBits(long bits) {
        if (bits < 0) {
            setRange(position + bits, -bits);
        } else {
            setRange(end, bits);
        }
    }

    public boolean hasMore() {
        return position < end;
    }

    public void setPosition(long pos) {
        position = pos;
    }

    public long bitPosition() {
        return position;
    }

    public long endPosition() {
        return end;
    }

    public void skipBits(long bits) {
        position += bits;
    }

    /** Moves to the next byte boundary (stays where it is on one). */
    public void alignToByte() {
        position = (position + 7) & ~7L;
    }

    public long readUnsigned(int digits) {
        return readValue(digits);
    }

    public long readBitsLong(int digits) {
        return readValue(digits);
    }

    public int readBitsValue(int width) {
        return readBits(width);
    }

    /** Reads an unsigned value of the given number of bits (0 to 64). */
    public long readValue(int digits) {
        long value = 0;
        for (int i = 0; i < digits; i++) {
            int b = buffer.get((int) (position >>> 3));
            int bit = (b >>> (7 - (int) (position & 7))) & 1;
            value = (value << 1) | bit;
            position++;
        }
        return value;
    }

    public int readBits(int width) {
        return (int) readValue(width);
    }

    public int readByte(int width) {
        return readBits(width);
    }

    /** Reads a base-128 number: seven bits per byte, low group first, high bit set while more follow. */
    public long readVarLong() {
        long value = 0;
        int shift = 0;
        int b;
        do {
            b = readBits(8);
            value |= ((long) (b & 0x7F)) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public long getPosition() {
        return position;
    }

    public long remaining() {
        return end - position;
    }

    /** Bits in the whole buffer. */
    public long length() {
        return ((long) buffer.limit()) << 3;
    }

    public void skip(int bits) {
        position += bits;
    }

    public void seekTo(long pos) {
        position = pos;
    }
}
