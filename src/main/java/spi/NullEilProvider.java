/*
 * Single shared instance, built in the static initializer, whose only state is a logger named
 * WPS.SPI.NullEilAlgorithm.
 */
package spi;

import logging.Logger2;

public final class NullEilProvider
{
   public static final NullEilProvider instance;

   public final Logger2 algorithm;

   static
   {
      instance = new NullEilProvider();
   }

   public NullEilProvider() { algorithm = new Logger2("WPS.SPI.NullEilAlgorithm"); }
}
