/*
 * Handles clicks for the details activity, with an action code set at construction. Action 0
 * toggles the activity's repeater, then starts or cancels the view model's coverage-map coroutine
 * to match the new state. Any other action finishes the activity. Action 0 needs the activity's
 * binding set beforehand, or an uninitialized-property exception is thrown.
 */
package tallanex;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.ItemViewBinding;

import kotlinx.coroutines.Job;

import br.com.fenvedor.magictool.features.mapcoveragedetails.TallaNexDetailsActivity;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

import kotlin.jvm.internal.Intrinsics;


public final class TallaNexClickListener implements View.OnClickListener
{
    public final int action;
    public final TallaNexDetailsActivity activity;

    public TallaNexClickListener(TallaNexDetailsActivity context, int i) {
        this.action = i;
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        int flag = this.action;
        TallaNexDetailsActivity activity = this.activity;
        switch (flag) {
            case 0:
                // Toggle the repeater, then start or cancel loading the coverage map
                ItemViewBinding value = activity.binding;
                // A null binding means the activity has not assigned it yet, which Kotlin reports
                // as an uninitialized lateinit property.
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Repeater repeater = (Repeater) value.thirdView;
                if (repeater.isRunning) {
                    repeater.stop();
                } else {
                    repeater.start();
                }
                ItemViewBinding value2 = activity.binding;
                if (value2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // isRunning is read after the toggle, so the branch follows the new state: running
                // launches a load, stopped cancels it.
                if (((Repeater) value2.thirdView).isRunning) {
                    TallaNexViewModel viewModel = activity.getViewModel();
                    // Storing the launched job lets a later stop click cancel it.
                    viewModel.job = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCoverageMapCoroutine(viewModel, null));
                } else {
                    Job job = activity.getViewModel().job;
                    // If no load was ever launched, job is null and there is nothing to cancel.
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
