/*
 * Handles the clicks wired up on the HGU result panel, one action per type. Types 0 and 4 open the
 * error log with the text collected in the activity's lastInput. Type 1 hides the hguInfo panel,
 * resets the configuration and relaunches provisioning, and type 5 does the same but relaunches
 * certification. Types 2, 3, 6 and any other close the screen and ask the view model to fetch the
 * order details again.
 */
package app.aldenix;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import app.heartbeat.NavigationHelper;
import app.hgu.HguCertifyCoroutine;
import app.hgu.OrderViewModel;
import app.hgu.ProvisioningTaskRunner;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity;

public final class HguClickListener implements View.OnClickListener {
   public final HguConfigurationActivity activity;
   // selects which action this listener runs
   public final int type;

   public HguClickListener(HguConfigurationActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      HguConfigurationActivity activity = this.activity;
      switch (type) {
      case 0:
         NavigationHelper.startLogActivity(activity, "Error log", activity.lastInput);
         return;
      case 1: {
         // The panel is hidden before the rerun so the old result is not shown while new progress
         // arrives; the coroutine runs in the view model's scope, so it outlives this click and is
         // cancelled when the view model is cleared.
         LinearLayoutCompat finishContent = activity.getBinding().hguInfo;
         ViewUtils.hide(finishContent);
         activity.resetConfiguration();
         OrderViewModel viewModel = activity.getViewModel();
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProvisioningTaskRunner(viewModel).run(continuation));
         return;
      }
      case 2:
         // finish only requests that the activity close, so the view model is still reachable for
         // the refresh on the next line.
         activity.finish();
         activity.getViewModel().fetchOrderDetail();
         return;
      case 3:
         activity.finish();
         activity.getViewModel().fetchOrderDetail();
         return;
      case 4:
         NavigationHelper.startLogActivity(activity, "Error log", activity.lastInput);
         return;
      case 5: {
         LinearLayoutCompat finishContent = activity.getBinding().hguInfo;
         ViewUtils.hide(finishContent);
         activity.resetConfiguration();
         OrderViewModel viewModel = activity.getViewModel();
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HguCertifyCoroutine(viewModel, false, null));
         return;
      }
      case 6:
         activity.finish();
         activity.getViewModel().fetchOrderDetail();
         return;
      default:
         activity.finish();
         activity.getViewModel().fetchOrderDetail();
         return;
      }
   }
}
