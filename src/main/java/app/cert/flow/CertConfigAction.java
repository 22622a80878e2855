/*
 * Wraps a config activity and a kind number into a no-argument callback for dialog buttons.
 * CertConfigCallback builds kind 0 as the cancel action and kind 1 as the retry action of its
 * error dialog. invoke sends every kind to runAction, which does the real dispatch, and returns
 * Unit to meet Kotlin's Function0 contract.
 */
package app.cert.flow;

import android.app.Activity;
import androidx.core.widget.NestedScrollView;

import br.com.fenvedor.magictool.features.cert.CertConfigActivity;

import app.ui.binding.DialogBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.OrderBinding;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 used as a dialog button action. Kind 0 finishes with result -1. Any other kind hides
 * binding.resultLayout, shows slotG from binding.formLayout and resets the view model.
 */
public final class CertConfigAction extends Lambda implements Function0 {
    public final int kind;
    public final CertConfigActivity activity;

    public CertConfigAction(CertConfigActivity certConfigActivity, int i2) {
        super(0);
        this.kind = i2;
        this.activity = certConfigActivity;
    }

    /**
     * The retry path reads activity.binding twice. If either read finds null,
     * throwUninitializedPropertyAccessException throws with the name "binding", so the throw null
     * lines are never reached.
     */
    public final void runAction() {
        CertConfigActivity certConfigActivity = this.activity;
        switch (this.kind) {
            case 0:
                certConfigActivity.setResult(Activity.RESULT_OK);
                certConfigActivity.finish();
                break;
            default:
                OrderBinding orderBinding = certConfigActivity.binding;
                if (orderBinding != null) {
                    ViewUtils.hide(((DialogBinding) orderBinding.resultLayout).asLinearLayoutCompat());
                    OrderBinding orderBinding2 = certConfigActivity.binding;
                    if (orderBinding2 != null) {
                        NestedScrollView rootView = (NestedScrollView) ((MultiStateBinding) orderBinding2.formLayout).slotG;
                        ViewUtils.show(rootView);
                        // The view model is reset only after the form is visible again, and only
                        // when both binding reads succeeded.
                        certConfigActivity.getViewModel().reset();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call runAction, and the kind check that matters happens there.
        switch (this.kind) {
            case 0:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return Unit.INSTANCE;
    }
}
