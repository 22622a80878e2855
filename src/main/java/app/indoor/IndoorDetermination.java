package app.indoor;

import app.location.TunableConfig;
import logging.Logger2;
import app.util.ScanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class IndoorDetermination {
  public static final boolean bandWeightingEnabled = TunableConfig.getBoolean(
    "IndoorBandWeightingEnabled", "", true);

  public static final boolean beaconConfWeightingEnabled = TunableConfig.getBoolean(
    "IndoorBeaconConfWeightingEnabled", "", true);

  public static final float[] defaultBands = new float[] { 0.0f };
  public static final Logger2 log = new Logger2("WPS.API.IndoorDetermination");

  /**
   * Select the most likely locale out of a collection of observations on possible locales.
   *
   * Algorithm:
   * 1) group the observations by locale and band
   * 2) per group, count the observations and compute their confidence-weighted average
   *    signal strength
   * 3) per band, score each locale by the average of its observation count normalized by the
   *    largest count and its signal strength normalized by the strongest one
   * 4) combine the band scores with weights (5: 2.0, 6: 2.5, others: 1.0)
   * 5) pick the locale with the largest combined score; its lead over the second highest
   *    score sets the confidence of the result.
   *
   * Parameters specify when the passed observations are used:
   *   minObs = minimum number of observations in a band when there are several locales
   *   minObsSingleLocale = same in case there is only one locale
   *   maxLocales = maximum number of locales to determine from
   */
  public static LocaleEstimate determineLocale(
      String id,
      LocaleThresholds parameters,
      HashMap<Long, List<Observation>> localesAndObservations,
      LocaleType localeType) {
    String traceId = String.format("%s:%s", id, localeType);
    // With no groups there is nothing to score.
    if (localesAndObservations.isEmpty()) {
      log.log(2, "{%s} no beacon groups to determine indoor", traceId);
      return null;
    } else if (log.isLoggable(2)) {
      log.log(2, "{%s} determining indoor for %d beacon groups", traceId,
          localesAndObservations.size());
      log.log(2, "{%s} minObs=%d, minObsSingleLocale=%d, maxLocales=%d",
          traceId, parameters.minObs, parameters.minObsSingleLocale, parameters.maxLocales);
    }

    int localesIterated = localesAndObservations.size();
    // More groups than maxLocales gives no estimate at all, rather than one from a subset.
    if (localesIterated > parameters.maxLocales) {
      log.log(4, "{%s} too many indoor locales (beacon groups): %d", traceId, localesIterated);
      return null;
    }
    // A lone locale can use a different observation threshold than a contest among several.
    int minObs = localesIterated > 1 ? parameters.minObs : parameters.minObsSingleLocale;

    // Each entry is the band and its normalized score pair ([0, 1])
    HashMap<Long, List<BandMetric>> normalizedSsAndProportionOfObsByLocale =
        new HashMap<>();

    // With weighting off, the only band is 0, which matches every observation, so everything is
    // scored in one pass.
    float[] bands = bandWeightingEnabled ? ScanUtils.bands : defaultBands;
    for (float band : bands) {
      HashMap<Long, ObservationSummary> localesAndObservationSummary = new HashMap<>();
      // Determine the average signal strength and number of observations per
      // locale per band.
      float maxSs = 0;
      int maxObs = 0;
      for (Long locale : localesAndObservations.keySet()) {
        List<Observation> beaconObservations = localesAndObservations.get(locale);
        float ssSum = 0;
        float ss = 0;
        int obs = 0;
        for (Observation observation : beaconObservations) {
          if (band == 0.0f || observation.pathLossExp() == band) {
            float confidence;
            if (!beaconConfWeightingEnabled) {
              confidence = 1.0f;
            } else {
              switch (localeType) {
                case VENUE:
                  confidence = observation.score();
                  break;
                case FLOOR:
                  confidence = observation.floorScore();
                  break;
                default:
                  // This is only reached if LocaleType gains a value that is not handled here.
                  throw new IllegalArgumentException("Unknown locale type: " + localeType);
              }
            }
            // ssSum is the sum of the weights, not of the signal strengths.
            ssSum += confidence;
            ss += observation.signalStrength() * confidence;
            // The count includes observations whose weight is 0.
            obs++;
          }
        }

        // A zero weight sum would divide by zero below. Such a locale gets no summary and no score
        // in this band.
        if (ssSum <= 0.0f) {
          // No weighted observations of this locale in this band
          continue;
        }
        // For example, ss 0.8 at weight 0.5 and ss 0.4 at weight 1.0 give (0.4 + 0.4) / 1.5, about
        // 0.53.
        ss /= ssSum;

        // save maximum signal strength and number of observations in this band
        // to normalize signal strength and observations across locales
        if (ss > maxSs) {
          maxSs = ss;
        }
        if (obs > maxObs) {
          maxObs = obs;
        }
        localesAndObservationSummary.put(locale, new ObservationSummary(obs, ss));
      }

      HashMap<Long, Float> estimatesOfBand = new HashMap<>();
      // minObs is compared with the largest count. Once any locale reaches it, every locale in the
      // band is scored.
      if (maxObs < minObs || maxSs <= 0.0f) {
        // too few observations or no signal: no estimates for this band
        estimatesOfBand = new HashMap<>();
      } else {
        for (Long locale : localesAndObservationSummary.keySet()) {
          ObservationSummary obs = localesAndObservationSummary.get(locale);
          // Each half lies in (0, 1]. For example, 3 of maxObs 4 and ss 0.5 of maxSs 0.8 give
          // 0.375 + 0.3125 = 0.6875.
          estimatesOfBand.put(
              locale,
              0.5f * ((float)obs.observations) / ((float)maxObs) +
              0.5f * obs.signalStrength / maxSs);
        }
      }

      // Add to collection of all bands
      for (Long locale : estimatesOfBand.keySet()) {
        float metric = estimatesOfBand.get(locale);
        List<BandMetric> collectedBands = normalizedSsAndProportionOfObsByLocale.get(locale);
        if (collectedBands == null) {
          collectedBands = new ArrayList<>();
          normalizedSsAndProportionOfObsByLocale.put(locale, collectedBands);
        }
        collectedBands.add(new BandMetric(band, metric));
      }
    }

    // Combine bands with weighting
    HashMap<Long, Float> avgNormalizedFractionAndSsByAccessPoint = new HashMap<>();
    for (Long locale : normalizedSsAndProportionOfObsByLocale.keySet()) {
      List<BandMetric> fractionAndSsBandList = normalizedSsAndProportionOfObsByLocale.get(locale);
      float metricSum = 0.0f;
      float totalWeight = 0.0f;
      for (BandMetric band : fractionAndSsBandList) {
        float bandLabel = band.band;
        // For example, band 5 at 0.8 and band 6 at 0.6 give (1.6 + 1.5) / 4.5, about 0.69.
        float weight = bandLabel == 5.0f ? 2.0f :
            bandLabel == 6.0f ? 2.5f :
            1.0f;
        metricSum += band.metric * weight;
        totalWeight += weight;
      }
      // A locale appears here only with at least one band, so the weight is always positive.
      if (totalWeight > 0.0f) {
        avgNormalizedFractionAndSsByAccessPoint.put(locale, metricSum / totalWeight);
      }
    }

    // Select the locale with the highest combined score
    float secondHighestCombinedScore = 0.0f;
    float highestCombinedScore = 0.0f;
    Long selectedLocale = null;
    for (Long accessPoint : avgNormalizedFractionAndSsByAccessPoint.keySet()) {
      float combinedScore = avgNormalizedFractionAndSsByAccessPoint.get(accessPoint);
      // Because the comparison is strict and starts at 0, a score of 0 is never selected and ties
      // keep the first locale seen.
      if (combinedScore > highestCombinedScore) {
        secondHighestCombinedScore = highestCombinedScore;
        highestCombinedScore = combinedScore;
        selectedLocale = accessPoint;
        log.log(2, "{%s} detected locale: #%d (lead=%.2f)",
            traceId, selectedLocale, highestCombinedScore - secondHighestCombinedScore);
      } else if (combinedScore > secondHighestCombinedScore) {
        secondHighestCombinedScore = combinedScore;
      }
    }

    if (selectedLocale == null) {
      log.log(2, "{%s} failed to determine indoor environment", traceId);
      return null;
    }

    // A lead of at least 0.5 gives 0.90, at least 0.2 gives 0.68, and anything smaller gives 0.50.
    float confidenceLevel = (highestCombinedScore - secondHighestCombinedScore) >= 0.5f?
        0.90f :
        (highestCombinedScore - secondHighestCombinedScore) >= 0.2f ?
        0.68f :
        0.50f;

    log.log(2, "{%s} determined indoor environment: #%d @%.2f (lead=%.2f)",
        traceId, selectedLocale, confidenceLevel, highestCombinedScore - secondHighestCombinedScore);
    return new LocaleEstimate(selectedLocale, confidenceLevel);
  }
}
