/*
 * Immutable venue record whose identity is its id alone; clone is shallow, so a copy shares its
 * Floor and GeoPoint.
 */
package app.location;

import android.text.TextUtils;

import app.rtt.GeoPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An indoor venue the device was placed in: its place id (cellId), name (ssid), probability
 * (quality), position (radio) and, when known, its floor (accessPoint).
 */
public final class Venue implements Cloneable, Serializable {

  public final Long cellId;

  public final String ssid;

  public final float quality;

  public final Floor accessPoint;

  public final GeoPoint radio;

  public Venue(
      Long cellId, String ssid, float quality, GeoPoint location, Floor accessPoint) {
    this.cellId = cellId;
    this.ssid = ssid;
    this.quality = quality;
    this.accessPoint = accessPoint;
    radio = location;
  }

  @Override
  public final Venue clone() {
    try {
      return (Venue) super.clone();
    } catch (CloneNotSupportedException cause) {
      throw new AssertionError();
    }
  }

  /**
   * A null id is returned as -1, so equals treats every id-less venue as the same venue, and
   * hashCode keeps only the low 32 bits of the id.
   */
  public final long getCellId() {
    return (cellId != null) ? cellId : -1;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof Venue && getCellId() == ((Venue) o).getCellId();
  }

  @Override
  public final int hashCode() {
    return (int) getCellId();
  }

  @Override
  public final String toString() {
    // Quality becomes a whole percentage by truncation; for example ssid "Mall", quality 0.5 and a
    // floor that prints "L2/2.0 @75%" give "Mall @50% L2/2.0 @75%".
    List<String> fields = new ArrayList<>();

    fields.add(String.format(Locale.ROOT, "%s @%d%%", ssid, (int) (quality * 100)));

    if (accessPoint != null) {
      fields.add(accessPoint.toString());
    }

    return TextUtils.join(" ", fields);
  }
}
