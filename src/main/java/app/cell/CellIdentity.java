/*
 * Abstract cell id whose ordering starts by comparing the concrete class names, so cells of
 * different kinds never compare equal. Subclasses extend compare with their own fields.
 */
package app.cell;

public abstract class CellIdentity implements Comparable {
   public int compare(CellIdentity that) {
      Class<? extends CellIdentity> thisClass = this.getClass();
      Class<? extends CellIdentity> thatClass = that.getClass();
      return thisClass.equals(thatClass) ? 0 : thisClass.getName().compareTo(thatClass.getName());
   }

   @Override
   public final boolean equals(Object other) {
      // Equality means compare returns 0, so each subclass's hashCode must agree with its compare.
      return !(other instanceof CellIdentity) ? false : this.compare((CellIdentity)other) == 0;
   }

   @Override
   public int compareTo(Object other) {
      return this.compare((CellIdentity)other);
   }

   public abstract boolean isValid();

   public abstract CellIdentity copy();

   public abstract boolean hasSignal();

   public abstract int getSignal();

   public abstract boolean hasPsc();

   public abstract int getPsc();
}
