package results;

import descriptors.BeaconDescriptor;
import pdu.BlePdu;

/** A PDU recognised as a beacon: value is its format, pdu the data. */
public final class ParseResult {
    public final BeaconDescriptor value;
    public final BlePdu pdu;

    public ParseResult(BeaconDescriptor value, BlePdu pdu) {
        this.value = value;
        this.pdu = pdu;
    }
}
