/*
 * Makes the inherited flush synchronized on this cache instance.
 */
package app.util;

public final class SyncCache extends CellAdapterBase {
   @Override
   public final synchronized void flush() {
      super.flush();
   }
}
