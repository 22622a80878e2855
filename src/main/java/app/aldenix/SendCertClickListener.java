/*
 * Click handling for the send-certification screen by type. Type 0 calls
 * getOnBackInvokedDispatcher on the activity and does nothing else. Any other type passes the base
 * context and the activity's protocol id to AttributeReader.copyText, then shows a short toast
 * with the protocol_copy_message string.
 */
package app.aldenix;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.time2.AttributeReader;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixSendCertificationActivity;

public final class SendCertClickListener implements View.OnClickListener {
   public final AldeNixSendCertificationActivity activity;
   public final int type;

   public SendCertClickListener(AldeNixSendCertificationActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      AldeNixSendCertificationActivity activity = this.activity;
      switch (type) {
      case 0:
         activity.getOnBackInvokedDispatcher();
         return;
      default: {
         // copyText gets the base context, while the toast uses the activity itself as its
         // context.
         Context baseContext = activity.getBaseContext();
         AttributeReader.copyText(baseContext, activity.getProtocolId());
         Toast.makeText(activity, activity.getString(R.string.protocol_copy_message), Toast.LENGTH_SHORT).show();
         return;
      }
      }
   }
}
