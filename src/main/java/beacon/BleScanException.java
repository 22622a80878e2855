/*
 * Unchecked exception raised when a BLE scanner cannot be obtained or started.
 */
package beacon;

public final class BleScanException extends RuntimeException {
  public BleScanException(String message) {
    super(message);
  }
}
