package logging;

import adapters.CallAdapterRegistry;
import services.ServiceMapper;

/**
 * The codecs that write a scan's access points and cells into a remote request's event.
 */
public final class ScanMappers {
    public static final CallAdapterRegistry accessPointMapper = EventPayloads.apCodec;
    public static final ServiceMapper cellMapper = EventPayloads.cellCodec;

    private ScanMappers() {
    }
}
