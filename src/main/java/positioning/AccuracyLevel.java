package positioning;

/**
 * The estimated reliability of a location.
 */
public enum AccuracyLevel {
    /**
     * Accuracy information is not available.
     */
    UNKNOWN,
    /**
     * AccessPoint's position constructor uses UNKNOWN; BleObservation passes null instead.
     */
    HQ,
    MQ,
    LQ
}
