/*
 * Holds one locale's observation count and its confidence-weighted average signal strength within
 * one band, which determineLocale normalizes against that band's maxima.
 */
package app.indoor;

import java.util.Locale;

public final class ObservationSummary {
  public final int observations;
  public final float signalStrength;

  public ObservationSummary(int observations,
                     float signalStrength) {
    this.observations = observations;
    this.signalStrength = signalStrength;
  }

  @Override
  public final String toString() {
    return String.format(
        Locale.ROOT,
        "[obs=%d,ss=%.1f]",
        observations,
        signalStrength);
  }
}
