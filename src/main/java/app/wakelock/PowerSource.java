/*
 * Kinds of power source; PowerStatusTracker starts its powerSource field at UNKNOWN.
 */
package app.wakelock;

public enum PowerSource {
    EXTERNAL, BATTERY, UNKNOWN
}
