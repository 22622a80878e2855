/*
 * Handles three buttons of TallaNexActivity, chosen by action. Action 0 toggles the auto-refresh
 * Repeater and then starts or stops coverage loading, 1 closes the activity, and any other value
 * opens the details screen or defers it. Deferral sets the activity's isPendingUpdate flag, which
 * the coverage observer clears after it renders the next ok result.
 */
package app.coverage;

import android.view.View;

import app.resource.Resource;
import app.resource.ResultStatus;
import app.ui.binding.RoomItemBinding;

import br.com.fenvedor.magictool.features.tallanex.TallaNexActivity;
import br.com.fenvedor.magictool.widget.repeater.Repeater;

import kotlin.jvm.internal.Intrinsics;

public final class TallaNexClickListener implements View.OnClickListener {
    public final int action;
    public final TallaNexActivity activity;

    public TallaNexClickListener(TallaNexActivity tallaNexActivity, int i) {
        this.action = i;
        this.activity = tallaNexActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TallaNexActivity tallaNexActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultState = TallaNexActivity.DEFAULT_STATE;
                // checkNotNullParameter throws NullPointerException if the listener was built with
                // a null activity.
                Intrinsics.checkNotNullParameter(tallaNexActivity, "this$0");
                RoomItemBinding roomItemBinding = tallaNexActivity.binding;
                if (roomItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Repeater repeater = (Repeater) roomItemBinding.repeater;
                // Toggle first, then re-read isPlaying below, so the follow-up action matches the
                // Repeater's new state.
                if (repeater.isPlaying) {
                    repeater.pause();
                } else {
                    repeater.play();
                }
                RoomItemBinding roomItemBinding2 = tallaNexActivity.binding;
                if (roomItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (((Repeater) roomItemBinding2.repeater).isPlaying) {
                    // Playing now means a coverage load starts; stopped means resetStatus clears
                    // the status and cancels the running load job.
                    tallaNexActivity.getViewModel().loadCoverage();
                    return;
                } else {
                    tallaNexActivity.getViewModel().resetStatus();
                    return;
                }
            }
            case 1: {
                int defaultState = TallaNexActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(tallaNexActivity, "this$0");
                tallaNexActivity.finish();
                return;
            }
            default: {
                int defaultState = TallaNexActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(tallaNexActivity, "this$0");
                RoomItemBinding roomItemBinding3 = tallaNexActivity.binding;
                if (roomItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Details wait only when auto-refresh is playing and the current status is
                // LOADING; a null status value counts as not loading, so details open at once.
                if (((Repeater) roomItemBinding3.repeater).isPlaying) {
                    Resource resource = tallaNexActivity.getViewModel().status.getValue();
                    if ((resource != null ? resource.status : null) == ResultStatus.LOADING) {
                        tallaNexActivity.isPendingUpdate = true;
                        return;
                    }
                }
                tallaNexActivity.openDetails();
                return;
            }
        }
    }
}
