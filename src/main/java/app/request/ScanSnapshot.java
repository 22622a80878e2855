/*
 * Holds one read-only snapshot of Wi-Fi, ranged Wi-Fi, BLE, cell, GPS and barometer readings plus
 * a fallback fix. The constructor sorts and deduplicates each list, then keeps only GPS fixes that
 * matchObservations pairs with some observation within maxOrganicGpsAgeDelta, using a kind-1
 * GpsMatchCallback over a shared boolean array. sameLocationAs decides whether two snapshots
 * describe the same place. merge concatenates two snapshots and sends the result back through the
 * constructor, so sorting, deduplication and GPS filtering run again on the combined data.
 */
package app.request;

import app.wifi.ApInfo;
import app.wifi.PeerInfo;
import app.wifi.ScanEntry;

import app.util.ScanUtils;

import app.model.BaroSample;

import app.scheduling.ActivityUtils;

import app.location.LocationFix;
import app.location.Position;
import app.location.TunableConfig;

import app.metrics.ComponentHolder;

import app.time.ElapsedTime;
import app.time.Ranked;
import app.time.SortComparator;

import app.cell.CellInfoSource;
import app.cell.CellSample;

import beacon.BeaconComparator;
import beacon.BeaconProvider;
import beacon.StationKey;

import logging.Logger2;

import debug.DebugFlags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.TreeMap;

public final class ScanSnapshot
{
   /**
    * Largest absolute difference between an observation's rank and a fix's timing that still
    * counts as a match; read once from the MaxOrganicGpsAgeDelta tunable.
    */
   public static final long maxOrganicGpsAgeDelta;

   /**
    * Used by sameLocationAs to compare GPS fixes one by one.
    */
   public static final SortComparator comparator;

   public final BaroSample baro;

   public final List cell;

   public final List ble;

   /**
    * Result of copy() on the fallback fix passed in, or null.
    */
   public final LocationFix fallbackGps;

   /**
    * Only fixes that matched at least one observation; emptied entirely when the snapshot has no
    * observations and no barometer sample.
    */
   public final List gps;

   /**
    * First fix after sorting and deduplication, captured before unmatched fixes are removed, so it
    * can be absent from gps.
    */
   public final LocationFix primaryGps;

   public final List rangedWifi;

   public final List wifi;

   static {
      maxOrganicGpsAgeDelta = TunableConfig.getLong("MaxOrganicGpsAgeDelta", 30000L, 1000L, 3600000L);
      comparator = new SortComparator(10);
   }

   /**
    * With copyLists false, the caller's lists are sorted and trimmed in place and then wrapped, so
    * later changes by the caller show through the snapshot.
    */
   public ScanSnapshot(List wifiScans, List rangedScans, List bleScans, List cellScans, List gpsFixes, BaroSample baroSample, LocationFix fallbackFix, boolean copyLists) {
      super();
      List wifiList;
      if (copyLists) {
         wifiList = new ArrayList(wifiScans);
         rangedScans = new ArrayList(rangedScans);
         bleScans = new ArrayList(bleScans);
         cellScans = new ArrayList(cellScans);
         gpsFixes = new ArrayList(gpsFixes);
      } else {
         wifiList = wifiScans;
      }

      // Collections.sort with natural order requires the Wi-Fi, BLE and cell elements to be
      // Comparable. Each list is deduplicated with its own comparator right after sorting.
      Collections.sort(wifiList);
      ScanUtils.dedupeSorted(wifiList, PeerInfo.DEFAULT_CONFIG);
      Collections.sort(bleScans);
      ScanUtils.dedupeSorted(bleScans, StationKey.COMPARATOR);
      Collections.sort(cellScans);
      ScanUtils.dedupeSorted(cellScans, CellInfoSource.cacheFilter);
      // GPS fixes use Ranked.DEFAULT_COMPARATOR for both sorting and deduplication rather than
      // natural order.
      SortComparator gpsComparator = Ranked.DEFAULT_COMPARATOR;
      Collections.sort(gpsFixes, gpsComparator);
      ScanUtils.dedupeSorted(gpsFixes, gpsComparator);
      LocationFix firstFix;
      if (gpsFixes.isEmpty()) {
         firstFix = null;
      } else {
         firstFix = (LocationFix) gpsFixes.get(0);
      }

      this.primaryGps = firstFix;
      if (!gpsFixes.isEmpty()) {
         // The barometer sample counts as an observation here, so a snapshot holding only GPS and
         // a barometer sample still keeps matched fixes.
         if (!wifiList.isEmpty() || !rangedScans.isEmpty() || !bleScans.isEmpty() || !cellScans.isEmpty() || baroSample != null) {
            // keep only GPS fixes that are close in time to at least one observation
            boolean[] matched = new boolean[gpsFixes.size()];
            // One array is shared by all five matching passes, so a fix survives if any
            // observation kind matched it.
            final GpsMatchCallback callback = new GpsMatchCallback(1, matched);
            long maxAge = maxOrganicGpsAgeDelta;
            matchObservations(gpsFixes, wifiList, callback, maxAge);
            matchObservations(gpsFixes, rangedScans, callback, maxAge);
            matchObservations(gpsFixes, bleScans, callback, maxAge);
            matchObservations(gpsFixes, cellScans, callback, maxAge);
            matchObservations(gpsFixes, ScanUtils.singletonOrEmpty(baroSample), callback, maxAge);
            // Logs each observation group and each fix with its age and an X when matched; it
            // reads matched but never changes it.
            if (DebugFlags.enabled) {
               Logger2 logger = new Logger2("WPS.API.Scan.Organic");
               if (logger.isLoggable(2)) {
                  ElapsedTime now = ElapsedTime.now();
                  logger.log(2, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                  TreeMap wifiByTime = ScanUtils.groupByTime(wifiList);
                  TreeMap rangedByTime = ScanUtils.groupByTime(rangedScans);
                  TreeMap bleByTime = ScanUtils.groupByTime(bleScans);
                  TreeMap cellByTime = ScanUtils.groupByTime(cellScans);
                  TreeMap baroByTime = ScanUtils.groupByTime(ScanUtils.singletonOrEmpty(baroSample));
                  if (!wifiByTime.isEmpty()) {
                     logger.log(2, "---------- Wi-Fi -----------");
                     logObservations(wifiByTime, logger, now);
                  }

                  if (!rangedByTime.isEmpty()) {
                     logger.log(2, "---------- Ranged Wi-Fi -----------");
                     logObservations(rangedByTime, logger, now);
                  }

                  if (!bleByTime.isEmpty()) {
                     logger.log(2, "---------- BLE ------------");
                     logObservations(bleByTime, logger, now);
                  }

                  if (!cellByTime.isEmpty()) {
                     logger.log(2, "---------- Cell ------------");
                     logObservations(cellByTime, logger, now);
                  }

                  if (baroSample != null) {
                     logger.log(2, "---------- Baro ------------");
                     logObservations(baroByTime, logger, now);
                  }

                  logger.log(2, "---------- GPS -------------");

                  for (int index = 0; index < gpsFixes.size(); ++index) {
                     Object[] ageArgs = new Object[1];
                     LocationFix fix = (LocationFix) gpsFixes.get(index);
                     ElapsedTime timing = fix.timing;
                     ageArgs[0] = ActivityUtils.formatElapsed(now.timestamp - timing.timestamp);
                     logger.log(2, "%s: [%s] %s", String.format("%1$10s", ageArgs), matched[index] ? "X" : "-", fix);
                  }
               }
            }

            // index advances on every fix, removed or not, so it stays aligned with matched, whose
            // slots refer to positions before removal. With matched [true, false, true], only the
            // middle fix is removed.
            Iterator fixIterator = gpsFixes.iterator();

            for (int index = 0; fixIterator.hasNext(); ++index) {
               fixIterator.next();
               if (!matched[index]) {
                  fixIterator.remove();
               }
            }
         } else {
            gpsFixes.clear();
         }
      }

      // These wrappers are views over the working lists, not separate copies.
      this.wifi = Collections.unmodifiableList(wifiList);
      this.rangedWifi = Collections.unmodifiableList(rangedScans);
      this.ble = Collections.unmodifiableList(bleScans);
      this.cell = Collections.unmodifiableList(cellScans);
      this.gps = Collections.unmodifiableList(gpsFixes);
      this.baro = baroSample;
      LocationFix fallback;
      if (fallbackFix == null) {
         fallback = null;
      } else {
         fallback = (LocationFix) fallbackFix.copy();
      }

      this.fallbackGps = fallback;
   }

   /**
    * Returns a new ComponentHolder on each call.
    */
   public static ComponentHolder newBuilder() {
      return new ComponentHolder();
   }

   // For each distinct observation time, reports the closest qualifying GPS fix within maxAgeDelta.
   public static void matchObservations(
   Iterable fixes, Iterable observations, GpsMatchCallback callback, long maxAgeDelta) {
      // Both thresholds are read from tunables on every call: fixes need at least this many
      // satellites and at most this horizontal error to qualify.
      int minSatellites = TunableConfig.getInt(3, 0, 6, "MinOrganicGpsNsat");
      int maxHorizontalError = TunableConfig.getInt(999, 0, 999, "MaxOrganicGpsHpe");
      Ranked previous = null;
      Iterator observationIterator = observations.iterator();

      while (observationIterator.hasNext()) {
         Ranked observation = (Ranked) observationIterator.next();
         // Only an observation whose rank equals the immediately preceding one is skipped; an
         // equal rank that reappears after a different one is matched again.
         if (previous == null || !observation.rank().equals(previous.rank())) {
            // Starting at maxAgeDelta means fixes farther away never match. Because the test is
            // <=, a tie goes to the later fix: with a limit of 30000 and deltas 40000, 12000 and
            // 12000, index 2 wins.
            long bestDelta = maxAgeDelta;
            LocationFix bestFix = null;
            Iterator fixIterator = fixes.iterator();
            int bestIndex = -1;
            // Counts every fix, including rejected ones, so bestIndex is the fix's position in
            // fixes, which the kind-1 callback uses to index its array.
            int index = 0;

            while (fixIterator.hasNext()) {
               LocationFix fix = (LocationFix) fixIterator.next();
               long delta = Math.abs(observation.rank().differenceFrom(fix.timing));
               if (fix.getSatelliteCount() >= minSatellites && fix.getHorizontalError() <= maxHorizontalError && delta <= bestDelta) {
                  bestIndex = index;
                  bestDelta = delta;
                  bestFix = fix;
               }

               ++index;
            }

            if (bestFix != null) {
               callback.onMatch(observation, bestFix, bestIndex);
            }

            // Updated only when a new rank is processed, so runs of equal ranks collapse to one
            // match.
            previous = observation;
         }
      }
   }

   /**
    * Prints one line per key in the map's key order: the age relative to now, right-aligned in ten
    * characters, followed by that time's observations.
    */
   public static void logObservations(TreeMap byTime, Logger2 logger, ElapsedTime now) {
      Iterator entryIterator = byTime.entrySet().iterator();

      while (entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry) entryIterator.next();
         Object[] args = new Object[2];
         Object[] ageArgs = new Object[1];
         ElapsedTime time = (ElapsedTime) entry.getKey();
         long keyTime = time.timestamp;
         long nowTime = now.timestamp;
         ageArgs[0] = ActivityUtils.formatElapsed(nowTime - keyTime);
         args[0] = String.format("%1$10s", ageArgs);
         args[1] = ((List) entry.getValue()).toString();
         logger.log(2, "%s: %s", args);
      }
   }

   /**
    * Checks, in order, Wi-Fi, ranged Wi-Fi, BLE and cell similarity and then barometer equality,
    * and returns false at the first mismatch. Only after all of these does it compare the GPS
    * fixes.
    */
   public final boolean sameLocationAs(ScanSnapshot other) {
      boolean wifiMatch = ScanUtils.similarLists(this.wifi, other.wifi, PeerInfo.DEFAULT_CONFIG);
      boolean result = false;
      if (!wifiMatch) {
         return false;
      } else if (!ScanUtils.similarLists(this.rangedWifi, other.rangedWifi, PeerInfo.DEFAULT_CONFIG)) {
         return false;
      } else if (!ScanUtils.similarLists(this.ble, other.ble, StationKey.COMPARATOR)) {
         return false;
      } else if (!ScanUtils.similarLists(this.cell, other.cell, CellInfoSource.cacheFilter)) {
         return false;
      } else {
         BaroSample otherBaro = other.baro;
         BaroSample ownBaro = this.baro;
         boolean baroMatch;
         if (ownBaro == null && otherBaro == null) {
            baroMatch = true;
         } else if (ownBaro != null && otherBaro != null && ownBaro.equals(otherBaro)) {
            baroMatch = true;
         } else {
            baroMatch = false;
         }

         if (!baroMatch) {
            return false;
         } else {
            List ownGps = this.gps;
            // If this snapshot's fixes equal the tail of the other's, the result is true. For
            // example, own [B, C] against other [A, B, C] compares C with C, then B with B, and
            // succeeds; an empty own list succeeds at once. otherIterator cannot run out because
            // own is no longer.
            if (ownGps.size() <= other.gps.size()) {
               // own fixes equal the tail of the other's fixes
               ListIterator otherIterator = other.gps.listIterator(other.gps.size());
               ListIterator ownIterator = ownGps.listIterator(ownGps.size());

               while (true) {
                  if (!ownIterator.hasPrevious()) {
                     result = true;
                     break;
                  }

                  Object ownFix = ownIterator.previous();
                  if (comparator.compare(ownFix, otherIterator.previous()) != 0) {
                     break;
                  }
               }

               if (result) {
                  return result;
               }
            }

            // all fixes must fall into the same tile
            HashSet allFixes = new HashSet(this.gps);
            allFixes.addAll(other.gps);
            int tileLevel = TunableConfig.getInt(7, 4, 12, "GpsCollapsingTileIdLevel");
            // With zero or one distinct fix the tile test passes trivially.
            if (allFixes.size() > 1) {
               Iterator fixIterator = allFixes.iterator();
               Object first = null;

               while (fixIterator.hasNext()) {
                  LocationFix fix = (LocationFix) fixIterator.next();
                  if (first == null) {
                     first = fix;
                  } else {
                     // Each fix is compared with the first fix's tile id at the
                     // GpsCollapsingTileIdLevel tunable level, and any difference returns false.
                     int tileDelta = (int) (ScanUtils.tileId(((Position) first).getLatitude(), ((Position) first).getLongitude(), tileLevel) - ScanUtils.tileId(fix.getLatitude(), fix.getLongitude(), tileLevel));
                     if (tileDelta != 0) {
                        return false;
                     }
                  }
               }
            }

            // Once the tile test passes, compareCollapsedClusters on the two snapshots makes the
            // final decision.
            if (SortComparator.compareCollapsedClusters(this, other) <= 0) {
               result = true;
            }

            return result;
         }
      }
   }

   /**
    * Joins this snapshot's lists followed by the other's. The other's fallback fix and barometer
    * sample win when they are non-null.
    */
   public final ScanSnapshot merge(ScanSnapshot other) {
      ArrayList<ApInfo> localWifi = new ArrayList<>(wifi);
      localWifi.addAll(other.wifi);
      ArrayList<ScanEntry> localRanged = new ArrayList<>(rangedWifi);
      localRanged.addAll(other.rangedWifi);
      ArrayList<CellSample> localCell = new ArrayList<>(0);
      final List otherCell = other.cell;
      localCell.addAll(this.cell);
      if (!otherCell.isEmpty()) {
         localCell.addAll(otherCell);
      }
      ArrayList localBle = new ArrayList<>(ble);
      localBle.addAll(other.ble);
      final LocationFix localFallback = other.fallbackGps;
      final LocationFix localFallbackCurrent = fallbackGps;
      LocationFix mergedFallback;
      if (localFallback != null) {
         mergedFallback = localFallback;
      } else {
         mergedFallback = localFallbackCurrent;
      }
      final BaroSample localBaro = other.baro;
      final BaroSample localBaroCurrent = this.baro;
      BaroSample mergedBaro;
      if (localBaro != null) {
         mergedBaro = localBaro;
      } else {
         mergedBaro = localBaroCurrent;
      }
      ArrayList<LocationFix> localGps = new ArrayList<>(0);
      localGps.addAll(gps);
      // Each primaryGps is added back because it may have been filtered out of gps; a repeated fix
      // is removed by the constructor's deduplication.
      final LocationFix localPrimary = this.primaryGps;
      if (localPrimary != null) {
         localGps.add(localPrimary);
      }
      localGps.addAll(other.gps);
      final LocationFix localPrimaryOther = other.primaryGps;
      if (localPrimaryOther != null) {
         localGps.add(localPrimaryOther);
      }
      // The lists are fresh, so no copying is requested; the constructor filters GPS again against
      // the combined observations.
      return new ScanSnapshot(localWifi, localRanged, localBle, localCell, localGps, mergedBaro, mergedFallback, false);
   }

   /**
    * Compares only the cell, BLE and Wi-Fi lists, each with its own comparator; ranged Wi-Fi, GPS,
    * barometer and fallback fix are ignored.
    */
   @Override
	public final boolean equals(final Object obj) {
		boolean result = true;
		if (this == obj) {
			return result;
		} else if (obj instanceof ScanSnapshot) {
			final ScanSnapshot otherSnapshot = (ScanSnapshot) obj;
			final BeaconComparator cacheFilter = CellInfoSource.cacheFilter;
			if (ScanUtils.equalLists(cell, otherSnapshot.cell, cacheFilter)) {
				result = true;
			} else {
				return false;
			}

			final SortComparator peerConfig = PeerInfo.DEFAULT_CONFIG;
			if (ScanUtils.equalLists(ble, otherSnapshot.ble, StationKey.COMPARATOR)) {
				result = true;
			} else {
				return false;
			}

			if (!ScanUtils.equalLists(wifi, otherSnapshot.wifi, peerConfig)) {
				result = false;
			}

		} else {
			return false;
		}
		return result;
	}

   /**
    * Collects addresses from Wi-Fi and ranged Wi-Fi, so the same address seen in both appears
    * once.
    */
   public final HashSet collectIds() {
      final int wifiCount = this.wifi.size();
		final int capacity = wifiCount + this.rangedWifi.size();
      HashSet ids = new HashSet(capacity);
      for (ApInfo apInfo : (List<ApInfo>) this.wifi) {
			ids.add(apInfo.address);
		}

      for (ScanEntry entry : (List<ScanEntry>) this.rangedWifi) {
			ids.add(entry.address);
		}

      return ids;
   }

   /**
    * GPS fixes and the barometer sample do not count as observations here.
    */
   public final boolean hasObservations() {
      final boolean isEmpty = this.wifi.isEmpty();
      boolean hasAny = true;
		if (isEmpty && ble.isEmpty() && this.rangedWifi.isEmpty() && this.cell.isEmpty()) {
			hasAny = false;
		}
      return hasAny;
   }

   /**
    * Includes GPS fixes but not the barometer sample or the fallback fix.
    */
   public final int totalCount()
   {
      int wifiCount = this.wifi.size();
      int rangedCount = this.rangedWifi.size();
      int cellCount = this.cell.size();
      int bleCount = ble.size();
      return wifiCount + rangedCount + cellCount + bleCount + this.gps.size();
   }

   @Override
	public final int hashCode() {
		final List wifi = this.wifi;
		if (!wifi.isEmpty()) {
			return ((ApInfo) wifi.get(0)).address.hashCode();
		}

		final List cell = this.cell;
		if (!cell.isEmpty()) {
			return ((CellSample) cell.get(0)).cellId.hashCode();
		}
		return 0;
	}

}
