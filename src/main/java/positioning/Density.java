package positioning;

/**
 * Supported data density qualifiers.
 */
public enum Density
{
    /**
     * AccessPoint's scan constructor and BleObservation always use USER.
     */
    UNKNOWN,

    HQ,

    LQ,

    VLQ,

    USER,

    VENUE
}
