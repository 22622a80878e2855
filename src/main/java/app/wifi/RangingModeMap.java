package app.wifi;

/**
 * Holds no members; it only names a type in this package.
 */
public abstract class RangingModeMap {
}
