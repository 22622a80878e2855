/*
 * GSM cell identity that adds a PSC to the mcc, mnc, cid, lac and signal kept by GsmCellBase.
 * Ordering and hash extend the base with psc, and the factory returns null for values it rejects.
 */
package app.cell;

import java.util.Locale;

public final class GsmCell extends GsmCellBase {
   public final int psc;

   public GsmCell(int mcc, int mnc, int cid, int lac, int psc, int signal) {
      super(mcc, mnc, cid, lac, signal);
      this.psc = psc;
   }

   public static GsmCell create(int mcc, int mnc, int cid, int lac, int psc, int signal) {
      // Rejects an invalid PLMN; a lac of 0, 0xFFFE or above 0xFFFF; a cid or signal above 0xFFFF;
      // and a negative mcc, mnc or cid unless a PSC is present. For example, create(310, 260, -1,
      // 100, 5, -1) passes because psc is 5, but with psc -1 it returns null.
      if (!CellKey.isValidPlmn(mcc, mnc) || lac == 0 || lac == '\ufffe' || lac > '\uffff' || cid > '\uffff' || signal > '\uffff' || ((mcc < 0 || mnc < 0 || cid < 0) && psc < 0)) {
         return null;
      } else {
         return new GsmCell(mcc, mnc, cid, lac, psc, signal);
      }
   }

   @Override
   public final int compare(CellIdentity other) {
      int ret = super.compare(other);
      if (ret != 0) {
         return ret;
      } else {
         return other instanceof GsmCell ? this.psc - ((GsmCell)other).psc : -1;
      }
   }

   @Override
   public final int getPsc() {
      return this.psc;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   @Override
   public final CellIdentity copy() {
      return new GsmCell(this.location.mcc, this.location.mnc, this.cid, this.lac, this.psc, this.signal);
   }

   @Override
   public final boolean isValid() {
      // Valid only when mcc, mnc and cid are all non-negative, so a cell accepted only because of
      // its PSC exists but reports itself invalid.
      return this.location != null && this.location.mcc >= 0 && this.location.mnc >= 0 && this.cid >= 0;
   }

   @Override
   public final boolean hasPsc() {
      return this.psc >= 0;
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ this.psc;
   }

   @Override
   public final String toString() {
      return String.format(Locale.ROOT, "[gsm,%d,%d,%d,%d,%d,%d]", this.location.mcc, this.location.mnc, this.lac, this.cid, this.psc, this.signal);
   }
}
