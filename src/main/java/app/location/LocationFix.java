/*
 * A location result extended with the provider name, timing, a smoothing flag, the last address
 * flags and altitude data. Provider strings are sorted into GPS and network groups, and those
 * groups drive the fix type and the high-accuracy check. copyFromSnapshot fills timing and time
 * from a scan, and rank exposes that timing for ordering.
 */
package app.location;

import app.cell.CellSample;
import android.text.TextUtils;
import app.request.ScanSnapshot;
import app.time.ElapsedTime;
import app.time.Ranked;
import app.time.SortComparator;
import app.util.ScanUtils;
import app.wifi.ApInfo;

import java.util.ArrayList;
import java.util.List;

public final class LocationFix
        extends LocationResult
        implements Ranked {

    public static final SortComparator gpsMarker = new SortComparator(27);

    public static final SortComparator networkMarker = new SortComparator(28);

    public String label;

    public ElapsedTime timing;

    public boolean smoothed;

    public AddressFlags lastAddress;

    public transient ScanSnapshot cachedSnapshot;

    public String provider;

    @Override
    public final Object clone() {
        // Relies on copy() returning a LocationFix; any other type fails the cast with
        // ClassCastException.
        return (LocationFix) copy();
    }

    /** The horizontal error in metres, which is the accuracy. */
    public final int getHorizontalError() {
        return getAccuracy();
    }

    public final boolean isGpsProvider() {
        return "skyhook_gps".equals(provider) ||
                "gps".equals(provider);
    }

    public final boolean isSatelliteOnlyFix() {
        // True only with at least one LAC and zero cells, access points and satellites.
        return getLacCount() > 0 &&
                getCellCount() == 0 &&
                getApCount() == 0 &&
                getSatelliteCount() == 0;
    }

    public final boolean isNetworkProvider() {
        return "skyhook_network".equals(provider) ||
                "skyhook_cached".equals(provider);
    }

    public final void copyFromSnapshot(ScanSnapshot snapshot) {
        List wifi = snapshot.wifi;
        // Wi-Fi wins only when the snapshot has Wi-Fi and the fix used at least one access point.
        // Otherwise the first cell sample is used, and with both lists empty, timing and time stay
        // as they were.
        if (!wifi.isEmpty() && getApCount() > 0) {
            ApInfo ap = (ApInfo) ScanUtils.firstOf(wifi);
            timing = ap.extra;
            time = ap.timestamp;
        } else {
            List cells = snapshot.cell;
            if (!cells.isEmpty()) {
                CellSample sample = (CellSample) ScanUtils.firstOf(cells);
                timing = sample.timestamps;
                time = sample.timestamp;
            }
        }
    }

    public final boolean matchesAddress(AddressFlags address) {
        // Type 1 skips the type check. Otherwise the last address must exist and share the type,
        // except that a requested type 2 also accepts a last type 3. Example: type 2 with a time
        // zone against a last type 3 without one passes the type check but fails the time-zone
        // rule.
        if (address.type != 1) {
            AddressFlags last = lastAddress;
            if (last == null) {
                return false;
            }
            int lastType = last.type;
            int addrType = address.type;
            if (lastType != addrType) {
                if (addrType != 2 || lastType != 3) {
                    return false;
                }
            }
        }

        // an address without time zone always matches; one with time zone needs the last one to have it too
        return !address.hasTimeZone ||
                (lastAddress != null &&
                        lastAddress.hasTimeZone);
    }

    public final boolean isHighAccuracyEligible() {
        // Example: provider "gps" with accuracy 600 is eligible, but with 499 it is not.
        // "skyhook_network" qualifies with cells and no access points, whatever the accuracy.
        return "skyhook_cell".equals(provider) ||
                (isNetworkProvider() &&
                        getCellCount() > 0 &&
                        getApCount() == 0) ||
                ((isGpsProvider() ||
                        "fused".equals(provider) ||
                        "network".equals(provider)) &&
                        getAccuracy() >= 500);
    }

    @Override
    public final ElapsedTime rank() {
        return timing;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        parts.add(super.toString());
        if (smoothed) {
            parts.add("smoothed");
        }
        if (timing != null) {
            parts.add(timing.age() + "ms");
        }
        return TextUtils.join(" ", parts);
    }

    /** Altitude above the WGS84 ellipsoid, above mean sea level, and the geoid height between them (metres). */
    public Double ellipsoidAltitude;

    public Double mslAltitude;

    public Double geoidHeight;

    /** 1 for a satellite (GPS) fix, 0 for any other. */
    public final int getFixType() {
        return isGpsProvider() ? 1 : 0;
    }
}
