package positioning;

/**
 * Slab info of fixed-size location entries: each entry holds a latitude and a longitude (bases
 * plus raw bits, scaled by weight) and one value index per width in data.
 */
public final class ChecksumRecord extends SlabInfo {
    // latitude base
    public long offset;
    // longitude base
    public long length;
    // bit width of the latitude bits
    public byte prefix;
    // bit width of the longitude bits
    public byte suffix;
    // scale from stored units to degrees
    public double weight;
    // bit widths of the value indices
    public byte[] data = new byte[0];

    @Override
    public int size() {
        int bits = prefix + suffix;
        for (byte width : data) {
            bits += width;
        }
        return bits;
    }
}
