/*
 * Holds two shared Logger2 instances, each created once from a fixed name string and exposed as a
 * public constant.
 */
package app.radio;

import logging.Logger2;

public abstract class AlgorithmKeys {

  public static final Logger2 frequencyPathLossAdjustment =
      new Logger2("WPS.API.FrequencyPathLossAdjustmentAlgorithm");

  public static final Logger2 rssiClipping = new Logger2("WPS.API.RssiClippingAlgorithm");
}
