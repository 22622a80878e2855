package pdu;

/**
 * One AD structure of a BLE advertisement: its type and where its data lies in the record (the
 * bytes after the type).
 */
public final class BlePdu {
    public final byte[] data;
    public final int offset;
    public final int length;
    public final byte type;

    public BlePdu(byte[] data, int offset, int length, byte type) {
        this.data = data;
        this.offset = offset;
        this.length = length;
        this.type = type;
    }

    /** The data byte at index, unsigned. */
    public int byteAt(int index) {
        return data[offset + index] & 0xff;
    }

    /** length bytes of the data from index. */
    public byte[] bytes(int index, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, offset + index, out, 0, length);
        return out;
    }

    /** An unsigned big-endian number of count bytes from index. */
    public long bigEndian(int index, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | byteAt(index + i);
        }
        return value;
    }
}
