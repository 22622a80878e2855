package app.wifi2;

import debug.DebugFlags;
import device.DeviceState;
import app.filter.LocationBucket;
import app.filter.OutlierFilter;
import app.history.LocationHistoryStore;
import app.json.JsonUtils;
import app.location.LocationFix;
import app.location.Position;
import app.location.TunableConfig;
import app.location.WpsStatus;
import app.time.ElapsedTime;
import app.util.LocationResult;
import app.util.ScanUtils;
import app.wifi.PeerInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import logging.EventLog;
import logging.Logger2;

/**
 * Turns located access points into a fix with accuracy, speed and bearing. The outlier filter
 * keeps buckets across calls, so results depend on the sequence of calls on one instance.
 */
public final class WpsLocationEngine {
  public static final int minGoodCfn =
      TunableConfig.getInt(20, /* min= */ 18, /* max= */ 49, "MinGoodCFn");
  public static final int cfnRangeCeiling =
      TunableConfig.getInt(100, /* min= */ 0, /* max= */ 450, "MinExtentHpe");
  public static final double log10MinRatio = Math.log10(18.0);
  public static final double log10MaxRatio = Math.log10(49.0);
  public final long maxElapsedTime =
      TunableConfig.getLong("MaxElapsedTime", /* def= */ 20000, /* min= */ 0, /* max= */ 300000);
  public final int minNapCount =
      TunableConfig.getInt(1, /* min= */ 1, /* max= */ 50, "WpsMinNAP");

  {
    // the value is read but not kept
    TunableConfig.getLong(
        "AltitudeReuseThreshold", /* def= */ 5 * 1000, /* min= */ 0, /* max= */ 60 * 1000);
  }

  // widens the time window in which history samples are collected for velocity and bearing
  public final long maxGapTime =
      TunableConfig.getLong("MaxGapTime", /* def= */ 20 * 1000, /* min= */ 0, /* max= */ 5 * 60000);
  public final double maxVirtualApDistance =
      TunableConfig.getDouble(
          "MaxVirtualAPDistance", /* def= */ 1000, /* min= */ 100.0, /* max= */ 10000);
  public final boolean virtualApCollapsingEnabled =
      TunableConfig.getBoolean("VirtualApCollapsingEnabled", "", /* def= */ true);
  // AP weighting related params
  public final int apWeightingFunctionRev =
      TunableConfig.getInt(3, /* min= */ 0, /* max= */ 99, "ApWeightingFuncRev");
  public final double apWeightingFactor =
      TunableConfig.getDouble("ApWeightingFactor", /* def= */ 20, /* min= */ 0.0, /* max= */ 99);
  public final boolean apBandWeightingEnabled =
      TunableConfig.getBoolean("ApBandWeightingEnabled", "", /* def= */ false);
  public final int minApRssi =
      TunableConfig.getInt(-95, /* min= */ -999, /* max= */ 0, "MinApRssi");
  public final Logger2 logger = new Logger2("WPS.API.WPSAlgorithm");

  public final OutlierFilter outlierFilter = new OutlierFilter();

  public final DeviceState deviceState;
  public final LocationHistoryStore historyStore;

  public WpsLocationEngine(DeviceState deviceState, LocationHistoryStore historyStore) {
    this.deviceState = deviceState;
    this.historyStore = historyStore;
  }

  /**
   * Returns null when both fixes have the same timestamp; otherwise distance over seconds, with
   * the sign set by differenceFrom.
   */
  public static Double speedBetween(LocationFix lastLocation, LocationFix currentLocation) {
    double timeDiffMs = lastLocation.timing.differenceFrom(currentLocation.timing);
    double timeDiffSeconds = timeDiffMs / 1000;
    return timeDiffSeconds == 0.0
        ? null
        : ScanUtils.distanceBetween(lastLocation, currentLocation) / timeDiffSeconds;
  }

  public static LocationFix filterHistoryLocation(
      LocationFix fix, long maxElapsedTime, ElapsedTime currentElapsedTime) {
    if (fix == null) {
      return null;
    }
    // Filter out low quality locations unless they were injected by the user.
    boolean ok =
        fix.getApCount() > 1
            || fix.getSatelliteCount() > 3
            || ("fused".equals(fix.provider) || "network".equals(fix.provider))
                && fix.getAccuracy() < 100
            || fix.isGpsProvider() && fix.getAccuracy() < 50
            || "user".equals(fix.provider);
    if (!ok) {
      return null;
    }
    // If the location is too old, we don't want to use it, as it isn't very helpful.
    if (currentElapsedTime.timestamp - fix.timing.timestamp > maxElapsedTime) {
      return null;
    }
    // The location was good enough and it is recent enough, so we can use it as a center
    return fix;
  }

  // given an array of located APs, we are going to use cluster analysis to decide
  // which APs to discard. The logic here is that we consider an AP as an outlier
  // if it is farther away from the rest of the APs then they are from one another.

  /* Estimates a location from the given located access points.
   *
   * @param accessPoints located access points; the list is filtered in place
   * @param currentElapsedTime the current time
   * @param oneShot selects the one-shot instead of the tracking AP filter radius
   * @param lowNapOk whether fewer than WpsMinNAP access points are allowed
   * @param scanOrderAp selects weighting function 2 instead of 1 when ApWeightingFuncRev is 3
   * @return WpsStatus indicating what happened and a LocationFix with the estimation
   */
  public final LocationResult estimateLocation(
      List<AccessPoint> accessPoints,
      ElapsedTime currentElapsedTime,
      boolean oneShot,
      boolean lowNapOk,
      boolean scanOrderAp) {
    // Runs first so the empty check below sees the collapsed list.
    if (virtualApCollapsingEnabled) {
      ApCollapser.collapseCorroboratedAps(accessPoints, maxVirtualApDistance);
    }
    if (accessPoints.isEmpty()) {
      logger.log(2, "no located aps to calculate location");
      return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
    }
    LocationFix largestCluster = null;

    // ----------- start of clustering ---------------

    // Clustering is used to get rid of some of the APs if needed. We get rid of a given AP if
    // it is far away from any of the other APs. Once we have a cluster center (the median of a
    // cluster or a location from history), we filter all APs by their distance from that center.
    if (accessPoints.isEmpty()) {
      logger.log(2, "no APs to cluster");
    } else {
      LocationFix latestFix = historyStore.fixes.latest();
      LocationFix historicalLocation =
          chooseCenter(latestFix, this.maxElapsedTime, currentElapsedTime);
      if (historicalLocation != null) {
        largestCluster = historicalLocation;
      } else {

        // we have a list of located aps and no history so we have to find a cluster
        if (accessPoints.size() >= 3) {
          // we have three or more points; we keep only the points that have another point
          // not too far away. we just use 'rough distance' to determine this for
          // performance sake, with a threshold of 0.05

          int incomingApSize = accessPoints.size();

          /* this is a naive O(N^2) implementation */
          int i = 0;
          // i only advances when AP i has a neighbour; after a removal the next AP has moved into
          // slot i. The rough distance is symmetric, so an AP with a close neighbour is never
          // removed and the result does not depend on list order.
          nextAp:
          while (i < accessPoints.size()) {
            AccessPoint ap1 = accessPoints.get(i);

            // keep this ap if any other ap is close to it
            for (int j = 0; j < accessPoints.size(); j++) {
              if (i != j) {
                AccessPoint ap2 = accessPoints.get(j);
                // use 'rough distance'
                double dist = Math.abs(ap1.getLatitude() - ap2.getLatitude());
                dist += Math.abs(ap1.getLongitude() - ap2.getLongitude());

                // The sum of absolute latitude and longitude differences is in degrees, so 0.05 is
                // a threshold in degrees, not meters.
                if (dist < 0.05) {
                  i++;
                  continue nextAp;
                }
              }
            }
            accessPoints.remove(i);
          }
          int remainingApSize = accessPoints.size();

          if (logger.isLoggable(2)) {
            if (remainingApSize < incomingApSize) {
              logger.log(
                  2,
                  "filtered %d of %d aps by rough distance",
                  incomingApSize - remainingApSize,
                  incomingApSize);
            }
          }
          // The removals change the caller's list; if one or no AP survives, largestCluster stays
          // null and the adaptive filter is skipped.
          if (remainingApSize <= 1) {
            // too few aps are left to form a cluster
            logger.log(2, "no cluster found (3 aps or more all far apart)");
          } else {

            // ok once we found a cluster, we take the median of the strongest APs found in the
            // cluster
            List<AccessPoint> strongAps = new ArrayList<>();
            for (AccessPoint strongAp : accessPoints) {
              if (strongAp.weight > 18) {
                strongAps.add(strongAp);
              }
            }

            // We don't have many strong aps, just go with the full list
            if (strongAps.size() < 3) {
              // With fewer than three APs whose weight exceeds 18, the median is taken over every
              // remaining AP.
              strongAps = accessPoints;
            }
            logger.log(2, "considering %d aps for median", strongAps.size());
            List<Double> latitudeValues = new ArrayList<>();
            List<Double> longitudeValues = new ArrayList<>();
            for (AccessPoint strongAp : strongAps) {
              latitudeValues.add(strongAp.getLatitude());
              longitudeValues.add(strongAp.getLongitude());
            }

            // Latitude and longitude medians are taken separately, so the center need not match
            // any single AP.
            LocationFix fixLocationSign = new LocationFix();
            fixLocationSign.setLatitude(ScanUtils.median(latitudeValues));
            fixLocationSign.setLongitude(ScanUtils.median(longitudeValues));
            fixLocationSign.timing = currentElapsedTime;
            largestCluster = fixLocationSign;

            logger.log(
                2,
                "using median in a cluster: %s",
                largestCluster);
          }
        } else if (accessPoints.size() == 2) {

          // if the two APs are far apart there's a decent chance they aren't from the same
          // cluster so we try to use the history like we do with single-ap clusters
          double clusterRadius =
              oneShot
                  ? TunableConfig.getDouble(
                      "OneShotAPFilterRadius", /* def= */ 225, /* min= */ 25, /* max= */ 1000)
                  : TunableConfig.getDouble(
                      "TrackingAPFilterRadius", /* def= */ 75, /* min= */ 25, /* max= */ 1000);
          // Two APs count as one cluster if closer than four filter radii, e.g. 300 m when
          // tracking with the default 75, or 900 m for one-shot with 225.
          if (ScanUtils.distanceBetween(accessPoints.get(0), accessPoints.get(1))
              < clusterRadius * 4) {
            logger.log(2, "found a 2-ap cluster");
            // bypass
          } else {
            historicalLocation =
                chooseCenter(latestFix, this.maxElapsedTime * 2, currentElapsedTime);
            if (historicalLocation != null) {
              largestCluster = historicalLocation;
              logger.log(2, "using history in a 2-ap cluster");
            } else {
              logger.log(
                      2, "no cluster found (2 aps far apart, no history)");
              // Clearing the list makes the call return the cannot-be-determined status once
              // clustering ends.
              accessPoints.clear();
            }
          }
        } else {
          // here we have a single ap so the only choice is to use our local history
          historicalLocation =
              chooseCenter(latestFix, this.maxElapsedTime * 2, currentElapsedTime);
          if (historicalLocation != null) {
            largestCluster = historicalLocation;
            logger.log(2, "using history in a 1-ap cluster");
          } else {
            // Without a center the single AP is passed on unfiltered.
            logger.log(2, "found a single ap cluster");
            // bypass
          }
        }
      }
    }
    // Here we are going to refine the list of access points returned by the
    // clustering code. The algorithm works by creating 'concentric' rings
    // starting from a minimum radius and doubling it on each
    // step. For each iteration step we test the number of APs found, and if we find
    // the required number of APs, we break from the loop.

    // eliminate all aps outside a given radius
    ArrayList<AccessPoint> refinedAps = new ArrayList<>();
    if (largestCluster != null) {
      // refine the aps by their distance from the cluster center
      int totalLoc = accessPoints.size();
      double aps_dist[] = new double[totalLoc];

      final boolean verboseDebug = DebugFlags.enabled && logger.isLoggable(2);

      // array of distances to the cluster center
      for (int i = 0; i < totalLoc; ++i) {
        aps_dist[i] = ScanUtils.distanceBetween(largestCluster, accessPoints.get(i));

        if (verboseDebug) {
          logger.log(
                  2,
                  "distance to %s: %.1fm",
                  accessPoints.get(i).scan,
                  aps_dist[i]);
        }
      }

      int clientAdaptiveDistanceMinNAPCount =
          TunableConfig.getInt(3, /* min= */ 1, /* max= */ 5, "AdaptiveDistanceMinNAP");
      // A median center carries the current time, so its age is zero; only a center from history
      // widens the rings.
      long clusterCenterAge = currentElapsedTime.timestamp - largestCluster.timing.timestamp;
      double distanceForAge =
          (double) clusterCenterAge
              / 1000
              * TunableConfig.getDouble(
                  "APFilterDistancePerSecond", /* def= */ 10.0, /* min= */ 1.0, /* max= */ 100.0);

      double initialAdaptiveThreshold =
          oneShot
              ? TunableConfig.getDouble(
                  "OneShotAPFilterRadius", /* def= */ 225, /* min= */ 25, /* max=*/ 1000)
              : TunableConfig.getDouble(
                  "TrackingAPFilterRadius", /* def= */ 75, /* min= */ 25, /* max= */ 1000);

      double lastThreshold = -1.0;
      double nextThreshold = -1.0;

      int currentIteration = 0;
      // Keep trying the adaptive distance filter until we get at least the minimum number of aps,
      // up to 3 iterations to limit worst case
      while (currentIteration < 3) {
        // The rings grow with the age of the center. With a tracking radius of 75, 10 m per second
        // and a center 5 s old, they are [0, 125), [125, 200) and [200, 350); APs beyond the third
        // ring are dropped.
        nextThreshold = initialAdaptiveThreshold + distanceForAge;
        if (verboseDebug) {
          logger.log(
              2,
              "adaptive distance filtering pass #1: %.1fm",
              nextThreshold);
        }
        for (int i = 0; i < aps_dist.length; i++) {
          // Each pass adds only the APs in the ring from the previous threshold up to the new one,
          // so no AP is added twice; the first lower bound of -1 admits an AP at distance 0.
          if (aps_dist[i] >= lastThreshold && aps_dist[i] < nextThreshold) {
            refinedAps.add(accessPoints.get(i));
          }
        }

        if (verboseDebug) {
          logger.log(2, "filtered %d aps", accessPoints.size() - refinedAps.size());
        }
        // Stop once AdaptiveDistanceMinNAP APs are collected or every AP has been taken; otherwise
        // the loop ends after three rings with whatever was found, possibly none.
        if (refinedAps.size() >= clientAdaptiveDistanceMinNAPCount
            || refinedAps.size() == totalLoc) {
          break;
        }
        // not enough aps in this ring, fold the search window into the next iteration
        initialAdaptiveThreshold *= 2;
        currentIteration++;
        lastThreshold = nextThreshold;
      }
      // This order decides which AP ScanUtils.first picks below to stamp the fix timing; without a
      // center the list keeps its incoming order.
      Collections.sort(refinedAps, PeerInfo.DEFAULT_CONFIG);
      if (logger.isLoggable(2)) {
        if (refinedAps.isEmpty()) {
          logger.log(2, "no cluster found");
        } else if (refinedAps.size() < accessPoints.size()) {
          logger.log(2,
              "filtered %d of %d aps by adaptive distance using %s"
                  + " as center",
              accessPoints.size() - refinedAps.size(), accessPoints.size(),
              largestCluster);
        } else {
          logger.log(
              2, "no aps were filtered by adaptive distance");
        }
      }
      accessPoints.clear();
      accessPoints.addAll(refinedAps);
    }
    // Some or all APs has been removed during the above clustering
    if (accessPoints.isEmpty()) {
      logger.log(2, "all aps removed during clustering");
      return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
    }

    // Unless a low NAP location is allowed, we need at least minNapCount APs
    // to compute a decent position.
    if (!lowNapOk && accessPoints.size() < minNapCount) {
      if (logger.isLoggable(2)) {
        logger.log(
                2,
                "too few located aps (%d out of needed %d)",
                accessPoints.size(), minNapCount);
      }
      return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
    } else if (lowNapOk) {
      logger.log(2, "low NAP location is allowed (corroborated)");
    }

    // -----------------------------------------------------------------
    // -----------------------------------------------------------------
    // begin weighted location calculation ------------------------------------

    // we also need to know the maximum RSSI for the final calculation
    // Having a minimum rssi ensures a minimum weight
    int maxRssi = minApRssi;
    List<Double> latitudeValues = new ArrayList<>();
    List<Double> longitudeValues = new ArrayList<>();
    List<Double> weightValues = new ArrayList<>();
    for (AccessPoint ap : accessPoints) {
      int rssi = ap.quality;
      if (rssi > maxRssi) {
        maxRssi = rssi;
      }
    }
    // compute the weight of every AP for the weighted mean
    double rssiWeight;
    for (AccessPoint ap : accessPoints) {
      latitudeValues.add(ap.getLatitude());
      longitudeValues.add(ap.getLongitude());
      double noiseFloor = ap.rssi;
      int weightingRev = apWeightingFunctionRev;
      // Revision 3 has no function of its own; it maps to 2 or 1 on each call by scanOrderAp.
      if (weightingRev == 3) {
        // revision 3 picks function 2 for scan ordered APs and function 1 otherwise
        weightingRev = scanOrderAp ? 2 : 1;
      }
      switch (weightingRev) {
        case 1:
          // CFn weight on a logarithmic scale between 18 and 49
          double weight = 1.0;
          int cfn = ap.weight;
          if (cfn < 49) {
            weight = 0.005;
            if (cfn > 18) {
              // Logarithmic scale
              double x = (Math.log10(cfn) - log10MinRatio) / (log10MaxRatio - log10MinRatio);
              weight = x * 0.995 + 0.005;
            }
          }
          // Also take into account how strong the AP is
          rssiWeight = weight * Math.pow(10.0, ap.quality / 10.0) / noiseFloor;
          break;
        case 2:
          // AP weight based on the distance of its RSSI from the max RSSI
          double x = Math.abs((double) Math.max(minApRssi, ap.quality) - maxRssi);
          double maxShiftFactor = Math.abs(minApRssi - maxRssi);
          if (maxShiftFactor > 0) {
            x = x / maxShiftFactor; // normalize to 0..1
          } else {
            // maxShiftFactor is zero only when no AP is stronger than minApRssi; every AP then
            // gets 1 / factor² before the noise floor division.
            x = 1.0;
          }
          double shiftedVal = (apWeightingFactor - 1.0) * x + 1.0;
          rssiWeight = 1 / (shiftedVal * shiftedVal) / noiseFloor;
          break;
        default:
          // ApWeightingFuncRev accepts 0 to 99, so any value other than 1, 2 or 3 throws here.
          throw new IllegalArgumentException("Invalid ApWeightingFuncRev");
      }

      if (apBandWeightingEnabled) {
        // make higher-frequency APs weight more than lower-frequency ones.
        double freqBand = ScanUtils.frequencyBand(ap.frequency);
        // 5 band APs count double and 6 band APs two and a half times; all others keep their
        // weight.
        float bandMultiplier = freqBand == 5.0f ? 2.0f : freqBand == 6.0f ? 2.5f : 1.0f;
        rssiWeight *= bandMultiplier;
      }
      weightValues.add(rssiWeight);
    }
    if (DebugFlags.enabled && logger.isLoggable(2)) {
      logger.log(2, "maxRssi: %d", maxRssi);
      logger.log(2, "final aps for positioning:");
      for (int i = 0; i < accessPoints.size(); i++) {
        logger.log(
            2,
            "W=%f for %s",
            weightValues.get(i),
            accessPoints.get(i));
      }
    }
    final LocationFix finalFix = new LocationFix();
    finalFix.setLatitude(ScanUtils.weightedMean(latitudeValues, weightValues));
    finalFix.setLongitude(ScanUtils.weightedMean(longitudeValues, weightValues));
    finalFix.setApCount(accessPoints.size());

    AccessPoint anchorAp = ScanUtils.first(accessPoints);
    finalFix.timing = anchorAp.location;
    finalFix.provider = "skyhook_wps";
    // calculating accuracy from the strongest AP, the lowest rssi of the good CFn APs,
    // the largest channel value and the spread of the APs around the fix
    double pd = 0;
    double bn = 0.5;
    // tfd starts at cfnRangeCeiling and can only rise to a larger AP channel value, so it is never
    // below that setting.
    int tfd = cfnRangeCeiling;
    int maxAp = -255;
    for (AccessPoint ap : accessPoints) {
      if (ap.quality > maxAp) {
        maxAp = ap.quality;
      }
      if (ap.rssi < bn && ap.weight >= minGoodCfn) {
        bn = ap.rssi;
      }
      if (ap.channel > tfd) {
        tfd = ap.channel;
      }

      final double latitude = ap.getLatitude() - finalFix.getLatitude();
      final double longitude = ap.getLongitude() - finalFix.getLongitude();
      double squaredLatDistance = Math.pow(latitude, 2);
      double squaredLongDistance = Math.pow(longitude, 2);
      pd += squaredLongDistance + squaredLatDistance;
    }
    // AP Propagation Distance
    double rd = Math.pow(10, -maxAp / 20.0);
    // Composite Floor Coefficient
    double vd = ((bn - (1.0 / 6.0)));
    vd = 3 * vd;
    vd = Math.pow(10, vd);

    final long napCount = accessPoints.size();
    final boolean isDebugLogging =
        DebugFlags.enabled && logger.isLoggable(2);
    if (isDebugLogging) {
      logger.log(
              2,
              "N=%.0f, propagationDistance=%f, cfcExp=%f",
              (double) napCount,
              rd,
              vd);
    }
    double sigma = 0;
    if (napCount > 2) {
      sigma = Math.sqrt(pd / napCount);
      if (isDebugLogging) {
        logger.log(2, "AP spread sigma: %f", sigma);
      }
    }
    double hz = 0;
    if (napCount > 2) {
      // sigma is the root mean square offset of the APs from the fix in degrees, not meters; a
      // sigma of 0.001 adds about 30 to hz.
      hz = -5.0 + 0.00067 * rd + 3.63 * vd + 0.0064 * tfd + 30035.0 * sigma;
    } else if (napCount == 2) {
      double seperationDistance =
          ScanUtils.distanceBetween(accessPoints.get(0), accessPoints.get(1));
      if (isDebugLogging) {
        logger.log(2, "2-AP cluster distance: %.1fm" , seperationDistance);
      }
      hz = -2.3 + 0.00034 * rd + 4.3 * vd + 0.234 * seperationDistance;
    } else {
      hz = 8.2 + 0.00034 * rd + 4.3 * vd + 0.035 * tfd;
    }

    // The upper bound is the larger of MinHPE and MaxHPE, so the range never inverts; with the
    // defaults hz ends between 10 and 225 before rounding.
    hz =
        ScanUtils.clamp(
            hz,
            TunableConfig.getDouble("MinHPE", /* def= */ 10.0, /* min= */ 1.0, /* max= */ 1000),
            Math.max(
                TunableConfig.getDouble("MinHPE", /* def= */ 10.0, /* min= */ 1.0, /* max= */ 1000),
                TunableConfig.getDouble("MaxHPE", /* def= */ 225.0, /* min= */ 1.0, /* max= */ 1000)));
    finalFix.setAccuracy((int) Math.round(hz));

    Double velocity = null;
    int minVelocitySamples =
        TunableConfig.getInt(3, /* min= */ 2, /* max= */ 60, "MinVelocitySamples");
    // Taking the larger value keeps the maximum from falling below the minimum, so collectSamples
    // can still succeed.
    int maxVelocitySamples =
        Math.max(TunableConfig.getInt(3, /* min= */ 2, /* max= */ 60, "MinVelocitySamples"),
                 TunableConfig.getInt(/* def= */ 5, /* min= */ 2, /* max= */ 60,
                                      "MaxVelocitySamples"));
    ArrayList<LocationFix> velocitySamples = new ArrayList<>(maxVelocitySamples);
    // add the final location
    velocitySamples.add(finalFix);
    // With the defaults this needs at least 3 samples including the new fix, the oldest at least
    // 2000 ms old, taken from the last 20000 + 5000 = 25000 ms.
    if (collectSamples(
        minVelocitySamples,
        maxVelocitySamples,
        (minVelocitySamples - 1) * 1000,
        maxGapTime + maxVelocitySamples * 1000,
        finalFix.timing,
        velocitySamples)) {
      List<Double> speedVector = new ArrayList<>(velocitySamples.size());
      // The bounds are km/h turned into m/s; the default 150 km/h is about 41.7 m/s.
      double maxVelocity =
          TunableConfig.getDouble("MaxVelocity", /* def= */ 150.0 * 1000 / (60 * 60),
              /* min= */ 100.0 * 1000 / (60 * 60),
              /* max= */ 500.0 * 1000 / (60 * 60));
      for (int i = 0; i < velocitySamples.size() - 1; ++i) {
        LocationFix oldFix = velocitySamples.get(i);
        LocationFix newFix = velocitySamples.get(i + 1);
        // A pair with no time difference yields null and is left out of the median.
        velocity = speedBetween(oldFix, newFix);
        if (velocity != null) {
          // Do not allow to exceed an extreme max velocity.
          if (ScanUtils.doubleOrder.compare(velocity, maxVelocity) >= 0) {
            velocity = maxVelocity;
          }
          speedVector.add(velocity);
        }
      }
      if (!speedVector.isEmpty()) {
        // Smooth the velocity samples with a median filter.
        double turboFactor =
            TunableConfig.getDouble(
                "VelocityNormalizationFactor", /* def= */ 1.8, /* min= */ 0.5, /* max= */ 3.0);
        double centralVelocity = ScanUtils.median(speedVector);
        double endPointVelocity = speedBetween(
            velocitySamples.get(0),
            velocitySamples.get(velocitySamples.size() - 1));
        // The median of pair speeds and the speed across the whole sample span are averaged, then
        // divided by VelocityNormalizationFactor (default 1.8) and capped again at maxVelocity.
        double scaledVelocity = (centralVelocity + endPointVelocity) / 2.0;
        velocity = Math.min(scaledVelocity / turboFactor, maxVelocity);
      }
    } else {
      velocity = null;
    }
    if (velocity != null) {
      finalFix.speed = velocity;
    }

    Double bearing = null;
    int minBearingSamples =
        TunableConfig.getInt(3, /* min= */ 2, /* max= */ 60, "MinBearingSamples");
    int maxBearingSamples =
        Math.max(TunableConfig.getInt(3, /* min= */ 2, /* max= */ 60, "MinBearingSamples"),
                 TunableConfig.getInt(/* def= */ 21, /* min= */ 2, /* max= */ 60,
                                      "MaxBearingSamples"));
    // the final location itself is not part of the bearing samples
    ArrayList<LocationFix> bearingSamples = new ArrayList<>(maxBearingSamples);
    // With the defaults this needs at least 3 history fixes, the oldest at least 2000 ms old, from
    // the last 20000 + 21000 = 41000 ms; the new fix is not among them.
    if (collectSamples(minBearingSamples, maxBearingSamples,
        (minBearingSamples - 1) * 1000,
        maxGapTime + maxBearingSamples * 1000, finalFix.timing, bearingSamples)) {
      boolean finalIsStopped =
          !(deviceState.isMoving() && !deviceState.isStill());
      boolean hasNoSpeed = false;
      // Indexing up to minBearingSamples stays in range because collectSamples only returns true
      // with at least that many fixes.
      for (int i = 0; i < minBearingSamples; i++) {
        LocationFix fix = bearingSamples.get(i);
        if (!fix.hasSpeed() || fix.hasSpeed() && fix.getSpeed() == 0.0) {
          hasNoSpeed = true;
          break;
        }
      }
      // When stopped or a recent fix lacks speed, the last reported bearing is reused; if it has
      // none, no bearing is set.
      if (finalIsStopped || hasNoSpeed) {
        // Try to use the bearings previously calculated if the user's not moving.
        LocationFix historicalFix =
            historyStore.reportedFixes.latest();
        if (historicalFix != null && historicalFix.hasBearing()) {
          bearing = historicalFix.getBearing();
        }
      } else {
        List<Double> bearingVector = new ArrayList<>(bearingSamples.size());
        for (int i = 0; i < bearingSamples.size(); i++) {
          Position onePosition = bearingSamples.get(i);
          Position nextSamplePosition = finalFix;
          // Each angle is the initial bearing from a history sample toward the new fix, in degrees
          // from atan2.
          double lat1 = nextSamplePosition.getLatitude();
          double lon1 = nextSamplePosition.getLongitude();
          double lat2 = onePosition.getLatitude();
          double lon2 = onePosition.getLongitude();
          double rLat1 = lat1 * Double.parseDouble("0.017453292519943295");
          double rLat2 = lat2 * Double.parseDouble("0.017453292519943295");
          double rLon1 = lon1 * Double.parseDouble("0.017453292519943295");
          double rLon2 = lon2 * Double.parseDouble("0.017453292519943295");

          double y = Math.sin(rLon1 - rLon2) * Math.cos(rLat1);
          double x = Math.sin(rLat1) * Math.cos(rLat2)
              - Math.cos(rLon1 - rLon2) * (Math.cos(rLat1) * Math.sin(rLat2));
          Double angle = null;
          // A sample at the same position as the new fix has no direction, so it is skipped rather
          // than recorded as 0.
          if (!(y == 0 && x == 0)) {
            angle = Math.atan2(y, x) * (180.0 / Math.PI);
          }
          if (angle != null) {
            bearingVector.add(angle);
          }
        }

        if (!bearingVector.isEmpty()) {
          boolean absolute = false;
          bearing = null;

          ScanUtils.normalizeBearings(bearingVector, absolute);

          // Convert to radians.
          for (int i = 0; i < bearingVector.size(); ++i) {
            bearingVector.set(i,
                bearingVector.get(i) * (Math.PI / 180.0));
          }

          double sigma2 = ScanUtils.angularSpread(bearingVector);
          // A wider angular spread shrinks the median to the first 2, 3 or 5 bearings, the newest
          // ones given the collectSamples order; otherwise up to 21 are used.
          double sampleFactor = 21;

          if (sigma2 > 2.8) {
            sampleFactor = 2;
          } else if (sigma2 > 2.5) {
            sampleFactor = 3;
          } else if (sigma2 > 2.3) {
            sampleFactor = 5;
          }

          double median =
              ScanUtils.median(bearingVector.subList(0,
                  Math.min((int) sampleFactor, bearingVector.size())));

          // convert the median to degrees for ScanUtils#normalizeBearing
          median *= 180.0 / Math.PI;

          bearing = ScanUtils.normalizeBearing(median, absolute);
        }
      }
    } else {
      bearing = null;
    }
    if (bearing != null) {
      finalFix.bearing = bearing;
    }

    // cellCount is copied only when the center carries one; a median center is a new LocationFix.
    if (largestCluster != null && largestCluster.cellCount != null) {
      finalFix.setCellCount(largestCluster.getCellCount());
    }

    if (EventLog.isEnabled()) {
      EventLog.write(JsonUtils.toJson(finalFix, "skyhook_local_raw"));
    }
    if (logger.isLoggable(2)) {
      logger.log(2,
          "raw WPS location: " + finalFix);
    }

    List<Scan> finalScans = new ArrayList<>(accessPoints.size());
    for (AccessPoint ap : accessPoints) {
      finalScans.add(ap.scan);
    }

    // outlier filtering with a current and a future bucket of locations
    OutlierFilter filter = this.outlierFilter;
    Logger2 filterLogger = filter.logger;
    if (!filter.enabled) {
      filterLogger.log(2, "outlier filter is disabled");
    } else {
      if (filterLogger.isLoggable(2)) {
        filterLogger.log(2, "new location: %s (%d APs)", finalFix, finalScans.size());
        LocationBucket current = filter.current;
        String currentId = current == null ? "N/A" : "#" + current.id;
        LocationBucket future = filter.future;
        filterLogger.log(
            2, "current: %s, future: %s", currentId, future != null ? "#" + future.id : "N/A");
      }
      // The first location opens the current bucket and is reported; nextBucketId gives each new
      // bucket its own id.
      if (filter.current == null) {
        filterLogger.log(2, "creating current bucket: %d", filter.nextBucketId);
        (filter.current = new LocationBucket(filter.nextBucketId++)).add(finalFix, finalScans);
      } else {
        filter.current.prune(finalFix.timing);
        if (filter.current.contains(finalFix)) {
          filterLogger.log(2, "new location falls in the current bucket - reporting as is");
          filter.current.add(finalFix, finalScans);
          filter.future = null;
        } else if (filter.current.isConfident()) {
          boolean inFutureBucket = false;
          if (filter.future != null) {
            filter.future.prune(finalFix.timing);
            if (filter.future.contains(finalFix)) {
              inFutureBucket = true;
              filterLogger.log(2, "location falls in the future bucket");
              filter.future.add(finalFix, finalScans);
              if (filter.future.isConfident()) {
                filterLogger.log(2, "built up confidence in the future");
                filterLogger.log(2, "discarding current and reporting");
                filter.current = filter.future;
                return new LocationResult(WpsStatus.WPS_OK, finalFix);
              }
              filterLogger.log(2, "not confident enough in the future yet - not reporting");
            } else {
              filterLogger.log(2, "new location discards the future");
              filter.future = null;
            }
          }
          if (!inFutureBucket) {
            filterLogger.log(2, "new location is an outlier - not reporting");
            filterLogger.log(2, "creating future bucket: %d", filter.nextBucketId);
            (filter.future = new LocationBucket(filter.nextBucketId++)).add(finalFix, finalScans);
          }
          logger.log(
                  4,
                  "not returning WPS location because it is an outlier");
          return new LocationResult(WpsStatus.WPS_ERROR_LOCATION_CANNOT_BE_DETERMINED, null);
        } else {
          filterLogger.log(2, "no confidence in the current bucket - reporting as is");
          filter.future = null;
        }
      }
    }
    return new LocationResult(WpsStatus.WPS_OK, finalFix);
  }

  // Collect history locations within elapsedTime of currentElapsedTime, up to maxIndex in total,
  // and require at least minIndex of them with the oldest at least fromTime old.
  public final boolean collectSamples(
      int minIndex, int maxIndex, long fromTime, long elapsedTime,
      ElapsedTime currentElapsedTime, ArrayList<LocationFix> selectedFixes) {
    // selectedFixes may already hold entries, such as the new fix for velocity, and they count
    // toward both maxIndex and minIndex.
    for (LocationFix pastFix : historyStore.fixes.recent(elapsedTime, currentElapsedTime)) {
      if (selectedFixes.size() == maxIndex) {
        break;
      }
      selectedFixes.add(pastFix);
    }

    if (selectedFixes.size() < minIndex) {
      if (logger.isLoggable(2)) {
        logger.log(
                2,
                "not enough samples (%d vs %d)",
                selectedFixes.size(), minIndex);
      }
      return false;
    }
    // The last collected fix is taken as the oldest, which holds only if recent() yields fixes
    // newest first.
    LocationFix oldestSample = selectedFixes.get(selectedFixes.size() - 1);
    // Ensure the oldest sample is at least fromTime old
    long sampleAge =
        currentElapsedTime.timestamp - oldestSample.timing.timestamp;
    if (sampleAge < fromTime) {
      if (logger.isLoggable(2)) {
        logger.log(
                2,
                "the age of samples is too small (%d vs %d)",
                sampleAge, fromTime);
      }
      return false;
    }
    return true;
  }

  /**
   * Returns the latest local fix if it passes filterHistoryLocation with the given age limit,
   * otherwise null.
   */
  public final LocationFix chooseCenter(
      LocationFix lastLocation, long elapsedTime, ElapsedTime currentElapsedTime) {
    LocationFix now = filterHistoryLocation(lastLocation, elapsedTime, currentElapsedTime);
    // noinspection ConstantValue
    LocationFix remote = filterHistoryLocation(null, elapsedTime, currentElapsedTime);
    if (remote != null && "user".equals(remote.provider)) {
      logger.log(2, "using location injected by user as center");
      return remote;
    }
    if (now != null) {
      logger.log(2, "using local history as center");
      return now;
    }
    if (remote != null && remote.isNetworkProvider()) {
      logger.log(2, "using remote as center");
      return remote;
    }
    return null;
  }
}
