/*
 * Root of the beacon types. compareTo forwards to compareIdentity, which first separates beacons
 * by class.
 */
package beacon;

import app.wifi.PeerInfo;

public abstract class Beacon implements Comparable, PeerInfo {
  @Override
  public abstract int hashCode();

  public int compareIdentity(Beacon b) {
    Class<? extends Beacon> clazz = getClass();
    Class<? extends Beacon> clazz2 = b.getClass();
    // Same class gives 0, so subclasses go on to their own fields. Otherwise class names decide,
    // so AltBeacon sorts before IBeacon.
    return clazz.equals(clazz2) ? 0 : clazz.getName().compareTo(clazz2.getName());
  }

  @Override
  public int compareTo(Object o) {
    return compareIdentity((Beacon) o);
  }
}
