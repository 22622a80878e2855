package services;

import java.util.LinkedHashMap;

import app.time.ElapsedTime;
import common.CoroutineUtils;
import logging.EventMapper;

/**
 * Event-log codec of the positioning code. Kind 23 encodes a cell, 24 a sensor reading.
 */
public final class CellSensorCodec implements EventMapper {
    public final int kind;

    public CellSensorCodec(int kind) {
        this.kind = kind;
    }

    @Override
    public LinkedHashMap map(Object value, Long eventTimeMs, ElapsedTime elapsedTime) {
        return CoroutineUtils.encode(value, eventTimeMs, elapsedTime);
    }
}
