/*
 * Turns events from the Lanbevan loading screen into UI changes, with the variant fixed at
 * construction choosing the behaviour. invoke sends variants 1 to 4 through showMessage, which
 * switches on the same variant again, so the String means something different in each: go to the
 * next screen, set the title, set the subtitle, or show an error. The last branch keeps a Handler
 * and a DeferredAction on the Loading view, and its start and stop paths set or clear those two
 * fields as a pair. Every branch except variant 0 reads the activity's binding and throws if it
 * has not been set yet.
 */
package app.allocation;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import app.async.DeferredAction;
import br.com.fenvedor.magictool.databinding.ActivityLoadingLanbevanBinding;
import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanCompleteActivity;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanLoadingActivity;
import br.com.fenvedor.magictool.widget.Loading;
import app.loading.AlertDialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

/**
 * One-argument callback for LanbevanLoadingActivity. Variant 0 handles back presses. Variants 1 to
 * 4 take a String. Any other variant takes a Boolean that starts or stops the loading timer.
 */
public final class ActivityListener extends Lambda implements Function1 {
    /**
     * The activity whose binding and navigation the branches act on; it is kept in a final field
     * for as long as this callback lives.
     */
    public final LanbevanLoadingActivity activity;
    /**
     * Chooses the behaviour in both invoke and showMessage and never changes after construction.
     */
    public final int variant;

    public ActivityListener(LanbevanLoadingActivity lanbevanLoadingActivity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = lanbevanLoadingActivity;
    }

    /**
     * Variant 1 ignores str and moves on to LanbevanCompleteActivity. Variants 2 and 3 write str
     * into the Loading title or subtitle. Any other variant shows str in an error dialog; from
     * invoke that is variant 4.
     */
    public final void showMessage(String str) {
        int variant = this.variant;
        LanbevanLoadingActivity lanbevanLoadingActivity = this.activity;
        switch (variant) {
            case 1:
                ActivityLoadingLanbevanBinding itemViewBinding = lanbevanLoadingActivity.binding;
                if (itemViewBinding != null) {
                    Loading loading = itemViewBinding.loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    ViewUtils.hide(loading);
                    // The spinner is hidden before the screen changes, and finish then removes the
                    // loading screen from the back stack.
                    lanbevanLoadingActivity.startActivity(new Intent(lanbevanLoadingActivity, LanbevanCompleteActivity.class));
                    lanbevanLoadingActivity.finish();
                    return;
                }
                // Reached only when binding is null, that is when the callback fires before the
                // activity assigns it. The throw null after it never runs, because the call before
                // it always throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // A null String leaves the current title as it is instead of clearing it.
                if (str != null) {
                    ActivityLoadingLanbevanBinding itemViewBinding2 = lanbevanLoadingActivity.binding;
                    if (itemViewBinding2 != null) {
                        (itemViewBinding2.loading).setTitle(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                if (str != null) {
                    ActivityLoadingLanbevanBinding itemViewBinding3 = lanbevanLoadingActivity.binding;
                    if (itemViewBinding3 != null) {
                        (itemViewBinding3.loading).setSubTitle(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                ActivityLoadingLanbevanBinding itemViewBinding4 = lanbevanLoadingActivity.binding;
                if (itemViewBinding4 != null) {
                    Loading loading2 = itemViewBinding4.loading;
                    Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                    // The spinner is hidden before the error dialog appears. The dialog's OK
                    // button runs LanbevanLoadingFinishAction variant 1, which finishes the
                    // loading activity.
                    ViewUtils.hide(loading2);
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this.activity, str, true, null, 24);
                    alertDialogHelper.setIcon(R.drawable.ic_close_red);
                    alertDialogHelper.setPositiveButtonRes(R.string.ok, new LanbevanLoadingFinishAction(lanbevanLoadingActivity, 1));
                    alertDialogHelper.build().show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Casts the argument by variant. The caller must pass an OnBackPressedCallback for variant 0,
     * a String for 1 to 4 and a non-null Boolean for any other variant, or a cast or null check
     * throws. Every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        LanbevanLoadingActivity lanbevanLoadingActivity = this.activity;
        switch (variant) {
            case 0:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                // The callback receiver must be non-null but is not used after this check. A back
                // press opens the cancel dialog instead of closing the screen.
                Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
                LanbevanLoadingActivity.showCancelDialog(lanbevanLoadingActivity);
                return unit;
            case 1:
                showMessage((String) obj);
                return unit;
            case 2:
                showMessage((String) obj);
                return unit;
            case 3:
                showMessage((String) obj);
                return unit;
            case 4:
                showMessage((String) obj);
                return unit;
            default:
                // true starts the timer on the loading view and false stops and hides it; a null
                // value throws at the check below.
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    ActivityLoadingLanbevanBinding itemViewBinding = lanbevanLoadingActivity.binding;
                    if (itemViewBinding != null) {
                        Loading loading = itemViewBinding.loading;
                        // A handler already set means the timer is running, so a second true is
                        // ignored and no duplicate runnable is posted.
                        if (loading.handler == null) {
                            loading.handler = new Handler(Looper.getMainLooper());
                            // elapsedRealtime is monotonic, so a wall-clock change does not shift
                            // this start time. It is passed to DeferredAction together with the
                            // timerText view.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            TextView timerText = (TextView) loading.findViewById(R.id.timerText);
                            loading.listener = new DeferredAction(elapsedRealtime, timerText, loading, 2);
                            Handler handler = loading.handler;
                            if (handler != null) {
                                handler.post(loading.listener);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ActivityLoadingLanbevanBinding itemViewBinding2 = lanbevanLoadingActivity.binding;
                    if (itemViewBinding2 != null) {
                        Loading loading2 = itemViewBinding2.loading;
                        Handler handler2 = loading2.handler;
                        // With no handler there is nothing to cancel, so stopping twice, or
                        // stopping before starting, only clears the fields and hides the text
                        // again.
                        if (handler2 != null) {
                            DeferredAction deferredAction = loading2.listener;
                            // Relies on the start path setting listener whenever it sets handler;
                            // a handler without a listener would throw here.
                            Intrinsics.checkNotNull(deferredAction);
                            handler2.removeCallbacks(deferredAction);
                        }
                        // Clearing both fields lets a later true pass the handler == null test and
                        // start a new timer from a new start time.
                        loading2.handler = null;
                        loading2.listener = null;
                        TextView textView = (TextView) loading2.findViewById(R.id.timerText);
                        Intrinsics.checkNotNull(textView);
                        // Only the timer text is hidden; the loading view itself keeps its
                        // visibility.
                        ViewUtils.hide(textView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
