/*
 * Shared base for GSM-style cells, holding mcc and mnc as a CellKey plus cid, lac and signal.
 * Ordering goes by class name, then mcc, mnc, cid, lac and signal, so two readings of one cell
 * with different signals are not equal.
 */
package app.cell;

public abstract class GsmCellBase extends CellIdentity {
   public final CellKey location;
   public final int cid;
   public final int lac;
   public final int signal;

   public GsmCellBase(int mcc, int mnc, int cid, int lac, int signal) {
      this.location = new CellKey(mcc, mnc);
      this.cid = cid;
      this.lac = lac;
      this.signal = signal;
   }

   @Override
   public int compare(CellIdentity other) {
      int ret = super.compare(other);
      if (ret != 0) {
         return ret;
      } else if (!(other instanceof GsmCellBase)) {
         return -1;
      } else {
         GsmCellBase that = (GsmCellBase)other;
         ret = this.location.compare(that.location);
         if (ret != 0) {
            return ret;
         } else if (this.cid != that.cid) {
            return this.cid - that.cid;
         } else {
            return this.lac != that.lac ? this.lac - that.lac : this.signal - that.signal;
         }
      }
   }

   @Override
   public final int getSignal() {
      return this.signal;
   }

   @Override
   public final boolean hasSignal() {
      // The signal counts as present only when it is positive; 0 and the -1 that CellAdapter
      // passes both report none.
      return this.signal > 0;
   }

   @Override
   public int hashCode() {
      // The hash uses only cid and lac, which stays consistent with equality because equal cells
      // share both.
      return this.cid ^ this.lac;
   }
}
