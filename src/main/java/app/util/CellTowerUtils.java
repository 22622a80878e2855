/*
 * Normalizes a cell signal reading: Integer.MAX_VALUE is replaced by the configured
 * "DefaultCellRssi" value, and any other reading outside -140..-44 becomes -140.
 */
package app.util;

import app.location.TunableConfig;
import logging.Logger2;

import java.util.regex.Pattern;

public abstract class CellTowerUtils {
    public static final Logger2 LOG;

    static {
        Pattern.compile("\\[(\\w+),(.+)]");
        LOG = new Logger2("WPS.Utils.CellTowerUtils");
    }

    public static int normalizeRssi(int rssi) {
        if (rssi == Integer.MAX_VALUE) {
            rssi = TunableConfig.getInt(-90, -113, -51, "DefaultCellRssi");
        } else if (-140 > rssi || rssi > -44) {
            // For example, -30 and -150 both return -140, while -44 is kept.
            rssi = -140;
        }

        return rssi;
    }
}
