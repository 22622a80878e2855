package app.dispatch2;

import androidx.lifecycle.ViewModelKt;

import app.cert.flow.CertStepViewModel;
import app.cert.flow.RefreshCertificatesCoroutine;
import app.resource.ResultStatus;

import br.com.fenvedor.magictool.features.cert.CertResultActivity;

/**
 * Delayed actions of the certification screens, told apart by kind: 15 ends CertConfigActivity's
 * certification with errors when a step stayed loading for a minute; 16 is CertResultActivity's
 * refresh of the steps' results two minutes after the last step was sent.
 */
public final class TimedRunnable implements Runnable {
    public final int kind;
    public final Object activity;

    public TimedRunnable(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                new DispatchRunnable(activity, 15, ResultStatus.ERROR).run();
                return;
            default: {
                CertResultActivity certResultActivity = (CertResultActivity) activity;
                if (certResultActivity.isFinishing()) {
                    return;
                }
                CertStepViewModel viewModel = certResultActivity.getViewModel();
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCertificatesCoroutine(viewModel, null));
                return;
            }
        }
    }
}
