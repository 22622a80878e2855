/*
 * Carries an owner, a serial number and a changeable priority, but orders instances by hash code
 * rather than by any of those fields.
 */
package positioning;

/** Entry ordered by its hash code. */
public final class HashOrdered implements Comparable<HashOrdered> {
    public final LocationProvider owner;
    public final int             serial;
    public int                   priority;

    public HashOrdered(PositioningFile owner, int priority, int serial) {
        this.owner    = owner;
        this.priority = priority;
        this.serial   = serial;
    }

    @Override
    public final int compareTo(HashOrdered o) {
        // Explicit comparisons avoid the int overflow that subtracting two hash codes could cause.
        return hashCode() < o.hashCode() ? -1 : hashCode() > o.hashCode() ? +1 : 0;
    }
}
