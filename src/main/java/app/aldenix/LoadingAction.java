/*
 * Actions for the AldeNix loading screen as a no-argument function chosen by type. Type 0 reads
 * the send_certification intent extra, defaulting to false when absent, and returns it as a
 * Boolean; every other type runs runAction and returns Unit. In runAction, types 2 and 5 restart
 * the send, and types 1, 3, 4 and any other close the screen. Of those, types 3, 4 and any other
 * also report cancellation to the caller.
 */
package app.aldenix;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import androidx.lifecycle.ViewModelKt;

import app.hgu.CertificationSender;
import app.hgu.AldeNixViewModel;
import app.resource.Resource;

import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingAction extends Lambda implements Function0 {
   public final int type;
   public final AldeNixLoadingActivity activity;

   public LoadingAction(AldeNixLoadingActivity activity, int type) {
      super(0);
      this.type = type;
      this.activity = activity;
   }

   public final void runAction() {
      int type = this.type;
      AldeNixLoadingActivity activity = this.activity;
      switch (type) {
      case 1:
         activity.finish();
         return;
      case 2: {
         // The loading resource is posted before the launch so observers of resultLiveData see a
         // loading state before CertificationSender produces its outcome; postValue delivers later
         // on the main thread, not immediately.
         AldeNixViewModel viewModel = activity.getViewModel();
         Resource resource = Resource.loading(null);
         viewModel.resultLiveData.postValue(resource);
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CertificationSender(viewModel).send(continuation));
         return;
      }
      case 3:
         // setResult has to come before finish for the caller to receive RESULT_CANCELED; type 1
         // finishes without setting any result.
         activity.setResult(Activity.RESULT_CANCELED);
         activity.finish();
         return;
      case 4:
         activity.setResult(Activity.RESULT_CANCELED);
         activity.finish();
         return;
      case 5: {
         AldeNixViewModel viewModel = activity.getViewModel();
         Resource resource = Resource.loading(null);
         viewModel.resultLiveData.postValue(resource);
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CertificationSender(viewModel).send(continuation));
         return;
      }
      default:
         activity.setResult(Activity.RESULT_CANCELED);
         activity.finish();
         return;
      }
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
      case 0:
         return this.activity.getIntent().getBooleanExtra("send_certification", false);
      case 1:
         runAction();
         return Unit.INSTANCE;
      case 2:
         runAction();
         return Unit.INSTANCE;
      case 3:
         runAction();
         return Unit.INSTANCE;
      case 4:
         runAction();
         return Unit.INSTANCE;
      case 5:
         runAction();
         return Unit.INSTANCE;
      default:
         runAction();
         return Unit.INSTANCE;
      }
   }
}
