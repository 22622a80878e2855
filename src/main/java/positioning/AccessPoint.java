package positioning;

import app.location.Position;
import app.location.Venue;
import app.wifi.MacAddress2;
import app.wifi.PeerInfo;

import java.util.Locale;

/**
 * Represents a scanned Wi-Fi access point.
 */
public final class AccessPoint
        extends LocatedItem implements Comparable, PeerInfo {

    /** The MAC address. */
    public final MacAddress2 location;

    /** The flag reported as {@code rtt} by {@link #toString()}. */
    public final boolean userFlag;

    /** A bias estimate. */
    public final double bias;

    /** An attached scan result, or {@code null}. */
    public final Venue rttSample;

    /**
     * Internal constructor.
     *
     * @param location the AP MAC address
     * @param latitude the reported latitude
     * @param longitude the reported longitude
     * @param altitude the reported altitude, or <code>null</code>
     * @param altReference the altitude reference, or <code>null</code>
     * @param channel the channel number for the AP
     * @param correctionFactor the correction factor
     * @param rangeLimit the range limit
     * @param userFlag the flag reported as {@code rtt}
     * @param bias a bias estimate
     * @param rttSample an attached scan result
     * @param accuracy a rough accuracy estimate
     */
    public AccessPoint(MacAddress2 location,
                       double latitude,
                       double longitude,
                       Double altitude,
                       AltitudeReference altReference,
                       int channel,
                       double correctionFactor,
                       int rangeLimit,
                       boolean userFlag,
                       double bias,
                       Venue rttSample,
                       AccuracyLevel accuracy) {

        // Sample size is always null here and density is always USER; channel, correction factor
        // and range go through the clamping in LocatedItem.
        super(latitude, longitude, altitude, altReference, null, channel,
                correctionFactor, rangeLimit, Density.USER, accuracy);

        this.location = location;
        this.userFlag = userFlag;
        this.bias = bias;
        this.rttSample = rttSample;
    }

    /**
     * Constructs an AP object from a position.
     *
     * @param location the AP MAC address
     * @param where the AP position
     * @param channel the channel
     * @param cf the correction factor
     * @param range the range limit
     * @param density the point density qualifier
     */
    public AccessPoint(MacAddress2 location,
                       Position where,
                       int channel,
                       double cf,
                       Integer range,
                       Density density) {

        // Altitude and its reference are passed as null, so the stored altitude reference is
        // always null; a null range leaves the extent null.
        super(where.getLatitude(), where.getLongitude(), null, null, null,
                channel, cf, range, density, AccuracyLevel.UNKNOWN);

        this.location = location;
        // Points built from a position carry no flag, zero bias and no attached scan result.
        this.userFlag = false;
        this.bias = 0.0;
        this.rttSample = null;
    }

    // Object methods

    /**
     * Compares this object with the specified object for order by MAC address.
     * @param that The object to be compared.
     * @return <code>-1</code> if that object is <code>null</code>, else the
     * result of comparing the MAC addresses.
     */
    @Override
    public final int compareTo(Object that) {
        // The cast runs before the null test, so an argument of another type throws
        // ClassCastException, while a null argument returns -1.
        AccessPoint a = (AccessPoint) that;
        return a == null ? -1 : this.location.compareAddress(a.location);
    }

    /**
     * Tests for semantic equality with another object.
     *
     * @param that the (possibly-different) object to test
     * @return <code>true</code> if that object is semantically equal to this object
     */
    @Override
    public final boolean equals(Object that) {
        if (that instanceof AccessPoint) {
            AccessPoint a = (AccessPoint) that;
            if (a != null) {
                // Equality looks only at the MAC address, matching compareTo, so two points at
                // different positions with the same address are equal.
                return this.location.compareAddress(a.location) == 0;
            }
        }
        return false;
    }

    /**
     * Compute a suitable hash code.
     *
     * @return a hash code suitable for use in a <code>Hashtable</code>
     * or <code>HashMap</code>.
     */
    @Override
    public final int hashCode() {
        // Derived from the address alone, so equal addresses always give equal hashes, as equals
        // requires.
        return (int) location.address;
    }


    // PeerInfo methods

    /**
     * {@inheritDoc}
     */
    @Override
    public final MacAddress2 getMacAddress() {
        return location;
    }


    // Other methods

    /**
     * A String representation of this object
     * @return A String representation of this object
     */
    @Override
    public final String toString() {
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale; bias keeps
        // one decimal, so 1.04 prints as 1.0.
        return String.format(Locale.ROOT,
                "(%s,[%s],%s,%s,cfn=%d,cfc=%f,extent=%d,altRef=%s,rtt=%s,bias=%.1f)",
                location, super.toString(),
                density, accuracy, channelNumber, correctionFactor, extent,
                altitudeReference, userFlag, bias);
    }
}
