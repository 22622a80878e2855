/*
 * Describes one observation that indoor determination groups by venue and floor and weighs by
 * score and signal strength.
 */
package app.indoor;

import app.location.Venue;

public interface Observation {

  Venue location();

  float score();

  boolean hasFloor();

  float floorScore();

  /**
   * Compared for equality with each band value in determineLocale; band 0 matches every
   * observation.
   */
  float pathLossExp();

  float signalStrength();

  boolean hasLocation();

  long timestamp();

  long floorId();

  // The same values under the get-names some observations implement them by.

  default Venue getLocation() {
    return location();
  }

  default float getScore() {
    return score();
  }

  default float getFloorScore() {
    return floorScore();
  }

  default float getPathLossExponent() {
    return pathLossExp();
  }

  default float getNormalizedSignal() {
    return signalStrength();
  }

  default long getTimestamp() {
    return timestamp();
  }

  default long getFloorId() {
    return floorId();
  }
}
