/*
 * Wraps a close action for the HGU configuration screen as a no-argument function returning Unit.
 * Type 0 calls finish directly, while any other type goes through onBackPressed, so the activity's
 * own back handling runs instead of a plain close.
 */
package app.aldenix;

import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HguBackAction extends Lambda implements Function0 {
   public final int type;
   public final HguConfigurationActivity activity;

   public HguBackAction(HguConfigurationActivity activity, int type) {
      super(0);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
      case 0:
         this.activity.finish();
         break;
      default:
         this.activity.onBackPressed();
         break;
      }
      return Unit.INSTANCE;
   }
}
