package spi;

import logging.Logger;

public final class NullEilProvider
{
   /**
    * Created once when the class loads; the public constructor still allows further instances.
    */
   public static final NullEilProvider instance;

   public final Logger algorithm;

   static
   {
      instance = new NullEilProvider();
   }

   public NullEilProvider() { algorithm = new Logger("WPS.SPI.NullEilAlgorithm"); }
}
