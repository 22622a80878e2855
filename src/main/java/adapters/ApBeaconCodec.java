package adapters;

import java.util.LinkedHashMap;

import app.time.ElapsedTime;
import common.CoroutineUtils;
import logging.EventMapper;

/**
 * Event-log codec of the positioning code. Kind 23 encodes a scanned access point, 24 a beacon.
 */
public final class ApBeaconCodec implements EventMapper {
    public final int kind;

    public ApBeaconCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return CoroutineUtils.encode(value, eventTimeMs, elapsedTime);
    }
}
