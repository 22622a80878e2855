/*
 * Pairs a CellIdentity with a CellInfo; two pairs are equal only when their cells are equal and
 * their CellInfo timestamps match.
 */
package app.cell;

import android.telephony.CellInfo;

import app.util.LocationResult;

public final class CellResultPair extends LocationResult {
   public CellResultPair(Object first, Object second) {
      super(first, second);
   }

   @Override
   public final boolean equals(Object object) {
      // An object of another class, or a pair holding other types, fails one of the casts and
      // compares unequal.
      try {
         CellResultPair that = (CellResultPair)object;
         return ((CellIdentity)this.first).equals(that.first) && ((CellInfo)this.second).getTimeStamp() == ((CellInfo)that.second).getTimeStamp();
      } catch (ClassCastException e) {
         return false;
      }
   }
}
