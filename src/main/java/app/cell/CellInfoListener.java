/*
 * Forwards phone state callbacks to a JbMr1CellAdapter. Cell info and signal changes both call the
 * adapter's onCellInfoChanged while holding the adapter's lock, and service state changes go to
 * handleServiceState. Events arriving sooner after this listener's creation than the tunable
 * AndroidCellApiInitialUpdateLatency are dropped. Events that arrive after the adapter has lost
 * its listener are only logged.
 */
package app.cell;

import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import app.location.TunableConfig;

import app.time.ElapsedTime;

import java.util.List;

public final class CellInfoListener extends PhoneStateListener {
   public final JbMr1CellAdapter owner;
   public final ElapsedTime clock = ElapsedTime.now();
   public boolean firstCellInfoSeen;

   public CellInfoListener(JbMr1CellAdapter owner) {
      this.owner = owner;
   }

   @Override
   public final void onCellInfoChanged(List<CellInfo> info) {
      // Only the first cell info callback is checked against the latency. It sets
      // firstCellInfoSeen even when it is dropped, so every later callback passes.
      if (!this.firstCellInfoSeen) {
         this.firstCellInfoSeen = true;
         if (this.clock.age() < TunableConfig.getLong("AndroidCellApiInitialUpdateLatency", 50L, 0L, 5000L)) {
            if (this.owner.log.isLoggable(2)) {
               this.owner.log.log(2, "skipped first onCellInfoChanged(%s)", info);
            }

            return;
         }
      }

      JbMr1CellAdapter owner = this.owner;
      synchronized(owner) {
         if (owner.log.isLoggable(2)) {
            owner.log.log(2, "onCellInfoChanged(%s)", info);
         }

         if (!owner.hasListener()) {
            owner.log.log(2, "got event while closed");
         } else {
            owner.onCellInfoChanged();
         }
      }
   }

   @Override
   public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
      // Unlike cell info, signal callbacks never set the flag: every signal event is dropped while
      // no cell info has arrived and the listener is younger than the latency.
      if (!this.firstCellInfoSeen && this.clock.age() < TunableConfig.getLong("AndroidCellApiInitialUpdateLatency", 50L, 0L, 5000L)) {
         if (this.owner.log.isLoggable(2)) {
            this.owner.log.log(2, "skipped onSignalStrengthsChanged(%s)", signalStrength);
         }

         return;
      }

      JbMr1CellAdapter owner = this.owner;
      synchronized(owner) {
         if (owner.log.isLoggable(2)) {
            owner.log.log(2, "onSignalStrengthsChanged(%s)", signalStrength);
         }

         if (!owner.hasListener()) {
            owner.log.log(2, "got event while closed");
         } else {
            owner.onCellInfoChanged();
         }
      }
   }

   @Override
   public final void onServiceStateChanged(ServiceState serviceState) {
      this.owner.handleServiceState(serviceState);
   }
}
