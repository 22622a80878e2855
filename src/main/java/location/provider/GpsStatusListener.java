/*
 * Handles legacy GPS status callbacks for AndroidLocationProvider. On a satellite-status event,
 * and only while listening is set, it reads the current GpsStatus, writes time-to-first-fix and
 * the satellites as a "gpsStatus" event when the event log is on, then counts satellites overall,
 * used in the fix and within the PRN range. AndroidLocationProvider.stop() removes it and clears
 * listening.
 */
package location.provider;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import app.location.TunableConfig;
import app.util.LocationResult;

import common.CoroutineUtils;

import java.util.ArrayList;

import logging.EventLog;
import logging.Logger2;

public final class GpsStatusListener implements GpsStatus.Listener {
    public final Logger2 logger = new Logger2("WPS.SPI.GpsStatusListener");
    /**
     * Inclusive PRN bounds read from the GpsPrnMin and GpsPrnMax tunables; they decide which
     * satellites count as in range.
     */
    public final static int
            minPrn = TunableConfig.getInt(1, 0, Integer.MAX_VALUE, "GpsPrnMin"),
            maxPrn = TunableConfig.getInt(37, 0, Integer.MAX_VALUE, "GpsPrnMax");
    public final LocationFixSource provider;
    /**
     * Cleared by AndroidLocationProvider.stop() and read in the callback; volatile makes that
     * write visible to the callback thread.
     */
    public volatile boolean listening;
    public final LocationManager locationManager;

    public GpsStatusListener(LocationManager manager, LocationFixSource provider) {
        locationManager = manager;
        this.provider = provider;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        if (logger.isLoggable(2)) logger.log(2, "onGpsStatusChanged(%d)", event);
        // Other event types are only logged.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            if (!listening) {
                logger.log(2, "not listening for updates");
                return;
            }
            GpsStatus status;
            if (locationManager == null) {
                logger.log(2, "no LocationManager instance available");
                return;
            }
            // A NullPointerException from getGpsStatus is logged at level 5 and the event is
            // skipped.
            try {
                status = locationManager.getGpsStatus(null);
            } catch (NullPointerException e) {
                logger.logThrowable(5, "got NPE while calling LocationManager.getGpsStatus", e);
                return;
            }

            if (EventLog.isEnabled()) {
                Integer ttff = status.getTimeToFirstFix();

                LocationResult ttffField = new LocationResult("ttff", ttff);

                // The satellite list is cut to the status's reported maximum before conversion.
                ArrayList satellites = CoroutineUtils.convertLimited(status.getSatellites(), status.getMaxSatellites(), GnssFilters.satelliteConverter);
                LocationResult satellitesField = new LocationResult("satellites", satellites);

                EventLog.write(CoroutineUtils.wrap(CoroutineUtils.fieldsOf(ttffField, satellitesField), "gpsStatus"));
            }

            int totalCount = 0, inFixCount = 0;
            int nSatellitesInRange = 0, nSatellitesInRangeUsedInFix = 0;
            int nValidPrns = 0;

            // With the range 1 to 37 and satellites with PRN 5 (used in fix), 40 (used) and 0 (not
            // used), the counts are 1 of 1 in range and 2 of 3 in total, and nValidPrns becomes 1.
            for (GpsSatellite sv : status.getSatellites()) {
                int prn = sv.getPrn();
                nValidPrns |= prn > 0 ? 1 : 0; // set once any satellite reports a positive PRN
                if (minPrn <= prn && prn <= maxPrn) {
                    ++nSatellitesInRange;
                    if (sv.usedInFix()) ++nSatellitesInRangeUsedInFix;
                }
                ++totalCount;
                if (sv.usedInFix()) ++inFixCount; // count used
            }

            if (logger.isLoggable(2)) logger.log(2, "satellite count is now %d/%d of total %d/%d", nSatellitesInRangeUsedInFix, nSatellitesInRange, inFixCount, totalCount);
            if (nValidPrns != 0) {
                synchronized ((AndroidLocationProvider) provider) {
                }
            } else {
                synchronized ((AndroidLocationProvider) provider) {
                }
            }
        }
    }
}
