/*
 * Handles a tap on a device model row in the certification model list. It closes the
 * CertModelSelectActivity that hosts the adapter and opens the screen built by
 * AppConfig.createIntent for the chosen model and the current tracking type.
 */
package app.loading;

import android.content.Intent;
import android.view.View;

import app.adapter2.DeviceListAdapter;
import app.vivo2.state.AppConfig;
import app.state.TrackingState;

import br.com.fenvedor.magictool.data.model.DeviceTypeDataModel;
import br.com.fenvedor.magictool.features.cert.CertModelSelectActivity;

public final class CertModelClickListener implements View.OnClickListener {
  public final DeviceListAdapter owner;
  public final DeviceTypeDataModel model;
  public final int index;

  public CertModelClickListener(DeviceListAdapter adapter, DeviceTypeDataModel model, int index){
      this.index = index;
      this.owner = adapter;
      this.model = model;
  }

  @Override
  public final void onClick(View view) {
        int index = this.index;
        DeviceTypeDataModel model = this.model;
        DeviceListAdapter adapter = this.owner;
        // Index 0 and every other index run the same steps.
        switch (index) {
            case 0: {
                // adapter.act must be a CertModelSelectActivity, or the cast throws
                // ClassCastException.
                CertModelSelectActivity context = (CertModelSelectActivity) adapter.act;
                // finish() only marks the activity to end, so the startActivity call right after
                // it still runs from this activity. As a result, going back does not return to
                // this list.
                context.finish();
                // The tracking type is read from shared static state at the moment of the tap, not
                // when the listener was created.
                Intent intent = AppConfig.createIntent(context, TrackingState.trackingType, model);
                context.startActivity(intent);
                break;
            }

            default: {
                CertModelSelectActivity context = (CertModelSelectActivity) adapter.act;
                context.finish();
                Intent intent = AppConfig.createIntent(context, TrackingState.trackingType, model);
                context.startActivity(intent);
                break;
            }
        }
    }
}
