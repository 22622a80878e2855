/*
 * Animator listener that drives the progress bar on several status screens. Only onAnimationEnd
 * does real work: it runs the screen's status update. Then, if the indicator is still tagged
 * "progress" and the screen has a progress animator, it starts that animator. The other callbacks
 * only reject a null animator.
 */
package ui.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import app.format.StatusRowDates;
import app.ui.binding.MultiStateBinding;
import app.ui2.BaseActivity;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.features.check.olt.OltDetailActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * One listener serves four screens, and the type decides how holder is cast. Type 0 is
 * OltDetailActivity, 1 is SoldeDexActivity, 2 is EvbeTorMainActivity and any other is
 * Vivo2MainActivity. A mismatched holder throws ClassCastException at animation end.
 */
public final class OltProgressAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final BaseActivity holder;
    public final LinearProgressIndicator progressIndicator;

    /**
     * Nothing checks that holder matches the type until an animation ends, and that is when a
     * wrong cast fails.
     */
    public OltProgressAnimatorListener(BaseActivity r2, LinearProgressIndicator linearProgressIndicator, int n) {
        this.type = n;
        this.holder = r2;
        this.progressIndicator = linearProgressIndicator;
    }

    /**
     * No type does any work on cancel. Android's Animator calls onAnimationEnd after a cancel, so
     * the tag check there still decides whether the animator starts again.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int n = this.type;
        LinearProgressIndicator linearProgressIndicator = this.progressIndicator;
        BaseActivity baseActivity = this.holder;
        switch (n) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                Vivo2MainActivity vivo2MainActivity = (Vivo2MainActivity)baseActivity;
                Vivo2MainActivity.Companion companion = Vivo2MainActivity.Companion;
                // The status is refreshed before the restart check, so it runs at every end, even
                // when the loop is about to stop.
                vivo2MainActivity.refreshStatus();
                // Changing the indicator's tag away from "progress" is what stops the restarts. A
                // null progressAnimator stops them too.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(linearProgressIndicator.getTag(), "progress")) break;
                ObjectAnimator objectAnimator = vivo2MainActivity.progressAnimator;
                if (objectAnimator == null) break;
                // If this listener is attached to that animator, starting it here makes it repeat
                // for as long as the tag stays.
                objectAnimator.start();
                break;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                OltDetailActivity activity = (OltDetailActivity)baseActivity;
                // The time label appears only while a check runs and after OltDetailClickListener
                // has stored a start time; otherwise the label is left as it was.
                if (activity.checkRunning && activity.savedText != null) {
                    AppCompatTextView appCompatTextView = ((MultiStateBinding) activity.getBinding().contentLayout).tvStatusTimeLabel;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvStatusTimeLabel");
                    ViewUtils.show(appCompatTextView);
                    ((MultiStateBinding) activity.getBinding().contentLayout).tvStatusTimeLabel.setText((CharSequence)StatusRowDates.format(activity.savedText));
                }
                if (!kotlin.jvm.internal.Intrinsics.areEqual(linearProgressIndicator.getTag(), "progress")) break;
                ObjectAnimator objectAnimator = activity.progressAnimator;
                if (objectAnimator == null) break;
                objectAnimator.start();
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                SoldeDexActivity soldeDexActivity = (SoldeDexActivity)baseActivity;
                SoldeDexActivity.Companion companion = SoldeDexActivity.Companion;
                // The status history is rebuilt at every end, before the tag decides whether the
                // animator starts again.
                soldeDexActivity.rebuildStatusHistory();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(linearProgressIndicator.getTag(), "progress")) break;
                // This screen exposes its animator through a getter, while the other screens
                // expose a field; a null value skips the restart.
                ObjectAnimator objectAnimator = soldeDexActivity.getProgressAnimator();
                if (objectAnimator == null) break;
                objectAnimator.start();
                break;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                EvbeTorMainActivity evbeTorMainActivity = (EvbeTorMainActivity)baseActivity;
                // Same order as the other screens: rebuild the history first, then start the
                // animator again only while the tag is "progress".
                evbeTorMainActivity.rebuildStatusHistory();
                if (!kotlin.jvm.internal.Intrinsics.areEqual(linearProgressIndicator.getTag(), "progress")) break;
                ObjectAnimator objectAnimator = evbeTorMainActivity.progressAnimator;
                if (objectAnimator == null) break;
                objectAnimator.start();
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Repeat events do no work for any type; only the null check runs.
        switch (this.type) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Start events do no work for any type; only the null check runs.
        switch (this.type) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
                break;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animator, "p0");
            }
        }
    }
}
