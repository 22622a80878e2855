/*
 * No-argument actions for CertLoaderResultActivity, used as dialog button callbacks. Variant 0
 * reloads by launching CertLoaderJob in the activity's view model scope. Variants 1 to 3 only
 * close the activity, and 4 or above opens router setup with the view model's tracking type before
 * closing.
 */
package app.cert.flow;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;

import kotlin.jvm.functions.Function0;

/**
 * Actions of {@link CertLoaderResultActivity}; {@code variant} selects the action to run.
 */
public final class SetupActivity extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int variant;
    public final CertLoaderResultActivity activity;

    public SetupActivity(CertLoaderResultActivity activity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = activity;
    }

    public final void runAction() {
        CertLoaderResultActivity activity = this.activity;
        switch (variant) {
            case 0: {
                CertStepsViewModel viewModel = activity.getViewModel();
                // The job runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than the activity's, and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertLoaderJob(viewModel, null));
                return;
            }
            case 1:
                activity.finish();
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                activity.finish();
                return;
            default: {
                int defaultMode = RouterSetupActivity.DEFAULT_MODE;
                // Router setup is started before finish(), so it is launched from a still-live
                // activity and this screen then leaves the back stack.
                activity.startActivity(RouterSetupActivity.createIntent(activity, activity.getViewModel().trackingType, false));
                activity.finish();
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every variant goes through runAction, which does the switching.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
