/*
 * Builds a static int table sized by WifiUtils.copyCodes(2) and sets entry 1 to 1 and entry 0 to 2
 * when the class loads.
 */
package app.cell;

import app.wifi.WifiUtils;

public abstract class NetworkTypeMap {
   public static final int[] signalTypeMap = new int[WifiUtils.copyCodes(2).length];

   static {
      try {
         signalTypeMap[1] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         signalTypeMap[0] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}
