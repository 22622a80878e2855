package services;

import java.util.LinkedHashMap;

import app.time.ElapsedTime;
import common.CoroutineUtils;
import logging.EventMapper;

/**
 * Event-log codec of the positioning code. Kind 23 encodes an access point's ranging result.
 */
public final class RangingCodec implements EventMapper {
    public final int kind;

    public RangingCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return CoroutineUtils.encode(value, eventTimeMs, elapsedTime);
    }
}
