package beacon;

import app.time.SortComparator;

public interface BeaconProvider {
  Beacon parseBeacon();

  /**
   * Interface fields are implicitly static and final, so all implementers share this one instance.
   */
  static final SortComparator beaconParser = new SortComparator(29);

  /** The same comparator, under the name the scan snapshots use. */
  SortComparator parserCache = beaconParser;
}
