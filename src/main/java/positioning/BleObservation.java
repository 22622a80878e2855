package positioning;

import beacon.Beacon;
import beacon.BeaconProvider;
import app.location.Venue;

import java.util.Locale;

/**
 * Represents a scanned BLE emitter.
 */
public final class BleObservation
        extends LocatedItem implements Comparable, BeaconProvider {

    /** The BLE identity. */
    public final Beacon id;

    /** The density value. */
    public final int density2;

    /** A direction estimate. */
    public final Double direction;

    /** An attached scan result. */
    public final Venue scanInfo;


    /**
     * Constructs a {@code BleObservation} object.
     *
     * @param id the BLE identity
     * @param latitude the reported latitude
     * @param longitude the reported longitude
     * @param altitude the reported altitude, or <code>null</code>
     * @param altReference the altitude reference, or <code>null</code>
     * @param density2 the density value
     * @param direction a direction estimate
     * @param scanInfo an attached scan result
     */
    public BleObservation(Beacon id,
                          double latitude,
                          double longitude,
                          Double altitude,
                          AltitudeReference altReference,
                          int density2,
                          Double direction,
                          Venue scanInfo) {

        // Channel, correction factor and extent are passed as zero and accuracy as null, so every
        // BLE item has a null accuracy.
        super(latitude, longitude, altitude, altReference, null,
                0, 0.0, 0, Density.USER, null);

        this.id = id;
        this.density2 = density2;
        this.direction = direction;
        this.scanInfo = scanInfo;
    }


    // BeaconProvider methods

    /**
     * {@inheritDoc}
     */
    @Override
    public final Beacon parseBeacon() {
        // Returns the identity given at construction.
        return this.id;
    }


    // Object methods

    /**
     * Compares this object with the specified object for order by BLE identity.
     * @param that The object to be compared.
     * @return <code>-1</code> if that object is <code>null</code>, else the
     * result of comparing the identities.
     */
    @Override
    public final int compareTo(Object that) {
        BleObservation b = (BleObservation) that;
        // The cast runs before the null test, so another type throws ClassCastException, while
        // null returns -1.
        return b == null ? -1 : this.id.compareIdentity(b.id);
    }

    /**
     * Tests for semantic equality with another object.
     *
     * @param that the (possibly-different) object to test
     * @return <code>true</code> if that object is semantically equal to this object
     */
    @Override
    public final boolean equals(Object that) {
        if (that instanceof BleObservation) {
            BleObservation b = (BleObservation) that;
            if (b != null) {
                // Identity alone decides equality, so observations at different positions with the
                // same id are equal.
                return this.id.compareIdentity(b.id) == 0;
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
        // Hash comes from the id alone, in line with equals.
        return this.id.hashCode();
    }


    // other methods

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // A null direction prints as "null" under %.1f rather than failing.
        return String.format(Locale.ROOT,
                "(%s,[%s],altitude=%.1f,altRef=%s,density=%d,direction=%.1f)",
                this.id, super.toString(), super.getAltitude(),
                this.altitudeReference, this.density2, this.direction);
    }
}
