/*
 * Scan modes. LollipopBleScanner maps each one to an Android ScanSettings mode.
 */
package beacon;

public enum ScanMode {
  LOW_LATENCY,
  BALANCED,
  LOW_POWER,
  PASSIVE
}
