package beacon;

/**
 * The receiving side of BLE scanning, to which a BleScanDriver hands its results.
 */
public interface BleScanner {
}
