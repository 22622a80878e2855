/*
 * Represents an Eddystone-UID sighting. The constructor enforces a 10-byte namespace and a 48-bit
 * instance ID. Identity is namespace then instance; the MAC address and txPower are kept only for
 * display.
 */
package beacon;

import app.util.ScanUtils;
import app.wifi.MacAddress2;
import app.wifi.WifiUtils;

import java.util.Arrays;
import java.util.Locale;

public final class EddystoneUidBeacon extends AbstractBeacon {

  public final byte[] namespaceId;
  public final long instanceId;

  public EddystoneUidBeacon(MacAddress2 identifier, int txPower, byte[] namespaceId,
      long instanceId) {
    super(identifier, txPower);
    // The namespace must be exactly 10 bytes, or the object is not built.
    if (namespaceId.length != 10) {
      throw new IllegalArgumentException("Invalid Eddystone namespace ID length: " + namespaceId.length);
    }
    // The mask keeps the low 48 bits. 0xFFFFFFFFFFFF passes, but 0x1000000000000 and any negative
    // value fail because bits above 47 are set.
    if ((instanceId & 0x0000FFFFFFFFFFFFL) != instanceId) {
      throw new IllegalArgumentException(WifiUtils.concatLong("Invalid Eddystone instance ID: ", instanceId));
    }
    this.namespaceId = namespaceId;
    this.instanceId = instanceId;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    EddystoneUidBeacon a = (EddystoneUidBeacon) b;
    // Lengths are always 10 after construction, so this is 0 and the byte loop decides.
    r = namespaceId.length - a.namespaceId.length;
    if (r == 0) {
      for (int i = 0; i < namespaceId.length; i++) {
        // Bytes compare as signed values, so 0xFF (-1) sorts before 0x00.
        r = namespaceId[i] - a.namespaceId[i];
        if (r != 0) {
          break;
        }
      }
    }
    if (r != 0) {
      return r;
    }
    r = Long.valueOf(instanceId).compareTo(a.instanceId);
    if (r != 0) {
      return r;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return (this == o) ? true : ((o instanceof EddystoneUidBeacon) ?
        (compareIdentity((EddystoneUidBeacon) o) == 0) : false);
  }

  @Override
  public final int hashCode() {
    int r = 17;
    r = r * 31 + Arrays.hashCode(namespaceId);
    // Folds the upper and lower 32 bits of instanceId together, as Long.hashCode does.
    r = r * 31 + (int) (instanceId ^ (instanceId >>> 32));
    return r;
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "[eddystone-uid,%s,%s,%x,%ddbm]", super.getMacAddress(),
        ScanUtils.toHexString(namespaceId), instanceId, txPower);
  }
}
