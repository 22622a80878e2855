package app.auth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlin.io.TextStreamsKt;

import kotlin.collections.CollectionsKt;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Reads local network facts without any Android-specific API: the first IPv4 address, the MAC
 * address of the "wlan0" interface, and a ping round-trip time taken from the output of the system
 * ping command. The first two swallow every exception and return "" instead. The ping method
 * blocks while it reads the command's output to the end.
 */
public final class NetworkUtils {

    public static String getLocalIpAddress() {
        try {
            // Any exception during enumeration is caught below and turned into "", so callers
            // cannot tell "no address" from an error.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface netInterface : interfaces) {
                List<InetAddress> addresses = Collections.list(netInterface.getInetAddresses());
                for (InetAddress addr : addresses) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // Only addresses without ':' (IPv4)
                        if (StringsKt.indexOf(sAddr, ':', 0, false) < 0) {
                            return sAddr;
                        }
                    }
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface netInterface : interfaces) {
                // The name is compared ignoring case, and only the first matching interface is
                // examined.
                if (StringsKt.equals(netInterface.getName(), "wlan0", true)) {
                    byte[] mac = netInterface.getHardwareAddress();
                    // A matching interface without a hardware address ends the search with ""
                    // rather than moving on to later interfaces.
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aByte : mac) {
                        // Each byte becomes two uppercase hex digits plus a colon; for example,
                        // bytes 0x0A and 0xFF build "0A:FF:".
                        String formatted = String.format("%02X:", Arrays.copyOf(new Object[]{Byte.valueOf(aByte)}, 1));
                        buf.append(formatted);
                    }
                    if (buf.length() > 0) {
                        // Drops the trailing colon, turning "0A:FF:" into "0A:FF". The guard keeps
                        // an empty address as "".
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    // Pings the address and returns the last reported round-trip time, or "-" if none was found.
    public static String pingLatency(String address) throws IOException {
        // Runs the external ping binary and reads its standard output. If the command cannot
        // start, the IOException reaches the caller.
        InputStream inputStream = Runtime.getRuntime().exec(new String[]{"ping", "-c 4", address}).getInputStream();
        Charset charset = Charsets.UTF_8;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
        // An InputStreamReader is never a BufferedReader, so this always wraps it in a new reader
        // with an 8192-character buffer.
        BufferedReader reader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        String latency = "-";
        // constrainOnce makes the line sequence single-use, which matches a stream that can be
        // read only once.
        for (Iterator iterator = SequencesKt.constrainOnce(TextStreamsKt.lineSequence(reader)).iterator(); iterator.hasNext(); ) {
            String line = (String) iterator.next();
            if (StringsKt.contains(line, "time=", false)) {
                List broken = StringsKt.split(line, new String[]{" "}, false, 0);
                if (broken.size() > 2) {
                    String foo = (String) broken.get(broken.size() - 2);
                    List bar = StringsKt.split(foo, new String[]{"="}, false, 0);
                    if (bar.size() > 1) {
                        // Each matching line overwrites the previous value, so the result is the
                        // last reply's time.
                        latency = (String) CollectionsKt.last(bar);
                    }
                }
            }
        }
        // The reader is closed only after the loop has drained all output.
        reader.close();
        return latency;
    }
}
