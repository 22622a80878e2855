package positioning;

import java.nio.ByteBuffer;

/**
 * Reads a positioning tile bit by bit, most significant bit first. Positions and lengths are
 * counted in bits from the start of the buffer; a range limits what remaining() reports.
 */
public final class BitReader {
    public final ByteBuffer buffer;
    private long position;
    private long end;

    /** A reader over the whole buffer, from its first bit. */
    public static BitReader wrap(ByteBuffer buffer) {
        return new BitReader(buffer, 0L);
    }

    public BitReader(ByteBuffer buffer, long position) {
        this.buffer = buffer;
        this.position = position;
        this.end = length();
    }

    /** Moves to start and lets the range run for length bits. */
    public void setRange(long start, long length) {
        this.position = start;
        this.end = start + length;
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
