/*
 * Holds one band value and the normalized score a locale earned in it, as collected by
 * IndoorDetermination.determineLocale.
 */
package app.indoor;

import java.util.Locale;

public final class BandMetric {
  public final float band;
  public final float metric;

  public BandMetric(float band, float metric) {
    this.band = band;
    this.metric = metric;
  }

  @Override
  public final String toString() {
    return String.format(
        Locale.ROOT,
        "[band=%.1f,metric=%.1f]",
        band,
        metric);
  }
}
