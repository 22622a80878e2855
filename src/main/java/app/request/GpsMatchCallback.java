/*
 * Receives each observation-to-fix pairing from ScanSnapshot.matchObservations, and its kind picks
 * what to do with it. Kind 0 appends timing, satellite, error and altitude figures to a
 * GpsSampleStats target. Every other kind flags the matched fix's position in a boolean[] target.
 * The target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.request;

import app.location.LocationFix;
import app.location.TunableConfig;

import app.time.Ranked;

import callback.ObservationCallback;

import java.util.ArrayList;

public final class GpsMatchCallback extends ObservationCallback
{
   /**
    * Selects the branch in onMatch: 0 for statistics, any other value for marking fixes.
    */
   private final int kind;

   /**
    * Either a GpsSampleStats or a boolean[] sized to the fix list, depending on kind.
    */
   private final Object target;

   public GpsMatchCallback(
   int kind, Object target) { super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onMatch(Ranked observation, LocationFix fix, int index) {
      int currentKind = this.kind;
      Object currentTarget = this.target;
      switch (currentKind)
      {
      default:
         // mark the matched GPS fix as used
         ((boolean[]) currentTarget)[index] = true;
         return;
      case 0: {
         final GpsSampleStats stats = (GpsSampleStats) currentTarget;
         // Keeps the signed difference, whereas matching compared the absolute difference, so a
         // fix after or before the observation gives opposite signs here.
         stats.deltas.add((int) observation.rank().differenceFrom(fix.timing));
         stats.satelliteCounts.add(fix.getSatelliteCount());
         ArrayList errors = stats.horizontalErrors;
         // A fix without accuracy data gets the tunable DefaultGpsHpe value instead of its own
         // horizontal error.
         int error = fix.accuracy != null ? fix.getHorizontalError() : TunableConfig.getInt(85, 0, 500, "DefaultGpsHpe");
         errors.add(error);
         // Only fixes with altitude add here, so altitudes can be shorter than the other three
         // lists.
         if (fix.hasAltitude()) {
            stats.altitudes.add(fix.getAltitude());
         }
         return;
       }
      }
   }
}
