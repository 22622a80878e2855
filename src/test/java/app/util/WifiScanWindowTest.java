package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import app.time.ElapsedTime;
import app.wifi.ApInfo;
import app.wifi.MacAddress2;

/** The Wi-Fi scan results the scanner keeps: a sliding window anchored on the newest scan. */
public class WifiScanWindowTest {

    private static ApInfo ap(long elapsedMs, String ssid) {
        return new ApInfo(new MacAddress2("00:11:22:33:44:55"), -60, elapsedMs, new ElapsedTime(elapsedMs), ssid,
                2412, 0, false, false);
    }

    @Test
    public void scansOlderThanTheWindowAreDropped() {
        ApInfo old = ap(90_000L, "casa");
        ApInfo edge = ap(95_000L, "casa");
        ApInfo newest = ap(100_000L, "casa");
        List<ApInfo> scans = Arrays.asList(old, edge, newest);

        List kept = ScanUtils.withinWindow(scans, 5_000L, newest.extra);

        assertEquals(Arrays.asList(edge, newest), kept);
    }

    @Test
    public void anOverLongSsidIsDropped() {
        assertNull(ap(1L, "x".repeat(33)).ssid);
        assertEquals(32, ap(1L, "x".repeat(32)).ssid.length());
    }

    @Test
    public void aSetFindsAnApExactlyWhenItEqualsOne() {
        ApInfo seen = ap(1_000L, "casa");
        ApInfo unseen = new ApInfo(seen.address, -60, 1_000L, null, "casa", 2412, 0, false, false);

        assertEquals(seen.equals(unseen), new HashSet<>(Arrays.asList(seen)).contains(unseen));
    }
}
