/*
 * Base for beacons that carry a MAC address and a transmit power. getMacAddress is final and
 * returns the stored identifier.
 */
package beacon;

import app.wifi.MacAddress2;

public abstract class AbstractBeacon extends Beacon {
  public final MacAddress2 identifier;
  public final int txPower;

  public AbstractBeacon(MacAddress2 identifier, int txPower) {
    this.identifier = identifier;
    this.txPower = txPower;
  }

  @Override
  public final MacAddress2 getMacAddress() {
    return identifier;
  }
}
