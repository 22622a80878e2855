/*
 * Holds two shared static codecs, both built with 22, that the status listeners use to convert
 * satellites and GNSS measurements into loggable values.
 */
package location.provider;

import common.CoroutineUtils;
import mapping.SatelliteCodec;
import mapping.GnssMeasurementCodec;

public abstract class GnssFilters extends CoroutineUtils {
    public final static SatelliteCodec satelliteConverter = new SatelliteCodec(22);
    public final static GnssMeasurementCodec measurementConverter = new GnssMeasurementCodec(22);
}
