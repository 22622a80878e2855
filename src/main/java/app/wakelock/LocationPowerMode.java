/*
 * Values that getLocationPowerMode maps PowerManager location modes to, with UNKNOWN for unlisted
 * ones.
 */
package app.wakelock;

public enum LocationPowerMode {
    NONE, GPS_DISABLED, ALL_DISABLED, FG_ONLY, THROTTLE, UNKNOWN
}
