package location.provider;

import common.CoroutineUtils;
import mapping.SatelliteCodec;
import mapping.ServiceCall;

/**
 * Shared converters that turn satellite and measurement objects into event-log entries.
 */
public abstract class GnssFilters extends CoroutineUtils {
    public final static SatelliteCodec satelliteConverter = new SatelliteCodec(22);
    public final static ServiceCall measurementConverter = new ServiceCall(22);
}
