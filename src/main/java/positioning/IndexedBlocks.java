package positioning;

/**
 * A variable-size record of a positioning tile: its signed values and its byte arrays.
 */
public final class IndexedBlocks {
    public final long[] offsets;
    public final byte[][] blocks;

    public IndexedBlocks(long[] values, byte[][] arrays) {
        this.offsets = values;
        this.blocks = arrays;
    }
}
