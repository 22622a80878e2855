/*
 * Extends Position with the optional quality figures of a fix: accuracy, signal counts, speed,
 * bearing, altitude and height error bounds, carrier, address, venue and extras. Most numeric
 * fields are boxed so that null marks a value as not reported; the get methods turn null into 0,
 * while the has methods and toString test for null directly. copy gives a clone with its own
 * Address and Venue, and toString builds a space-joined summary of only the fields that are set.
 */
package app.location;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("CloneableImplementsClone")
public abstract class LocationResult extends Position implements Cloneable {

  public Integer accuracy;

  public String ignored;

  public Float dilutionOfPrecision;

  public Integer apCount;

  public Integer cellCount;

  public Integer satelliteCount;

  public Double speed;

  public Double speedAccuracy;

  public Double bearing;

  public Double bearingAccuracy;

  public Float altitudeAccuracy;

  public Double aglHeight;

  public Double aglAccuracy;

  public Double elevation;

  public Integer lacCount;

  public Carrier carrier;

  public Integer historicalCount;

  public boolean hasIp;

  public Long fixDurationSeconds;

  public Address address;

  public Venue scanResult;

  public Map extras;

  /**
   * super.clone copies every field as is, so carrier, extras and the Position fields stay shared
   * with the original; only address and scanResult are replaced by clones. Venue.clone is itself
   * shallow, so its Floor and GeoPoint remain shared.
   */
  public final LocationResult copy() {
    try {
      LocationResult clone = (LocationResult) super.clone();
      if (address != null) {
        clone.address = address.clone();
      }
      if (scanResult != null) {
        clone.scanResult = scanResult.clone();
      }
      return clone;
    } catch (CloneNotSupportedException cause) {
      throw new RuntimeException(cause);
    }
  }

  public final boolean hasSpeed() {
    return speed != null;
  }

  /**
   * Returns 0 both for a reported speed of 0 and for no speed; hasSpeed tells the two apart.
   */
  public final double getSpeed() {
    return hasSpeed() ? speed : 0;
  }

  public final boolean hasBearing() {
    return bearing != null;
  }

  public final double getBearing() {
    return hasBearing() ? bearing : 0;
  }

  public final boolean hasAltitudeAccuracy() {
    return altitudeAccuracy != null;
  }

  public final float getAltitudeAccuracy() {
    return hasAltitudeAccuracy() ? altitudeAccuracy : 0;
  }

  /**
   * Like the other count getters, a null field reads as 0, so 0 can mean either unset or reported
   * as zero.
   */
  public final int getAccuracy() {
    return (accuracy != null) ? accuracy : 0;
  }

  /**
   * The setters box their argument, so any value, 0 included, marks the field as present for
   * toString.
   */
  public final void setAccuracy(int accuracy) {
    this.accuracy = accuracy;
  }

  public final int getApCount() {
    return (apCount != null) ? apCount : 0;
  }

  public final void setApCount(int number) {
    this.apCount = number;
  }

  public final int getCellCount() {
    return (cellCount != null) ? cellCount : 0;
  }

  public final void setCellCount(int number) {
    this.cellCount = number;
  }

  public final int getSatelliteCount() {
    return (satelliteCount != null) ? satelliteCount : 0;
  }

  public final int getLacCount() {
    return (lacCount != null) ? lacCount : 0;
  }

  /**
   * False for both a null and an empty map, so empty extras are left out of toString.
   */
  public final boolean hasExtras() {
    return extras != null && !extras.isEmpty();
  }

  @Override
   public String toString() {
    // Each optional part is added only when set, in a fixed order, and all parts are joined with
    // single spaces. For example latitude 1.5, longitude 2.25, accuracy 20, apCount 3 and hasIp
    // give "1.5000000, 2.2500000 +/-20m (3 aps, +IP)".
    List<String> fields = new ArrayList<>();

    fields.add(
        String.format(
            Locale.ROOT,
            "%.7f, %.7f",
            getLatitude(),
              getLongitude()));

    if (accuracy != null) {
      fields.add(String.format(Locale.ROOT, "+/-%dm", getAccuracy()));
    }
    if (dilutionOfPrecision != null) {
      fields.add(String.format(Locale.ROOT, " %.1f/10.0", dilutionOfPrecision));
    }

    // The counts and the IP flag are grouped into one parenthesized, comma-separated part, which
    // is dropped when none of them is set.
    List<String> flags = new ArrayList<>();
    if (apCount != null) {
      flags.add(String.format(Locale.ROOT, "%d aps", getApCount()));
    }
    if (satelliteCount != null) {
      flags.add(String.format(Locale.ROOT, "%d sats", getSatelliteCount()));
    }
    if (cellCount != null) {
      flags.add(String.format(Locale.ROOT, "%d cells", getCellCount()));
    }
    if (lacCount != null) {
      flags.add(String.format(Locale.ROOT, "%d lac", getLacCount()));
    }
    if (historicalCount != null) {
      flags.add(String.format(Locale.ROOT, "%d historical", historicalCount));
    }
    if (hasIp) {
      flags.add("+IP");
    }
    if (!flags.isEmpty()) {
      fields.add(String.format(Locale.ROOT, "(%s)", TextUtils.join(", ", flags)));
    }

    if (fixDurationSeconds != null) {
      fields.add(String.format(Locale.ROOT, "%ds", fixDurationSeconds));
    }

    // An accuracy bound is printed only after its own value, so a speed, bearing, altitude or agl
    // accuracy without that value is never shown.
    if (hasSpeed()) {
      fields.add(String.format(Locale.ROOT, "%.2fm/s", getSpeed()));
      if (speedAccuracy != null) {
        fields.add(String.format(Locale.ROOT, "(+/-%.2f)", speedAccuracy));
      }
    }

    if (hasBearing()) {
      fields.add(String.format(Locale.ROOT, "%.1fdeg", getBearing()));
      if (bearingAccuracy != null) {
        fields.add(String.format(Locale.ROOT, "(+/-%.1f)", bearingAccuracy));
      }
    }

    if (hasAltitude()) {
        fields.add(String.format(Locale.ROOT, "alt %.1fm", getAltitude()));
        if (hasAltitudeAccuracy()) {
            fields.add(String.format(Locale.ROOT, "(+/-%.1f)", getAltitudeAccuracy()));
        }
    }

    if (aglHeight != null) {
      fields.add(String.format(Locale.ROOT, "agl %.1fm", aglHeight));
      if (aglAccuracy != null) {
        fields.add(String.format(Locale.ROOT, "(+/-%.1f)", aglAccuracy));
      }
    }

    if (elevation != null) {
      fields.add(String.format(Locale.ROOT, "elevation %.1fm", elevation));
    }

    if (carrier != null) {
      fields.add(carrier.toString());
    }

    if (scanResult != null) {
      fields.add(scanResult.toString());
    }

    if (hasExtras()) {
      fields.add("extras=" + extras);
    }

    return TextUtils.join(" ", fields);
  }
}
