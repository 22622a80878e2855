/*
 * Adapts a beacon key and its BLE scan to Observation. The scan's Venue supplies the location, the
 * venue id and the score, and the venue's access point supplies the floor id and the floor score.
 * The beacon's RSSI becomes a signal strength on a 0 to 1 scale.
 */
package app.indoor;

import beacon.StationKey;
import app.location.Venue;
import positioning.BleObservation;

public final class BeaconObservation implements Observation {

  public final StationKey beacon;
  public final BleObservation scan;

  public BeaconObservation(
      StationKey beacon,
      BleObservation scan) {
    this.beacon = beacon;
    this.scan = scan;
  }

  @Override
  public final Venue location() {
    return scan.scanInfo;
  }

  @Override
  public final float score() {
    return hasLocation() ?
        scan.scanInfo.quality :
        0.0f;
  }

  @Override
  public final float floorScore() {
    return hasFloor() ? scan.scanInfo.accessPoint.accuracy : 0.0f;
  }

  @Override
  public final boolean hasFloor() {
    return hasLocation() && scan.scanInfo.accessPoint != null;
  }

  @Override
  public final float pathLossExp() {
    // A constant band value, so determineLocale counts this observation only in band 0 or in a
    // band equal to 2.4.
    return 2.4f;
  }

  // Scales the RSSI above LOW_RSSI by the span from LOW_RSSI to HIGH_RSSI
  private static final int LOW_RSSI = -95;
  private static final int HIGH_RSSI = -20;
  @Override
  public final float signalStrength() {
    // RSSI is clamped to at least -95, so -95 or weaker gives 0 and -20 gives 1; for example -50
    // gives 45/75 = 0.6.
    return ((float) Math.max(LOW_RSSI, beacon.rssi) - LOW_RSSI) / (HIGH_RSSI - LOW_RSSI);
  }

  @Override
  public final boolean hasLocation() {
    return scan.scanInfo != null;
  }

  @Override
  public final long timestamp() {
    // Returns the venue's cell id, which IndoorDeterminationWrapper uses as the venue key, or -1
    // without a scan location.
    return hasLocation() ?
        scan.scanInfo.getCellId() :
        -1;
  }

  // For a beacon, its floor id is the id of the access point of its scan.
  @Override
  public final long floorId() {
    return hasFloor() ?
        scan.scanInfo.accessPoint.getCellId() :
        -1;
  }
}
