package positioning;

/**
 * Slab info of variable-size records: count byte arrays, then one signed value per width in
 * payload. Records are found by exact id only.
 */
public final class SentinelRecord extends SlabInfo {
    // bit width of each slab size field in the table
    public byte flags;
    // bit width of the ids of the slab table
    public byte kind;
    // number of byte arrays in a record
    public int count;
    // bit widths of the signed values of a record
    public byte[] payload = new byte[0];

    /**
     * Records have no fixed size, so the last slab runs to the end of the data.
     */
    @Override
    public int size() {
        return -1;
    }
}
