/*
 * Forwards phone state callbacks to a GsmCellAdapter by queueing TaskRunnables on its dispatcher.
 * Location changes go to the back of the queue, signal changes go to the front, and service state
 * changes go straight to handleServiceState. For each kind, the first callback is dropped if it
 * arrives sooner than the tunable initial latency after this listener's creation. Queueing happens
 * under the adapter's lock and only while the adapter still has a listener; errors are logged
 * rather than thrown back into the callback.
 */
package app.cell;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import app.location.TunableConfig;

import app.tasks.TaskRunnable;

import app.time.ElapsedTime;

public final class CellLocationListener extends PhoneStateListener {
   public final GsmCellAdapter owner;
   public final ElapsedTime clock = ElapsedTime.now();
   public boolean firstLocationSeen;
   public boolean firstSignalSeen;

   public CellLocationListener(GsmCellAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onCellLocationChanged(CellLocation loc) {
      // The flag is set even when the event is skipped, so only the very first location callback
      // can ever be dropped.
      if (!this.firstLocationSeen) {
         this.firstLocationSeen = true;
         if (this.clock.age() < TunableConfig.getLong("AndroidCellApiInitialUpdateLatency", 50L, 0L, 5000L)) {
            this.owner.log.log(2, "skipped first onCellLocationChanged(%s)", loc);
            return;
         }
      }

      GsmCellAdapter owner = this.owner;
      synchronized(owner) {
         try {
            if (owner.log.isLoggable(2)) {
               owner.log.log(2, "onCellLocationChanged(%s)", loc);
            }

            if (!owner.hasListener()) {
               owner.log.log(2, "got event while closed");
            } else {
               // Appended after any work already queued, so location updates are handled in
               // arrival order.
               owner.dispatcher.enqueue(new TaskRunnable(owner, loc, 26));
            }
         } catch (Throwable e) {
            owner.log.ex(5, "exception in onCellLocationChanged", e);
         }
      }
   }

   @Override
   public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
      // This flag is separate from the location flag, so the first signal event is judged on its
      // own, whichever callback came first.
      if (!this.firstSignalSeen) {
         this.firstSignalSeen = true;
         if (this.clock.age() < TunableConfig.getLong("AndroidCellApiInitialUpdateLatency", 50L, 0L, 5000L)) {
            this.owner.log.log(2, "skipped first onSignalStrengthsChanged(%s)", signalStrength);
            return;
         }
      }

      GsmCellAdapter owner = this.owner;
      synchronized(owner) {
         if (owner.log.isLoggable(2)) {
            owner.log.log(2, "onSignalStrengthsChanged(%s)", signalStrength);
         }

         try {
            if (!owner.hasListener()) {
               owner.log.log(2, "got event while closed");
            } else {
               // Placed ahead of queued work, so a signal update is handled before pending
               // location updates.
               owner.dispatcher.enqueueFirst(new TaskRunnable(owner, signalStrength, 25));
            }
         } catch (Throwable e) {
            owner.log.ex(5, "exception in onSignalStrengthsChanged", e);
         }
      }
   }

   @Override
   public final void onServiceStateChanged(ServiceState serviceState) {
      this.owner.handleServiceState(serviceState);
   }
}
