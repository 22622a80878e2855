/*
 * Immutable holder of a level plus start and end values; the constructor takes level first.
 */
package positioning;

public final class SegmentInfo {

    public final long start;
    public final long end;
    public final int level;

    public SegmentInfo(int level, long start, long end) {
        this.start = start;
        this.level = level;
        this.end = end;
    }
}
