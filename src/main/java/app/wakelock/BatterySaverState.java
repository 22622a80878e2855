/*
 * Battery saver status kept by PowerStatusTracker, UNKNOWN until its first update.
 */
package app.wakelock;

public enum BatterySaverState {
    ON, OFF, UNKNOWN
}
