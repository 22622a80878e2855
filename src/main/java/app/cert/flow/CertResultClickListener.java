/*
 * Handles clicks on the certification result screen, choosing between two actions by the kind
 * given at construction. Kind 0 starts the finalize coroutine in the screen's step view model
 * scope. Any other kind returns RESULT_OK and closes the activity.
 */
package app.cert.flow;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.features.cert.CertResultActivity;

public final class CertResultClickListener implements View.OnClickListener {

    public final CertResultActivity activity;
    public final int kind;

    /**
     * One class serves both buttons, and the caller picks the behaviour through kind; any value
     * other than 0 falls to the closing branch.
     */
    public CertResultClickListener(CertResultActivity certResultActivity, int kind) {
        this.kind = kind;
        this.activity = certResultActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CertResultActivity certResultActivity = this.activity;
        // kind 0 finalizes the certification, any other kind closes the screen with RESULT_OK
        switch (kind) {
            case 0:
                int noFlags = CertResultActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certResultActivity, "this$0");
                CertStepViewModel viewModel = certResultActivity.getViewModel();
                viewModel.getClass();
                // The coroutine runs in the view model's scope, so it is cancelled together with
                // the view model rather than with this click or view.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FinalizeCertificationCoroutine(viewModel, null));
                return;
            default:
                int finishFlags = CertResultActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certResultActivity, "this$0");
                // The result is set before finish so that the calling activity receives RESULT_OK.
                certResultActivity.setResult(Activity.RESULT_OK);
                certResultActivity.finish();
                return;
        }
    }
}
