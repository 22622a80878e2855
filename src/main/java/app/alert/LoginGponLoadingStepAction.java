/*
 * Zero-argument dialog callbacks for LoginGponLoadingActivity. invoke always delegates to
 * runAction, where mode 1 retries the order fetch on the activity's view model and every other
 * mode finishes the activity.
 */
package app.alert;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.features.gpon.LoginGponLoadingActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;


public final class LoginGponLoadingStepAction extends Lambda implements Function0 {
    public final int mode;
    public final LoginGponLoadingActivity activity;

    public LoginGponLoadingStepAction(LoginGponLoadingActivity loginGponLoadingActivity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = loginGponLoadingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        int currentMode = this.mode;
        LoginGponLoadingActivity loginGponLoadingActivity = this.activity;
        switch (currentMode) {
            case 0:
                loginGponLoadingActivity.finish();
                return;
            case 1:
                LoginGponLoadingViewModel viewModel = loginGponLoadingActivity.getViewModel();
                // This dereferences the view model, so a null one fails here with
                // NullPointerException instead of inside the launch.
                viewModel.getClass();
                // The job runs in viewModelScope, so it is cancelled when the view model is
                // cleared. It starts immediately with CoroutineStart.DEFAULT and adds no context
                // beyond the scope's own.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchOrderJob(viewModel));
                return;
            case 2:
                loginGponLoadingActivity.finish();
                return;
            default:
                loginGponLoadingActivity.finish();
                return;
        }
    }
}
