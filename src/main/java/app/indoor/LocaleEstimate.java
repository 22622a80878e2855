/*
 * Holds a chosen locale and its confidence. determineLocale builds it with a Long locale id, while
 * the list constructor stores the first Distribution with confidence -1. The Estimate methods cast
 * the locale to Distribution, so they work only for that second form.
 */
package app.indoor;

import diagnostics.ConstantReading;
import diagnostics.Reading;
import diagnostics.ScaledReading;
import distribution.Distribution;
import estimate.Estimate;

import java.util.List;

public final class LocaleEstimate implements Estimate {

  public final Object locale;
  public float confidence;

  public LocaleEstimate(Object locale, float confidence) {
    this.locale = locale;
    this.confidence = confidence;
  }

  public LocaleEstimate(List<Distribution> distributions) {
    this.confidence = -1.0f;
    this.locale = distributions.get(0);
  }

  @Override
  public final boolean updateConfidence(float newConfidence) {
    // Returns true when the value was already equal and false when it was changed.
    boolean confidenceUnchanged = this.confidence == newConfidence;
    if (!confidenceUnchanged) {
      this.confidence = newConfidence;
    }
    return confidenceUnchanged;
  }

  @Override
  public final boolean isFiltered(float currentLevel) {
    // The level argument is ignored; the result depends only on whether the distribution is
    // complete.
    return !((Distribution) locale).isComplete();
  }

  @Override
  public final Distribution getDistribution() {
    return (Distribution) locale;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  public final Reading decorate(Reading value) {
    // Constant readings pass through unchanged; any other reading is scaled by the current
    // confidence.
    return value instanceof ConstantReading ?
        value :
        new ScaledReading(confidence, value);
  }

  @Override
  public final float getMinimum() {
    return ((Distribution) locale).getMinimum();
  }

  @Override
  public final float getMaximum() {
    return ((Distribution) locale).getMaximum();
  }
}
