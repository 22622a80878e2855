/*
 * Logs satellite status snapshots. When the event log is on, it records each satellite's id,
 * azimuth, elevation, signal strength, ephemeris and almanac flags and the optional frequencies,
 * grouping the entries by constellation type code. It then writes one "gnssStatus" event that
 * lists each constellation by name with its satellites. Constellations come out in HashMap
 * iteration order, while satellites within one keep their index order.
 */
package location.provider;

import android.location.GnssStatus;
import android.os.Build;

import app.util.LocationResult;

import common.CoroutineUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.EventLog;
import logging.Logger2;

public final class GnssStatusListener extends GnssStatus.Callback {
    public final Logger2 logger = new Logger2("WPS.SPI.GnssStatusListener");

    @Override
    public final void onSatelliteStatusChanged(GnssStatus status) {
        logger.log(2, "onSatelliteStatusChanged");
        if (EventLog.isEnabled()) {
            // Keyed by the boxed constellation type code; each value is the list of that
            // constellation's satellite maps.
            HashMap constellationsMap = new HashMap();

            for (int i = 0; i < status.getSatelliteCount(); i++) {
                Map satelliteFields = new LinkedHashMap();

                satelliteFields.put("svId", status.getSvid(i));
                satelliteFields.put("azimuth", status.getAzimuthDegrees(i));
                satelliteFields.put("elevation", status.getElevationDegrees(i));
                satelliteFields.put("cn0", status.getCn0DbHz(i));
                satelliteFields.put("hasEphemerisData", status.hasEphemerisData(i));
                satelliteFields.put("hasAlmanacData", status.hasAlmanacData(i));
                int api = Build.VERSION.SDK_INT;
                // Carrier frequency is added only when reported, and baseband signal strength only
                // from API level R.
                if (status.hasCarrierFrequencyHz(i)) satelliteFields.put("carrierFrequency", status.getCarrierFrequencyHz(i));
                if (api >= Build.VERSION_CODES.R && status.hasBasebandCn0DbHz(i)) satelliteFields.put("basebandCn0", status.getBasebandCn0DbHz(i));

                int constellationType = status.getConstellationType(i);
                // Creates a constellation's list on its first satellite, so only constellations
                // with at least one satellite appear in the event.
                List satellitesList = (List) constellationsMap.get(constellationType);
                if (satellitesList == null) {
                    satellitesList = new ArrayList();
                    constellationsMap.put(constellationType, satellitesList);
                }
                satellitesList.add(satelliteFields);
            }

            List constellations = new ArrayList();

            String type;
            for (Object constellationType : constellationsMap.keySet()) {
                // Any code not listed here is named "unknown"; two different unlisted codes
                // therefore produce two separate "unknown" entries.
                switch ((int) constellationType) {
                    case GnssStatus.CONSTELLATION_GPS:
                        type = "gps";
                        break;
                    case GnssStatus.CONSTELLATION_SBAS:
                        type = "sbas";
                        break;
                    case GnssStatus.CONSTELLATION_GLONASS:
                        type = "glonass";
                        break;
                    case GnssStatus.CONSTELLATION_QZSS:
                        type = "qzss";
                        break;
                    case GnssStatus.CONSTELLATION_BEIDOU:
                        type = "beidou";
                        break;
                    case GnssStatus.CONSTELLATION_GALILEO:
                        type = "galileo";
                        break;
                    case GnssStatus.CONSTELLATION_IRNSS:
                        type = "irnss";
                        break;
                    default:
                        type = "unknown";
                        break;
                }

                LocationResult typeField = new LocationResult("type", type);

                List satelliteList = (List) constellationsMap.get(constellationType);
                LocationResult satellitesField = new LocationResult("satellites", satelliteList);

                constellations.add(CoroutineUtils.fieldsOf(typeField, satellitesField));
            }

            LocationResult constellationsField = new LocationResult("constellations", constellations);
            EventLog.write(CoroutineUtils.wrap(CoroutineUtils.fieldsOf(constellationsField), "gnssStatus"));
        }
    }
}
