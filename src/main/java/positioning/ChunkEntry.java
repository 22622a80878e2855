/*
 * Immutable pair of a long id and a long offset, with a text form built under the root locale.
 */
package positioning;

import java.util.Locale;

public final class ChunkEntry {

    public final long id;

    public final long offset;

    public ChunkEntry(long id, long offset) {
        this.id = id;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ROOT, "ChunkEntry{id=%d, offset=%d}", id, offset);
    }
}
