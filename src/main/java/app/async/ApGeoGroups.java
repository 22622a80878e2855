package app.async;

import java.util.LinkedHashMap;
import java.util.List;

import logging.Logger2;

/**
 * RTT-capable APs grouped by where they stand (their position packed into one geocode), so that
 * the Wi-Fi controller ranges one AP per place.
 */
public final class ApGeoGroups {
    public final int minGroupSize;
    public final LinkedHashMap<Long, List> groups = new LinkedHashMap<>();
    public final Logger2 log = new Logger2("WPS.API.ApGeoGrouper");

    public ApGeoGroups(int minGroupSize) {
        this.minGroupSize = minGroupSize;
    }

    /** The number of places. */
    public int size() {
        return groups.size();
    }
}
