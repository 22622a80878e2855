package pdu;

import java.util.List;

import app.util.TaggedWrapper;
import descriptors.BeaconDescriptor;
import logging.Logger2;
import results.ParseResult;

/**
 * Recognises a beacon in one PDU of a BLE advertisement: the first of the given formats (for the
 * PDU's AD type: manufacturer-specific data or service data) whose header the data starts with.
 */
public final class PduParser {
    public static final Logger2 logger = new Logger2("WPS.API.BlePduParser");
    /** AD type of manufacturer-specific data. */
    public static final int manufacturerDataFormat = 0xFF;
    /** AD type of service data (16-bit UUID). */
    public static final int serviceDataFormat = 0x16;

    private PduParser() {
    }

    /** formats: the beacon formats (value) of one AD type (pduType); null when none matches. */
    public static ParseResult parse(BlePdu pdu, TaggedWrapper formats) {
        for (Object item : (List) formats.value) {
            BeaconDescriptor descriptor = (BeaconDescriptor) item;
            if ((descriptor.pduType & 0xff) == formats.pduType && descriptor.matches(pdu)) {
                if (logger.isLoggable(2)) {
                    logger.log(2, "PDU matches %s", descriptor.name);
                }
                return new ParseResult(descriptor, pdu);
            }
        }
        if (logger.isLoggable(2)) {
            logger.log(2, "PDU matches no beacon format");
        }
        return null;
    }
}
