package positioning;

/** Pair of location provider and access point. */
public final class Pair {
    public final LocationProvider first;
    public final AccessPoint second;

    /**
     * Both fields are final, so a pair never changes after construction.
     */
    public Pair(LocationProvider source, AccessPoint target) {
        this.first = source;
        this.second = target;
    }
}
