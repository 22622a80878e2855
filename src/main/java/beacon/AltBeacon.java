/*
 * Represents an AltBeacon sighting. Its identity is the 16 to 20 byte beacon ID followed by id2
 * and id3. The MAC address, manufacturer and txPower are carried and printed but are not part of
 * compareIdentity, equals or hashCode, so two sightings with the same IDs count as the same
 * beacon.
 */
package beacon;

import app.util.ScanUtils;
import app.wifi.MacAddress2;

import java.util.Arrays;
import java.util.Locale;

public final class AltBeacon extends Beacon {
  public final MacAddress2 identifier;
  public final int manufacturer;
  public final byte[] beaconId;
  public final int id2;
  public final int id3;
  public final int txPower;

  public AltBeacon(MacAddress2 identifier, int manufacturer, byte[] beaconId,
      int id2, int id3, int txPower) {
    // Any ID shorter than 16 or longer than 20 bytes is rejected before a field is set.
    if (beaconId.length < 16 || beaconId.length > 20) {
      throw new IllegalArgumentException(
          "Invalid AltBeacon ID length: " + beaconId.length);
    }
    this.identifier = identifier;
    this.manufacturer = manufacturer;
    this.beaconId = beaconId;
    this.id2 = id2;
    this.id3 = id3;
    this.txPower = txPower;
  }

  @Override
  public final int compareIdentity(Beacon b) {
    int r = super.compareIdentity(b);
    if (r != 0) {
      return r;
    }
    AltBeacon a = (AltBeacon) b;
    // A shorter ID sorts first. Equal lengths are then compared byte by byte as signed values, so
    // 0x80 (-128) sorts before 0x01.
    r = beaconId.length - a.beaconId.length;
    if (r == 0) {
      for (int i = 0; i < beaconId.length; i++) {
        r = beaconId[i] - a.beaconId[i];
        if (r != 0) {
          break;
        }
      }
    }
    if (r != 0) {
      return r;
    }
    // id2 and id3 only break ties left after the beacon ID.
    r = id2 - a.id2;
    if (r != 0) {
      return r;
    }
    r = id3 - a.id3;
    if (r != 0) {
      return r;
    }
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    return (this == o) ? true :
        ((o instanceof AltBeacon) ? (compareIdentity((AltBeacon) o) == 0) : false);
  }

  @Override
  public final int hashCode() {
    int r = 17;
    // The hash uses the same fields as compareIdentity, so objects that are equal also hash the
    // same.
    r = r * 31 + Arrays.hashCode(beaconId);
    r = r * 31 + id2;
    r = r * 31 + id3;
    return r;
  }

  @Override
  public final MacAddress2 getMacAddress() {
    return identifier;
  }

  @Override
  public final String toString() {
    // The manufacturer is printed in hex, and txPower gets a dbm suffix.
    return String.format(Locale.ROOT, "[altbeacon,%s,0x%x,%s,%d,%d,%ddbm]", identifier,
        manufacturer, ScanUtils.toHexString(beaconId), id2, id3, txPower);
  }
}
