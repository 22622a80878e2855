/*
 * Fallback beacon used when no parser is set. It is identified only by the device MAC address, and
 * its text form is "[ble-generic,<mac>]".
 */
package beacon;

import android.text.TextUtils;
import app.wifi.MacAddress2;

import java.util.ArrayList;

public final class GenericBleBeacon extends Beacon {
  public final MacAddress2 identifier;

  public GenericBleBeacon(MacAddress2 identifier) {
    this.identifier = identifier;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    // The cast-free call works because super returned 0 only when b is also a GenericBleBeacon.
    r = identifier.compareAddress(b.getMacAddress());
    if (r != 0) {
      return r;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return (this == o) ? true : ((o instanceof GenericBleBeacon) ? (compareIdentity((GenericBleBeacon) o) == 0) : false);
  }

  @Override
  public final int hashCode() {
    // 17 * 37 is 629, added to the MAC address hash.
    return 17 * 37 + identifier.hashCode();
  }

  @Override
  public final MacAddress2 getMacAddress() {
    return identifier;
  }

  @Override
  public final String toString() {
    ArrayList<String> parts = new ArrayList<>();
    parts.add("ble-generic");
    parts.add(identifier.toString());
    // Only %s is used, so no locale argument is needed.
    return String.format("[%s]", TextUtils.join(",", parts));
  }
}
