/*
 * A no-argument function that does nothing and returns Unit; the constructor's type argument is
 * not stored, so FIRST and SECOND behave identically.
 */
package app.aldenix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {
   public static final UnitAction FIRST = new UnitAction(0);
   public static final UnitAction SECOND = new UnitAction(1);

   public UnitAction(int type) {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
