/*
 * Immutable 128-bit identifier kept as two longs, compared by value. toString lays the bits out as
 * hexadecimal groups of 8-4-4-4-12 characters, with dashes at indexes 8, 13, 18 and 23.
 */
package ids;

import bf.HexWriter;

import yj.TextEncoding;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0, 0);

    public final long mostSigBits;

    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        return this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // Both halves are folded into one int, so equal values always hash alike. For example,
        // halves 1 and 1 XOR to 0 and give hash 0.
        long bits = this.mostSigBits ^ this.leastSigBits;
        return ((int) (bits >> 32)) ^ ((int) bits);
    }

    @Override
    public final String toString() {
        long low = this.leastSigBits;
        byte[] bytes = new byte[36];
        // The groups are filled from right to left: the low 48 bits of leastSigBits, then its top
        // 16 bits, then the low 16, the next 16 and the top 32 bits of mostSigBits.
        HexWriter.writeHex(low, bytes, 24, 6);
        bytes[23] = '-';
        HexWriter.writeHex(low >>> 48, bytes, 19, 2);
        bytes[18] = '-';
        HexWriter.writeHex(this.mostSigBits, bytes, 14, 2);
        bytes[13] = '-';
        HexWriter.writeHex(this.mostSigBits >>> 16, bytes, 9, 2);
        bytes[8] = '-';
        HexWriter.writeHex(this.mostSigBits >>> 32, bytes, 0, 4);
        return new String(bytes, TextEncoding.DEFAULT);
    }
}
