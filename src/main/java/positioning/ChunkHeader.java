package positioning;

/**
 * A lookup in a positioning tile: the id looked for and the id range searched.
 */
public final class ChunkHeader {
    public final long startId;
    public final long minId;
    public final long maxId;

    public ChunkHeader(long startId, long minId, long maxId) {
        this.startId = startId;
        this.minId = minId;
        this.maxId = maxId;
    }
}
