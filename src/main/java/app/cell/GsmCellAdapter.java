/*
 * Tracks the serving GSM, UMTS or LTE cell from the legacy location and signal callbacks that
 * CellLocationListener queues. updateMainCell sets the main cell from the operator and the
 * location, and updateSignal stamps its RSSI and time. When service is lost, the main and neighbor
 * cells move into cachedCells, replacing matching entries, before the state is reset. fillCells
 * hands out the main cell, its neighbors and the cache, then empties the cache. fillCells,
 * onLostService and the caching methods synchronize on the adapter.
 */
package app.cell;

import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import app.collect.EventDispatcher;

import platform.Context2;

import app.location.HashUtils;

import app.location.TunableConfig;

import app.net2.AlarmQueue;

import app.time.ElapsedTime;

import app.util.CellTowerUtils;

import app.util.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GsmCellAdapter extends CellAdapter {
   public final EventDispatcher dispatcher = new EventDispatcher(18);
   public final ArrayList<CellSample> cachedCells = new ArrayList<>(10);
   public final AlarmQueue lteSignalLookup;
   public CellIdentity mainCell;
   public GsmCellLocation lastCellLocation;
   public Integer mainCellRssi;
   public int mainCellRadioType = 0;
   public long mainCellMillis = -1L;
   public ElapsedTime mainCellTime;
   public List<CellSample> neighborCells;

   public GsmCellAdapter(Context2 ctx) {
      super(ctx);
      // Prefers a lookup of getLteRsrp and, when that lookup's method is null, looks up getLteDbm
      // instead.
      AlarmQueue lookup = new AlarmQueue(this.log, SignalStrength.class, "getLteRsrp", new Class[0]);
      if (lookup.method == null) {
         lookup = new AlarmQueue(this.log, SignalStrength.class, "getLteDbm", new Class[0]);
      }
      this.lteSignalLookup = lookup;

   }

   @Override
   public final String getName() {
      return "androidNative:EclairMR1CellAdapter";
   }

   @Override
   public final LocationResult createCellResult() {
      return new LocationResult(new CellLocationListener(this), 273);
   }

   @Override
   public final synchronized void fillCells(List<CellSample> saved) {
      // saved must be an ArrayList, or this cast throws.
      this.addMainCell((ArrayList<CellSample>)saved);
      // Cached cells follow the current ones and are then cleared, so each cached sample is
      // returned by only one call.
      saved.addAll(this.cachedCells);
      this.cachedCells.clear();
   }

   @Override
   public final synchronized void onLostService() {
      this.log.error("lost serving cell");
      // Caching must run before the fields are cleared, because cacheCells reads them.
      this.cacheCells();
      this.mainCell = null;
      this.lastCellLocation = null;
      this.mainCellRadioType = 0;
      this.mainCellRssi = null;
      this.mainCellMillis = -1L;
      this.mainCellTime = null;
      this.neighborCells = null;
   }

   public final synchronized void addMainCell(ArrayList<CellSample> cells) {
      // A main cell is reported only once it has a cell, an RSSI and a time, which needs both
      // updateMainCell and updateSignal to have run.
      if (this.mainCell != null && this.mainCellRssi != null && this.mainCellTime != null) {
         cells.add(new CellSample(this.mainCell, -1, this.mainCellRssi, this.mainCellMillis, this.mainCellTime, true));
         if (this.neighborCells != null) {
            cells.addAll(this.neighborCells);
         }

      }
   }

   public final synchronized void cacheCells() {
      if (this.mainCell != null && this.mainCellRssi != null && this.mainCellTime != null) {
         CellSample mainCell = new CellSample(this.mainCell, -1, this.mainCellRssi, this.mainCellMillis, this.mainCellTime, true);
         // Earlier cache entries matching the new sample are removed first, so none of them
         // remains beside it.
         removeMatching(mainCell, this.cachedCells);
         this.cachedCells.add(mainCell);
         if (this.neighborCells != null) {
            for (CellSample cell : this.neighborCells) {
               removeMatching(cell, this.cachedCells);
            }

            this.cachedCells.addAll(this.neighborCells);
            // Neighbors are moved rather than copied; clearing them here keeps them from being
            // cached twice.
            this.neighborCells = null;
         }

         if (this.log.isLoggable(2)) {
            this.log.log(2, "cached previous cells, cache is now: " + this.cachedCells);
         }

      } else {
         this.log.log(2, "no previous scanned cells to cache");
      }
   }

   public final void updateMainCell(GsmCellLocation location, int radioType) {
      LocationResult mcc = this.getMainCellResult();
      if (mcc == null) {
         this.onLostService();
      } else {
         // The operator result's two values become mcc and mnc. An unsupported network type or
         // rejected ids clears all state through onLostService.
         CellIdentity cell = createCell((Integer)mcc.first, (Integer)mcc.second, location, radioType);
         if (cell == null) {
            this.onLostService();
         } else {
            this.mainCell = cell;
            this.lastCellLocation = location;
            this.mainCellRadioType = radioType;
            this.log.log(2, "new main cell: " + this.mainCell);
            // A new main cell starts with an empty neighbor list.
            this.neighborCells = Collections.emptyList();
         }
      }

   }

   public final void updateSignal(SignalStrength signalStrength, int radioType) {
      int strength = signalStrength.getGsmSignalStrength();
      LocationResult lteSignal;
      int rssi;
      // For LTE, asu 99 means unknown, so the reflected LTE reading is used when the lookup
      // reports success, normalized by CellTowerUtils.
      if (TelephonyManager.NETWORK_TYPE_LTE == radioType && strength == 99 && ((Boolean)(lteSignal = this.lteSignalLookup.read(signalStrength)).first).booleanValue()) {
         rssi = CellTowerUtils.normalizeRssi(((Integer)lteSignal.second).intValue());
      } else if (strength >= 0 && strength <= 31) {
         // asu to dBm
         rssi = strength * 2 - 113;
      } else {
         // An asu outside 0..31 is logged unless it is 99; in both cases the RSSI falls back to
         // the DefaultCellRssi tunable.
         if (strength != 99) {
            CellTowerUtils.LOG.log(4, HashUtils.describe("asuToDbm() incorrect asu value ", strength));
         }
         rssi = TunableConfig.getInt(-90, -113, -51, "DefaultCellRssi");
      }

      // For example, asu 20 gives 20 * 2 - 113 = -73 dBm. Wall-clock millis and an elapsed-time
      // snapshot are recorded together with the RSSI.
      this.mainCellRssi = rssi;
      this.mainCellMillis = System.currentTimeMillis();
      this.mainCellTime = ElapsedTime.nowSnapshot();
   }
}
