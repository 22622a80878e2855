/*
 * Represents a CDMA cell by three integer ids (sid, nid, bsid). A factory checks each id's range
 * and returns null, after logging a warning, when one is out of range. Ordering first uses the
 * class-name comparison in CellIdentity, then compares sid, nid and bsid in turn, so two towers
 * are equal only when all three ids match. The tower holds no signal or PSC and reports false and
 * -1 for both.
 */
package app.cell;

import app.location.HashUtils;

import logging.Logger2;

import java.util.Locale;

public final class CdmaTower extends CellIdentity {
   public static final Logger2 log = new Logger2("WPS.SPI.CDMATower");
   public final int sid;
   public final int nid;
   public final int bsid;

   public CdmaTower(int sid, int nid, int bsid) {
      this.sid = sid;
      this.nid = nid;
      this.bsid = bsid;
   }

   public static CdmaTower create(int sid, int nid, int bsid) {
      // sid must fit in 15 bits (0..32767), and nid and bsid must each fit in 16 bits (0..65535).
      // The unsigned shift also rejects negatives: for example, -1 >>> 15 is nonzero. Only the
      // first failing id is logged.
      if (sid >>> 15 != 0) {
         log.warn(HashUtils.describe("invalid cdma sid: ", sid));
      } else if (nid >>> 16 != 0) {
         log.warn(HashUtils.describe("invalid cdma nid: ", nid));
      } else if (bsid >>> 16 != 0) {
         log.warn(HashUtils.describe("invalid cdma bsid: ", bsid));
      } else {
         return new CdmaTower(sid, nid, bsid);
      }

      return null;
   }

   @Override
   public final int compare(CellIdentity other) {
      int ret = super.compare(other);
      if (ret != 0) {
         return ret;
      } else if (!(other instanceof CdmaTower)) {
         return -1;
      } else {
         CdmaTower that = (CdmaTower)other;
         if (this.sid != that.sid) {
            // For ids within the ranges create accepts, these differences cannot overflow and keep
            // their sign.
            return this.sid - that.sid;
         } else if (this.nid != that.nid) {
            return this.nid - that.nid;
         } else {
            return this.bsid != that.bsid ? this.bsid - that.bsid : 0;
         }
      }
   }

   @Override
   public final CellIdentity copy() {
      return new CdmaTower(this.sid, this.nid, this.bsid);
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final boolean hasSignal() {
      return false;
   }

   @Override
   public final int getSignal() {
      return -1;
   }

   @Override
   public final boolean hasPsc() {
      return false;
   }

   @Override
   public final int getPsc() {
      return -1;
   }

   @Override
   public final int hashCode() {
      // Only bsid feeds the hash, so towers that differ only in sid or nid share a bucket; this
      // stays consistent with equals.
      return this.bsid;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   @Override
   public final String toString() {
      return String.format(Locale.US, "[cdma,%d,%d,%d]", this.sid, this.nid, this.bsid);
   }
}
