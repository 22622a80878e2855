package positioning;

import app.location.Position;
import app.util.ScanUtils;

/**
 * Abstract base class for database entities that can be located.
 */
public abstract class LocatedItem extends Position {

    /** The point density qualifier. */
    public final Density density;

    /** The accuracy measure. */
    public final AccuracyLevel accuracy;

    /** The amount of data used. */
    public final Integer sampleSize;

    /** The channel number. */
    public final Integer channelNumber;

    /** An estimated signal propagation correction factor. */
    public final Double correctionFactor;

    /** A range limit. */
    public final Integer extent;

    /** The altitude reference. */
    public final AltitudeReference altitudeReference;


    /**
     * Constructs an object from a position.
     *
     * @param latitude the latitude
     * @param longitude the longitude
     * @param altitude the altitude
     * @param altReference the altitude reference
     * @param sampleSize the amount of sample data used
     * @param channel the channel number
     * @param correctionFactor the signal propagation correction factor
     * @param extent the range
     * @param density the point density qualifier
     * @param accuracy an estimate of the positioning accuracy
     */
    public LocatedItem(double latitude,
                       double longitude,
                       Double altitude,
                       AltitudeReference altReference,
                       Integer sampleSize,
                       Integer channel,
                       Double correctionFactor,
                       Integer extent,
                       Density density,
                       AccuracyLevel accuracy) {

        // Only latitude and longitude go to Position; the altitude is set below when present.
        super(latitude, longitude);

        // apply density and accuracy
        this.density = density;
        // Accuracy and density may be null; BleObservation passes a null accuracy and
        // AbstractObservation passes null for both.
        this.accuracy = accuracy;
        // A null channel, correction factor or extent stays null; only given values are clamped.
        this.sampleSize = sampleSize;

        // clamp channel
        this.channelNumber = (channel == null) ? null :
                ScanUtils.clamp(channel, 18, 49);

        // clamp CF
        this.correctionFactor = (correctionFactor == null) ? null :
            ScanUtils.clamp(correctionFactor, 1.0 / 6, 0.5);

        // clamp extent (if provided)
        this.extent = (extent == null) ? null :
            ScanUtils.clamp(extent, 0, 450);

        // the altitude reference is only kept together with an altitude
        if (altitude != null) {

            this.altitude = altitude;
            this.altitudeReference = altReference;

        } else {
            // Any reference passed without an altitude is dropped.
            this.altitudeReference = null;
        }
    }
}
