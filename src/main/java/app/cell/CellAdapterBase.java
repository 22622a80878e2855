package app.cell;


import android.os.Build;

import java.util.List;

import platform.Context2;

/**
 * The contract every cell adapter implements.
 */
public abstract class CellAdapterBase extends app.util.CellAdapterBase {
   /**
    * The adapter for this Android version: the CellInfo one from Android 7, the API 17 one before
    * it. Throws CellException when the device has no telephony service.
    */
   public static CellAdapterBase create(Context2 context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return new NougatCellAdapter(context);
      }
      return new JbMr1CellAdapter(context);
   }

   public abstract void requestCellUpdate();

   public abstract void setEnabled(boolean enabled);

   public abstract boolean requestLocationUpdate();

   public abstract boolean hasListener();

   public abstract void fillCells(List<CellSample> result);
}
