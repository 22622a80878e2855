/*
 * Device idle level: updatePowerSaveMode sets NONE, LIGHT or DEEP, UNKNOWN before that.
 */
package app.wakelock;

public enum IdleState {
    NONE, LIGHT, DEEP, UNKNOWN
}
