/*
 * Represents an Eddystone-EID sighting whose identity is only the 64-bit eid. The MAC address and
 * txPower come from AbstractBeacon and do not affect ordering, equality or hashing.
 */
package beacon;

import app.wifi.MacAddress2;

import java.util.Locale;

public final class EddystoneEidBeacon extends AbstractBeacon {
  public final long eid;

  public EddystoneEidBeacon(MacAddress2 identifier, int txPower, long eid) {
    super(identifier, txPower);
    this.eid = eid;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    EddystoneEidBeacon a = (EddystoneEidBeacon) b;
    // Long comparison orders the eid as a signed number.
    r = Long.valueOf(eid).compareTo(a.eid);
    if (r != 0) {
      return r;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return (this == o) ? true :
        ((o instanceof EddystoneEidBeacon) ? (compareIdentity((EddystoneEidBeacon) o) == 0) : false);
  }

  @Override
  public final int hashCode() {
    // Keeps only the low 32 bits, so eids that differ only in their upper half share a hash while
    // staying unequal.
    return (int) eid;
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "[eddystone-eid,%s,%x,%ddbm]", super.getMacAddress(),
        eid, txPower);
  }
}
