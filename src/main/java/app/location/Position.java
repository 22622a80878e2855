/*
 * Basic coordinate with an optional altitude and time, each boxed so that null means not set. The
 * getters return 0 for unset values, and toString lists only what is set, for example "1.0000000,
 * 2.0000000 12.5m alt 1000ms".
 */
package app.location;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Position implements java.io.Serializable {

public Double latitude;

public Double longitude;

// validity of altitude indicated by a non-null value
public Double altitude;

// in milliseconds
public Long time;

public Position() {
}

/**
 * Both coordinates go through the setters and are boxed, so they count as set even when 0.
 */
public Position(double latitude, double longitude) {
    setLatitude(latitude);
    setLongitude(longitude);
}

public final boolean hasAltitude() {
    return altitude != null;
}

public final boolean hasTime() {
    // A time of 0 or below is treated like null, so both getTime and toString ignore it.
    return time != null && time > 0;
}

public final double getAltitude() {
    return hasAltitude() ? altitude : 0;
}

public final void setLatitude(double latitude) {
  this.latitude = latitude;
}

/**
 * An unset latitude reads as 0, the same as a real value of 0; check the field for null to tell
 * them apart.
 */
public final double getLatitude() {
  return (latitude != null) ? latitude : 0;
}

public final void setLongitude(double longitude) {
  this.longitude = longitude;
}

public final double getLongitude() {
  return (longitude != null) ? longitude : 0;
}

public final long getTime() {
    return hasTime() ? time : 0;
}

@Override
 public String toString() {
    List<String> fields = new ArrayList<>();
    fields.add(
            String.format(
                    Locale.ROOT,
                    "%.7f, %.7f",
                    getLatitude(),
                    getLongitude()));
    if (hasAltitude()) {
        fields.add(String.format(Locale.ROOT, "%.1fm alt", getAltitude()));
    }
    if (hasTime()) {
        fields.add(String.format(Locale.ROOT, "%dms", getTime()));
    }
    return TextUtils.join(" ", fields);
 }
 }
