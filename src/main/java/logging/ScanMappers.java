package logging;

import adapters.ApBeaconCodec;
import services.CellSensorCodec;

/**
 * The codecs that write a scan's access points and cells into a remote request's event.
 */
public final class ScanMappers {
    public static final ApBeaconCodec accessPointMapper = EventPayloads.apCodec;
    public static final CellSensorCodec cellMapper = EventPayloads.cellCodec;

    private ScanMappers() {
    }
}
