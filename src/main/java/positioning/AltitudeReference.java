package positioning;

/**
 * The reference an altitude value is given against.
 */
public enum AltitudeReference {
    /**
     * LocatedItem keeps a reference only when an altitude is also given.
     */
    WGS84,
    MSL,
    AGL,
    FLOOR
}
