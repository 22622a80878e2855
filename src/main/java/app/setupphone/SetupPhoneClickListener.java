/*
 * Handles clicks for three controls of the setup-phone screen, one instance per control, with mode
 * choosing the action. Mode 0 toggles the repeater, then starts polling through the view model's
 * refresh or stops it. Mode 1 closes the screen. Any other mode opens the details screen; while
 * phone info is loading, it instead sets the activity's isRefreshing flag so
 * SetupPhoneStateHandler opens details after its next successful render. Stopping and opening
 * details both post an empty resource to phoneInfoState and cancel loadJob first.
 */
package app.setupphone;

import android.view.View;

import app.resource.Resource;
import app.resource.ResultStatus;

import app.ui.binding.ActivitySetupPhoneBinding;

import app.vivo2.state.AppConfig;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity;
import br.com.fenvedor.magictool.features.setupphonedetails.SetupPhoneDetailsActivity;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

public final class SetupPhoneClickListener implements View.OnClickListener {
    public final int mode;
    public final SetupPhoneActivity activity;

    public SetupPhoneClickListener(SetupPhoneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        int mode = this.mode;
        SetupPhoneActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The not-null check on activity runs in every branch, so an instance built with a
                // null activity fails on its first click.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySetupPhoneBinding binding = activity.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Toggle the repeater, then start or stop polling to match its new state
                Repeater repeater = binding.layoutRepeater.repeater;
                if (repeater.running) {
                    repeater.play();
                } else {
                    repeater.pause();
                }
                ActivitySetupPhoneBinding binding2 = activity.binding;
                if (binding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // running is read again after play or pause, so the polling choice follows the
                // repeater's state as the toggle left it.
                if (binding2.layoutRepeater.repeater.running) {
                    activity.getViewModel().refresh();
                } else {
                    SetupPhoneViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    // resourceOf(null) replaces the last phone info before the job is cancelled;
                    // loadJob is null until refresh has run once, hence the null check.
                    Resource resource = AppConfig.resourceOf(null);
                    viewModel.phoneInfoState.setValue(resource);
                    Job job = viewModel.loadJob;
                    if (job != null) {
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                }
                return;
            }
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Resource resource = (Resource) activity.getViewModel().phoneInfoState.getValue();
                // A null value, before anything has been posted, has no status, so it falls
                // through and opens details at once.
                if ((resource != null ? resource.status : null) == ResultStatus.LOADING) {
                    // Details are opened once the running load finishes
                    activity.isRefreshing = true;
                    return;
                }
                // Clears and cancels as the stop branch does, so the poll stops while the details
                // screen is open, then starts that screen through the activity's result launcher.
                SetupPhoneViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                Resource resource2 = AppConfig.resourceOf(null);
                viewModel.phoneInfoState.setValue(resource2);
                Job job = viewModel.loadJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                activity.activityLauncher.launch(SetupPhoneDetailsActivity.Companion.newIntent(activity));
                return;
        }
    }
}
