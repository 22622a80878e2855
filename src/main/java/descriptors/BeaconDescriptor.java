package descriptors;

import pdu.BlePdu;

/**
 * A beacon format: the AD type its advertisement comes in, the bytes its data starts with at a
 * given index (a company id, a service UUID, a beacon code or frame type) and the data length it
 * needs at least.
 */
public final class BeaconDescriptor {
    public final String name;
    public final byte pduType;
    public final int headerIndex;
    public final byte[] header;
    public final int minLength;

    public BeaconDescriptor(String name, int pduType, int headerIndex, byte[] header, int minLength) {
        this.name = name;
        this.pduType = (byte) pduType;
        this.headerIndex = headerIndex;
        this.header = header;
        this.minLength = minLength;
    }

    public boolean matches(BlePdu pdu) {
        if (pdu.type != pduType || pdu.length < minLength || pdu.length < headerIndex + header.length) {
            return false;
        }
        for (int i = 0; i < header.length; i++) {
            if (pdu.byteAt(headerIndex + i) != (header[i] & 0xff)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
