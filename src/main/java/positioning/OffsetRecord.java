package positioning;

/**
 * A point found in a tile block, with the block's extra values (its quality fields) beside it.
 */
public final class OffsetRecord extends PackedEntry {
    public final long[] offsets;

    public OffsetRecord(PackedEntry hit, long[] offsets) {
        super(hit.location, hit.cfx, hit.deltaId);
        this.offsets = offsets;
    }
}
