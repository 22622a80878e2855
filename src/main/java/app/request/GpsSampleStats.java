/*
 * Gathers per-observation figures for the GPS fixes matched to observations, filling all four
 * lists once, inside the constructor, through a kind-0 GpsMatchCallback.
 */
package app.request;

import java.util.ArrayList;
import java.util.List;

public final class GpsSampleStats
{
   public final ArrayList altitudes;

   public final ArrayList deltas;

   public final ArrayList horizontalErrors;

   public final ArrayList satelliteCounts;

   public GpsSampleStats(List observations, List fixes, long maxAgeDelta) {
      super();
      this.deltas = new ArrayList();
      this.satelliteCounts = new ArrayList();
      this.horizontalErrors = new ArrayList();
      this.altitudes = new ArrayList();
      // The lists are created before this call because the callback writes into this object while
      // the constructor is still running.
      ScanSnapshot.matchObservations(fixes, observations, new GpsMatchCallback(0, this), maxAgeDelta);
   }
}
