package app.radio;

import logging.Logger;

/**
 * Only shared constants. Each logger is created once at class initialisation.
 */
public abstract class AlgorithmKeys {

  public static final Logger frequencyPathLossAdjustment =
      new Logger("WPS.API.FrequencyPathLossAdjustmentAlgorithm");

  public static final Logger rssiClipping = new Logger("WPS.API.RssiClippingAlgorithm");
}
