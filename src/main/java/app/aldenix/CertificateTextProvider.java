/*
 * Supplies values for the send-certification screen as a no-argument function whose behavior is
 * picked by type. Type 0 returns the protocol id from the activity's stored parameters, falling
 * back to an empty string. Any other type calls getOnBackInvokedDispatcher on the activity and
 * returns Unit.
 */
package app.aldenix;

import app.hgu.AldeNixViewModel;
import app.aldenix.model.AldeNixParamsModel;

import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixSendCertificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CertificateTextProvider extends Lambda implements Function0 {
   public final int type;
   public final AldeNixSendCertificationActivity activity;

   public CertificateTextProvider(AldeNixSendCertificationActivity activity, int type) {
      super(0);
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      AldeNixSendCertificationActivity activity = this.activity;
      switch (type) {
      case 0: {
         // The lazy value may be null, and so may its protocolId; either case ends in the empty
         // string below, so type 0 always yields a String.
         AldeNixParamsModel params = (AldeNixParamsModel) activity.getPrefsHolder().lazyTask.getValue();
         if (params != null) {
            String protocolId = params.protocolId;
            if (protocolId != null) {
               return protocolId;
            }
         }
         return "";
      }
      default:
         activity.getOnBackInvokedDispatcher();
         return Unit.INSTANCE;
      }
   }
}
