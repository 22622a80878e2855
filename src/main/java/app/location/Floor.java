/*
 * Immutable floor record compared only by id; clone is shallow, so the copy shares the same mask
 * object.
 */
package app.location;

import app.detector.CornerDetector;

import java.util.Locale;

/**
 * A floor of a venue: its place id (cellId), name (ssid), level (signalLevel), probability
 * (accuracy) and, when known, its excluded-space mask (position).
 */
public final class Floor implements Cloneable, java.io.Serializable {
  public final Long cellId;
  public final String ssid;
  public final float signalLevel;
  public final float accuracy;
  public final CornerDetector position;

  public Floor(
    Long id, 
    String ssid, 
    float signalLevel,
      float accuracy,
      CornerDetector position) {
    this.cellId = id;
    this.ssid = ssid;
    this.signalLevel = signalLevel;
    this.accuracy = accuracy;
    this.position = position;
  }

  /**
   * A null id reads as -1, so all id-less floors are equal to each other, and hashCode keeps only
   * the low 32 bits of the id.
   */
  public final long getCellId() {
    return (cellId != null) ? cellId : -1;
  }

  @Override
  public final Object clone() {
    try {
      return (Floor) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError();
    }
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof Floor && getCellId() == ((Floor) o).getCellId();
  }

  @Override
  public final int hashCode() {
    return (int) getCellId();
  }

  @Override
  public final String toString() {
    // The level gets one decimal and the accuracy becomes a truncated percentage: ssid "L2", level
    // 2 and accuracy 0.75 give "L2/2.0 @75%".
    return String.format(
        Locale.ROOT,
        "%s/%.1f @%d%%",
        ssid,
        signalLevel,
        (int) (accuracy * 100));
  }
}
