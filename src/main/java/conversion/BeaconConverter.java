package conversion;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.wifi.MacAddress2;
import beacon.AltBeacon;
import beacon.Beacon;
import beacon.EddystoneEidBeacon;
import beacon.EddystoneUidBeacon;
import beacon.EddystoneUrlBeacon;
import beacon.IBeacon;
import descriptors.BeaconDescriptor;
import logging.Logger2;
import pdu.BlePdu;
import results.ParseResult;

/**
 * Builds the beacon of a recognised PDU, after the published layouts of the formats: iBeacon
 * (Apple's company id, code 02 15, UUID, major, minor, measured power), AltBeacon (code BE AC,
 * 20-byte id, reference RSSI) and the Eddystone frames in service data of UUID FEAA (UID: namespace
 * and instance; URL: scheme and encoded URL; EID: ephemeral id), each with its tx power.
 */
public final class BeaconConverter {
    public static final Logger2 logger = new Logger2("WPS.API.BeaconConverter");

    public static final String IBEACON = "iBeacon";
    public static final String ALTBEACON = "AltBeacon";
    public static final String EDDYSTONE_UID = "Eddystone-UID";
    public static final String EDDYSTONE_URL = "Eddystone-URL";
    public static final String EDDYSTONE_EID = "Eddystone-EID";

    /** The formats tried, in order. Data indexes count from the first byte after the AD type. */
    public static final List formats = Arrays.asList(
            new BeaconDescriptor(IBEACON, 0xFF, 0, new byte[] {0x4C, 0x00, 0x02, 0x15}, 25),
            new BeaconDescriptor(ALTBEACON, 0xFF, 2, new byte[] {(byte) 0xBE, (byte) 0xAC}, 26),
            new BeaconDescriptor(EDDYSTONE_UID, 0x16, 0, new byte[] {(byte) 0xAA, (byte) 0xFE, 0x00}, 20),
            new BeaconDescriptor(EDDYSTONE_URL, 0x16, 0, new byte[] {(byte) 0xAA, (byte) 0xFE, 0x10}, 6),
            new BeaconDescriptor(EDDYSTONE_EID, 0x16, 0, new byte[] {(byte) 0xAA, (byte) 0xFE, 0x30}, 12));

    private static final String[] URL_SCHEMES = {"http://www.", "https://www.", "http://", "https://"};
    private static final String[] URL_CODES = {".com/", ".org/", ".edu/", ".net/", ".info/", ".biz/",
            ".gov/", ".com", ".org", ".edu", ".net", ".info", ".biz", ".gov"};

    private BeaconConverter() {
    }

    /** The beacon seen from the device of the given MAC address; throws on malformed data. */
    public static Beacon convert(String identifier, ParseResult parsed) throws MalformedURLException {
        MacAddress2 mac = new MacAddress2(identifier);
        BlePdu pdu = parsed.pdu;
        switch (parsed.value.name) {
            case IBEACON: {
                ByteBuffer uuid = ByteBuffer.wrap(pdu.bytes(4, 16));
                return new IBeacon(mac, new UUID(uuid.getLong(), uuid.getLong()),
                        (int) pdu.bigEndian(20, 2), (int) pdu.bigEndian(22, 2), (byte) pdu.byteAt(24));
            }
            case ALTBEACON: {
                int manufacturer = pdu.byteAt(0) | pdu.byteAt(1) << 8;
                return new AltBeacon(mac, manufacturer, pdu.bytes(4, 16), (int) pdu.bigEndian(20, 2),
                        (int) pdu.bigEndian(22, 2), (byte) pdu.byteAt(24));
            }
            case EDDYSTONE_UID:
                return new EddystoneUidBeacon(mac, (byte) pdu.byteAt(3), pdu.bytes(4, 10), pdu.bigEndian(14, 6));
            case EDDYSTONE_URL:
                return new EddystoneUrlBeacon(mac, (byte) pdu.byteAt(3), new URL(decodeUrl(pdu)));
            case EDDYSTONE_EID:
                return new EddystoneEidBeacon(mac, (byte) pdu.byteAt(3), pdu.bigEndian(4, 8));
            default:
                throw new IllegalArgumentException("unknown beacon format: " + parsed.value.name);
        }
    }

    private static String decodeUrl(BlePdu pdu) {
        int scheme = pdu.byteAt(4);
        if (scheme >= URL_SCHEMES.length) {
            throw new IllegalArgumentException("bad URL scheme: " + scheme);
        }
        StringBuilder url = new StringBuilder(URL_SCHEMES[scheme]);
        for (int i = 5; i < pdu.length; i++) {
            int c = pdu.byteAt(i);
            url.append(c < URL_CODES.length ? URL_CODES[c] : String.valueOf((char) c));
        }
        return url.toString();
    }
}
