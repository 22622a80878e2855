/*
 * Immutable holder of an int start and end plus two doubles, factor and offset; the constructor
 * unboxes each argument, so passing null throws NullPointerException.
 */
package app.radio;

public final class RangeEntry {
    public final double factor;
    public final int start;
    public final int end;
    public final double offset;

    public RangeEntry(Double factor, Integer start, Integer end, Double offset) {
        this.factor = factor.doubleValue();
        this.start = start.intValue();
        this.end = end.intValue();
        this.offset = offset.doubleValue();
    }
}
