/*
 * Represents an iBeacon sighting whose identity is UUID, then major, then minor. The MAC address
 * and txPower are carried and printed but ignored by compareIdentity, equals and hashCode.
 */
package beacon;

import app.wifi.MacAddress2;

import java.util.Locale;
import java.util.UUID;

public final class IBeacon extends Beacon {

  public final MacAddress2 identifier;
  public final UUID uuid;
  public final int major;
  public final int minor;
  public final int txPower;

  public IBeacon(MacAddress2 identifier, UUID uuid, int major, int minor, int txPower) {
    this.identifier = identifier;
    this.uuid = uuid;
    this.major = major;
    this.minor = minor;
    this.txPower = txPower;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    IBeacon a = (IBeacon) b;
    // The UUID decides first; major and minor only break ties.
    r = uuid.compareTo(a.uuid);
    if (r != 0) {
      return r;
    }
    // Major and minor are compared as plain int differences.
    r = major - a.major;
    if (r != 0) {
      return r;
    }
    r = minor - a.minor;
    if (r != 0) {
      return r;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return (this == o) ? true :
        ((o instanceof IBeacon) ? (compareIdentity((IBeacon) o) == 0) : false);
  }

  @Override
  public final int hashCode() {
    int r = 17;
    // The hash uses the same three fields as compareIdentity, with multiplier 37.
    r = r * 37 + uuid.hashCode();
    r = r * 37 + major;
    r = r * 37 + minor;
    return r;
  }

  @Override
  public final MacAddress2 getMacAddress() {
    return identifier;
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "[ibeacon,%s,%s,%d,%d,%ddbm]", identifier, uuid, major, minor,
        txPower);
  }
}
