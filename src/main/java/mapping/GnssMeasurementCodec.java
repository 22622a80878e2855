package mapping;

import java.util.LinkedHashMap;

import app.time.ElapsedTime;
import common.CoroutineUtils;
import logging.EventMapper;

/**
 * Event-log codec of the positioning code. Kind 22 encodes a GNSS measurement.
 */
public final class GnssMeasurementCodec implements EventMapper {
    public final int kind;

    public GnssMeasurementCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return CoroutineUtils.encode(value, eventTimeMs, elapsedTime);
    }
}
