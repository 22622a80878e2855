package app.indoor;

import app.location.ScanResult2;

/**
 * IndoorDeterminationWrapper groups by timestamp() as the venue id and by floorId() as the floor
 * id.
 */
public interface Observation {

  ScanResult2 location();

  float score();

  boolean hasFloor();

  float floorScore();

  float pathLossExp();

  float signalStrength();

  boolean hasLocation();

  long timestamp();

  long floorId();
}
