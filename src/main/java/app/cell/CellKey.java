/*
 * Network key of a cell, made of mcc and mnc, ordered by mcc and then by mnc.
 */
package app.cell;

public final class CellKey implements Comparable {
   public final int mcc;
   public final int mnc;

   public CellKey(int mcc, int mnc) {
      this.mcc = mcc;
      this.mnc = mnc;
   }

   public final int compare(CellKey other) {
      if (this.mcc != other.mcc) {
         return this.mcc - other.mcc;
      } else {
         return this.mnc != other.mnc ? this.mnc - other.mnc : 0;
      }
   }

   @Override
   public final int compareTo(Object other) {
      return this.compare((CellKey)other);
   }

   public static boolean isValidPlmn(int mcc, int mnc) {
      // Accepts mnc up to 999 and mcc up to 999, excluding 0..199 and 800..899. Negative values
      // pass: for example, (-1, -1) is accepted while (100, 1) is not.
      return mnc <= 999 && (mcc < 0 || mcc >= 200) && (mcc < 800 || mcc >= 900) && mcc <= 999;
   }
}
