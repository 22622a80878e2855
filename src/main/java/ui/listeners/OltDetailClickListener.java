/*
 * Handles clicks on the OLT detail screen, with the action picked by type. Type 0 starts a check:
 * it sets check state 1, relabels the action button, launches an EvbeTorSubmitAction in the view
 * model's scope and stores the start time in savedText. Any other type toggles the header's extra
 * content and swaps the label between see more and see less.
 */
package ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import app.lp.RouterSession;
import app.evbetor.EvbeTorSubmitAction;
import app.evbetor.TrackingViewModel;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class OltDetailClickListener implements View.OnClickListener {
    public final int type;
    public final OltDetailActivity activity;

    public OltDetailClickListener(OltDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        OltDetailActivity this$0 = this.activity;
        switch (n) {
            case 0: {
                int n2 = OltDetailActivity.START_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // State 1 is set before the submit starts; OltDetailResultHandler later moves it
                // to 2 or 3 from the cached order status.
                this$0.updateCheckState(1);
                this$0.getBinding().actionButton.setText((CharSequence)this$0.getString(R.string.check_execute_again));
                TrackingViewModel viewModel = this$0.getViewModel();
                // RouterSession.evbeTor is passed as it stands, even when null.
                EvbeTorDataModel evbeTor = RouterSession.evbeTor;
                // The submit runs in viewModelScope, so onClick returns before it finishes and the
                // job is cancelled together with the view model.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EvbeTorSubmitAction(viewModel, evbeTor, false, null));
                // Local time with no zone and no fraction of a second; OltProgressAnimatorListener
                // shows it through StatusRowDates.format while checkRunning is true.
                this$0.savedText = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                break;
            }
            default: {
                int n3 = OltDetailActivity.START_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The current visibility picks the direction: visible content is hidden and the
                // label offers see more, otherwise the content is shown and the label offers see
                // less.
                if (((ConstraintLayout) this$0.getBinding().headerMoreContent).getVisibility() == View.VISIBLE) {
                    OltDetailActivity oltDetailActivity = this$0;
                    ViewUtils.hide((ConstraintLayout) oltDetailActivity.getBinding().headerMoreContent);
                    oltDetailActivity.getBinding().modelText.setText((CharSequence)oltDetailActivity.getString(R.string.see_more));
                    break;
                } else {
                    OltDetailActivity oltDetailActivity = this$0;
                    ViewUtils.show((ConstraintLayout) oltDetailActivity.getBinding().headerMoreContent);
                    oltDetailActivity.getBinding().modelText.setText((CharSequence)oltDetailActivity.getString(R.string.see_less));
                }
            }
        }
    }
}
