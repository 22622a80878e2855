/*
 * Screen state recorded by updateScreenState, starting from UNKNOWN.
 */
package app.wakelock;

public enum ScreenState {
    ON, OFF, UNKNOWN
}
