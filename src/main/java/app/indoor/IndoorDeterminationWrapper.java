/*
 * Picks a venue, then a floor within it, from a list of observations. Located observations are
 * grouped by the id that timestamp() returns and scored as venues by
 * IndoorDetermination.determineLocale. The winning venue's observations that have a floor are then
 * grouped by floorId() and scored again as floors. The result copies the first observation's Venue
 * with the venue confidence, plus a copy of the floor's access point carrying the floor
 * confidence, and lists the observations it used. The method returns null when no venue is found,
 * and returns the venue alone when no floor is found.
 */
package app.indoor;

import app.location.Floor;
import app.location.Venue;
import logging.Logger2;
import app.util.LocationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class IndoorDeterminationWrapper {

  public static final Logger2 log = new Logger2("WPS.API.IndoorDeterminationWrapper");

  public static LocationResult determineVenueAndFloor(
      String id,
      LocaleThresholds venueConfig,
      LocaleThresholds floorConfig,
      ArrayList<Observation> input) {
    // Group observations by venue
    HashMap<Long, List<Observation>> wifiScansByVenue = new HashMap<>();
    for (Observation observation : input) {
      // Unlocated observations are dropped; if none remain, the empty map makes determineLocale
      // return null.
      if (!observation.hasLocation()) {
        continue;
      }
      long venueId = observation.timestamp();
      List<Observation> observationList;
      if (wifiScansByVenue.containsKey(venueId)) {
        observationList = wifiScansByVenue.get(venueId);
      } else {
        observationList = new ArrayList<Observation>();
        wifiScansByVenue.put(venueId, observationList);
      }
      observationList.add(observation);
    }

    // Determine venue
    LocaleEstimate venue = IndoorDetermination.determineLocale(
        id,
        venueConfig,
        wifiScansByVenue,
        LocaleType.VENUE);
    if (venue == null) {
      log.log(2, "{%s} failed to detect venue", id);
      return null;
    }

    if (log.isLoggable(2)) {
      log.log(
          2,
          "{%s} venue detected: %d @%.2f",
          id,
          (Long) venue.locale,
          venue.confidence);
    }

    // determineLocale only selects keys of the map it was given, and each list gets an element
    // when it is created, so this list exists and is non-empty.
    List<Observation> venueScans = wifiScansByVenue.get(((Long) venue.locale).longValue());
    // The cell id, name and radio of the result are taken from the first observation of the chosen
    // venue.
    Venue scanWithVenue = venueScans.get(0).location();

    // Group venue observations by floor
    HashMap<Long, List<Observation>> venueScansByFloor = new HashMap<>();
    for (Observation observation : venueScans) {
      // Observations without a floor still counted toward the venue but take no part in floor
      // voting.
      if (!observation.hasFloor()) {
        continue;
      }
      long floorId = observation.floorId();
      List<Observation> floorScanList;
      if (venueScansByFloor.containsKey(floorId)) {
        floorScanList = venueScansByFloor.get(floorId);
      } else {
        floorScanList = new ArrayList<Observation>();
        venueScansByFloor.put(floorId, floorScanList);
      }
      floorScanList.add(observation);
    }

    LocaleEstimate floor = IndoorDetermination.determineLocale(
        id,
        floorConfig,
        venueScansByFloor,
        LocaleType.FLOOR);
    if (floor == null) {
      if (log.isLoggable(2)) {
        log.log(
            2,
            "{%s} failed to detect floor - using %d venue beacons",
            id,
            venueScans.size()
        );
      }
      // The floor is null here because none was chosen; the confidence is the venue's.
      Venue scanResult = new Venue(
          scanWithVenue.getCellId(),
          scanWithVenue.ssid,
          venue.confidence,
          scanWithVenue.radio,
          null
      );
      return new LocationResult(scanResult, venueScans);
    }

    if (log.isLoggable(2)) {
      log.log(
          2,
          "{%s} floor detected: %d @%.2f",
          id,
          (Long) floor.locale,
          floor.confidence);
    }

    List<Observation> floorScans = venueScansByFloor.get(((Long) floor.locale).longValue());
    // The first observation on the chosen floor passed hasFloor(), which for BeaconObservation
    // means its access point is non-null.
    Floor accessPoint = floorScans.get(0).location().accessPoint;
    Floor updatedAccessPoint = new Floor(
        accessPoint.getCellId(),
        accessPoint.ssid,
        accessPoint.signalLevel,
        floor.confidence,
        accessPoint.position
    );
    Venue scanResult = new Venue(
        scanWithVenue.getCellId(),
        scanWithVenue.ssid,
        venue.confidence,
        scanWithVenue.radio,
        updatedAccessPoint
    );
    if (log.isLoggable(2)) {
      log.log(
          2,
          "{%s} venue and floor detected - using %d floor beacons",
          id,
          floorScans.size()
      );
    }
    // Only the chosen floor's observations are returned, not all of the venue's.
    return new LocationResult(scanResult, floorScans);
  }
}
