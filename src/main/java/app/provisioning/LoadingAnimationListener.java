/*
 * Reacts to the end of an animation on a CertTerminalActivity. It hides the ProgressBar, tints the
 * status ImageView green and schedules a view update one second later. The start, repeat and
 * cancel callbacks only null-check their argument.
 */
package app.provisioning;

import android.animation.Animator;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import app.view.ViewUtils;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RootViewSwitcher;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimationListener implements Animator.AnimatorListener {
    public final CertTerminalActivity activity;

    public LoadingAnimationListener(CertTerminalActivity certTerminalActivity) {
        this.activity = certTerminalActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled
        // animation still gets the hide, the tint and the delayed update below.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        CertTerminalActivity certTerminalActivity = this.activity;
        MultiStateBinding multiStateBinding = certTerminalActivity.binding;
        if (multiStateBinding != null) {
            // A null binding at either read throws UninitializedPropertyAccessException, and none
            // of the remaining steps run.
            ProgressBar progressBar = (ProgressBar) ((RootViewSwitcher) multiStateBinding.slotC).primaryEdit;
            Intrinsics.checkNotNullExpressionValue(progressBar, "connectLoading");
            ViewUtils.hide(progressBar);
            MultiStateBinding multiStateBinding2 = certTerminalActivity.binding;
            if (multiStateBinding2 != null) {
                ImageView imageView = (ImageView) ((RootViewSwitcher) multiStateBinding2.slotC).thirdEdit;
                imageView.setColorFilter(ContextCompat.getColor(certTerminalActivity, R.color.green_text));
                // The no-argument Handler binds to the Looper of the thread the animator reports
                // on. It runs CertViewUpdateTask with kind 1 after 1000 ms. Nothing keeps the
                // Handler, so leaving the screen within that second does not cancel the task.
                new Handler().postDelayed(new CertViewUpdateTask(certTerminalActivity, 1), 1000L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
