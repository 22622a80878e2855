/*
 * States GpsAdapter reports to its listener, from fix quality to inactivity.
 */
package app.async;

public enum FixStatus {
    GOOD_FIX,
    FAIR_FIX,
    ADEQUATE_FIX,
    BAD_FIX,
    NO_FIX,
    PENDING,
    OUT_OF_COVERAGE,
    INACTIVE
}
