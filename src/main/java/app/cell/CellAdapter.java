/*
 * Base for Android telephony adapters. The constructor gets the TelephonyManager and uses
 * reflection to look up a GsmCellLocation field inside CdmaCellLocation, so LTE cell ids can be
 * read from a CDMA location. Subclasses supply getName, onLostService and createCellResult;
 * handleServiceState calls onLostService when service is lost or the radio is off.
 * getMainCellResult parses the network operator string into mcc and mnc and passes them to an
 * OperatorLookup, and createCell turns a GsmCellLocation plus a network type into an LTE, GSM or
 * UMTS identity. pendingUpdate and phoneListener are read under the adapter's monitor in
 * notifyUpdate, hasListener and requestLocationUpdate.
 */
package app.cell;

import android.content.Context;
import android.os.Handler;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.collect.CellFilter;
import platform.Context2;
import app.location.HashUtils;
import app.location.xml.OperatorLookup;
import app.net2.TelephonyUtils;
import app.task.HandlerThreads;
import app.tasks.CellUpdateTask;
import app.text.StringFormat;
import app.util.LocationResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

public abstract class CellAdapter extends CellAdapterBase {
   public final TelephonyManager telephony;
   public final Context context;
   public final OperatorLookup operatorLookup;
   /**
    * Reflected CdmaCellLocation field mGsmCellLoc, or null when the lookup fails.
    */
   public final Field gsmLocationField;
   public boolean pendingUpdate;
   public PhoneStateListener phoneListener = null;
   public final Logger2 log = new Logger2("WPS.SPI.AndroidCellAdapter");

   /**
    * Chooses the cell class by network type: LTE gives an LteCellId, GPRS and EDGE give a GsmCell,
    * and the UMTS/HSPA family gives a UmtsCellId carrying the location's PSC. Any other type
    * returns null. The signal is always passed as -1, and LTE and GSM cells also get PSC -1.
    */
   public static CellIdentity createCell(int mcc, int mnc, GsmCellLocation cell, int type) {
      if (TelephonyManager.NETWORK_TYPE_LTE == type) {
         return LteCellId.create(mcc, mnc, cell.getCid(), cell.getLac(), -1, -1);
      } else {
         switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
               return GsmCell.create(mcc, mnc, cell.getCid(), cell.getLac(), -1, -1);

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
               return UmtsCellId.create(mcc, mnc, cell.getCid(), cell.getLac(), cell.getPsc(), -1);

            default:
               return null;
         }
      }
   }

   public CellAdapter(Context2 context2) {
      this.context = context2.context;
      // getSystemService returns null when the service is unavailable; the constructor then throws
      // CellException and no adapter is built.
      this.telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      if (this.telephony == null) {
         throw new CellException("no cell adapter found");
      } else {
         log.log(2, "phone type = " + this.telephony.getPhoneType());
         Field gsmLocationField = null;

         // A missing field or any other reflection failure only leaves gsmLocationField null,
         // which makes toGsmLocation return null.
         try {
            gsmLocationField = CdmaCellLocation.class.getField("mGsmCellLoc");
            if (log.isLoggable(2)) {
               log.log(2, "found mGsmCellLoc");
            }
         } catch (NoSuchFieldException e) {
            if (log.isLoggable(2)) {
               log.log(2, "mGsmCellLoc not found");
            }
         } catch (Throwable e) {
            if (log.isLoggable(2)) {
               log.ex(2, "exception getting field mGsmCellLoc", e);
            }
         }

         this.gsmLocationField = gsmLocationField;
         this.operatorLookup = new OperatorLookup(14);
      }
   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.log.disabled = !enabled;
   }

   @Override
   public final boolean requestLocationUpdate() {
      synchronized(this) {
         Logger2 telephonyLog = TelephonyUtils.LOG;
         try {
            // Failures here are only logged; pendingUpdate is still cleared and the method returns
            // true either way.
            CellLocation.requestLocationUpdate();
         } catch (NullPointerException e) {
            telephonyLog.warn("caught NPE in requestLocationUpdate - SIM card missing or no cell radio", e);
         } catch (Throwable e) {
            telephonyLog.error("couldn't request location update", e);
         }
         this.pendingUpdate = false;
      }

      return true;
   }

   /**
    * Removes in place every sample in the list that matches the CellFilter built from oldCell; a
    * null list or a null oldCell leaves everything untouched.
    */
   public static void removeMatching(CellSample oldCell, ArrayList<CellSample> list) {
      if (list != null && oldCell != null) {
         CellFilter filter = new CellFilter(CellInfoSource.cacheFilter, 1, oldCell);
         Iterator<CellSample> iter = list.iterator();

         while(iter.hasNext()) {
            CellSample cell = iter.next();
            if (filter.matches(cell)) {
               iter.remove();
            }
         }
      }
   }

   @Override
   public final synchronized boolean hasListener() {
      return this.phoneListener != null;
   }

   @Override
   public final void requestCellUpdate() {
      // Runs only while no phone listener is registered. A CellUpdateTask is posted to the
      // scheduler's handler and waited on for up to five seconds.
      if (!this.hasListener()) {
         try {
            CellUpdateTask task = new CellUpdateTask(1, this);
            FutureTask future = new FutureTask(task);
            // a future that could not be posted is not waited on; the resulting failure is reported below
            (!((Handler) HandlerThreads.scheduler.handler).post(future) ? null : future).get(5L, TimeUnit.SECONDS);
         } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it; any other failure,
            // including a timeout or a failed task, is wrapped in a CellException.
            Thread.currentThread().interrupt();
         } catch (Throwable e) {
            throw new CellException("", e);
         }
      }

   }

   // might return null
   public final GsmCellLocation toGsmLocation(CellLocation base) {
      // Tried only when the reflected field exists and the current network type is LTE; a null
      // argument falls back to the TelephonyManager's current cell location.
      if (this.gsmLocationField != null && TelephonyManager.NETWORK_TYPE_LTE == this.telephony.getNetworkType()) {
         if (base == null) {
            base = this.telephony.getCellLocation();
         }

         // Only a CdmaCellLocation carries the field; any other location, or a failed read, gives
         // null.
         if (base instanceof CdmaCellLocation) {
            try {
               return (GsmCellLocation)this.gsmLocationField.get(base);
            } catch (Throwable e) {
               this.log.ex(2, "failed to extract gsm cell location", e);
            }
         }
      }

      return null;
   }

   public void handleServiceState(ServiceState serviceState) {
      try {
         if (this.log.isLoggable(2)) {
            this.log.log(2, "onServiceStateChanged(%s)", serviceState);
         }

         // Only out-of-service and power-off call onLostService; other states are just logged. Any
         // exception is caught and logged, so it never reaches the listener callback.
         switch(serviceState.getState()) {
            case ServiceState.STATE_OUT_OF_SERVICE:
            case ServiceState.STATE_POWER_OFF:
               this.log.log(2, "lost cell service");
               this.onLostService();
         }
      } catch (Throwable e) {
         this.log.ex(5, "exception in onServiceStateChanged()", e);
      }

   }

   public abstract String getName();

   public final boolean isInvalidLocation(GsmCellLocation location, int type) {
      // Cid and lac both 0 is rejected for every type. The GSM/UMTS family needs both cid and lac
      // to differ from -1, LTE needs only cid to differ from -1, and any other network type counts
      // as invalid.
      if (location.getCid() == 0 && location.getLac() == 0) {
         return true;
      } else {
         switch(type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
               return location.getCid() == -1 || location.getLac() == -1;

            case TelephonyManager.NETWORK_TYPE_LTE:
               return location.getCid() == -1;

            default:
               this.log.log(2, HashUtils.describe("unsupported network type: ", type));
               return true;
         }
      }
   }

   public final synchronized void notifyUpdate(boolean flush) {
      // Listeners are notified only when an update is pending or flush is set; the pending flag is
      // cleared in both cases.
      if (this.pendingUpdate || flush) {
         this.notifyListeners();
      }

      this.pendingUpdate = false;
   }

   public abstract void onLostService();

   public final LocationResult getMainCellResult() {
      // The first three characters are the mcc and the rest is the mnc. For example, "310260"
      // gives mcc 310 and mnc 260, while a string shorter than 4 characters returns null before
      // parsing.
      String simplemcc = this.telephony.getNetworkOperator();
      int mcc = 0;
      int mnc = 0;
      int len = simplemcc.length();
      if (len < 4) {
         if (this.log.isLoggable(2)) {
            this.log.log(2, "unable to parse getNetworkOperator(): " + simplemcc);
         }

         return null;
      } else{

      try {
         mcc = Integer.valueOf(simplemcc.substring(0, 3));
         mnc = Integer.valueOf(simplemcc.substring(3));
      } catch (NumberFormatException e) {
         this.log.ex(5, "couldn't parse mcc/mnc: " + simplemcc, e);
         return null;
      }

      if (this.log.isLoggable(2)) {
         this.log.log(2, StringFormat.concat("main cell mcc: ", mcc, " mnc: ", mnc));
      }

      // mcc and mnc both 0 is rejected; otherwise the OperatorLookup result for the pair is
      // returned.
      if (mcc == 0 && mnc == 0) {
         this.log.log(2, "invalid mcc/mnc:");
         return null;
      } else {
         return this.operatorLookup.lookup(mcc, mnc);
      }}
   }

   public abstract LocationResult createCellResult();

   @Override
   public final String toString() {
      return this.getName();
   }
}
