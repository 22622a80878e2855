package positioning;

/**
 * Describes one slab table of a positioning tile: where the table lies and how many slabs it
 * lists. DynamiteLoader walks the table and reads the slab entries through a subclass.
 */
public abstract class SlabInfo {
    // number of slabs in the table
    public int index;
    // byte offset of the slab table
    public int lastIndex;
    // byte length of the slab table
    public int modCount;
    // the block's extra values (quality fields), read after its header
    public long[] offsets = new long[0];

    /**
     * Bits of one entry's fixed payload; negative when entries have no fixed size.
     */
    public abstract int size();
}
