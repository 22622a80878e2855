/*
 * Shows the outcome of the GPON operation on EmpGponLoadingActivity. invoke receives a message
 * string and passes it to showResult, which hides the loading indicator and opens a dialog. Mode 0
 * builds a success dialog and any other mode builds a failure dialog. In both cases the OK button
 * is wired to EmpGponLoadingCloseAction, whose modes 1 and 2 both call returnToPairing on the
 * activity.
 */
package app.alert;

import app.loading.AlertDialogHelper;

import app.ui.binding.WebViewBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity;
import br.com.fenvedor.magictool.widget.Loading;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EmpGponResultAction extends Lambda implements Function1 {
    public final int mode;
    public final EmpGponLoadingActivity activity;

    public EmpGponResultAction(EmpGponLoadingActivity empGponLoadingActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = empGponLoadingActivity;
    }

    /**
     * The activity's binding must already be initialized; if it is still null, the Kotlin lateinit
     * check throws UninitializedPropertyAccessException before any dialog appears.
     */
    public final void showResult(String str) {
        int currentMode = this.mode;
        EmpGponLoadingActivity empGponLoadingActivity = this.activity;
        switch (currentMode) {
            case 0:
                WebViewBinding webViewBinding = empGponLoadingActivity.binding;
                if (webViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading = webViewBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                // The spinner is hidden first, so the message dialog never appears over a running
                // loading indicator.
                ViewUtils.hide(loading);
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(empGponLoadingActivity, str, true, null, 24);
                alertDialogHelper.setIcon(R.drawable.circle_step_success);
                // Close mode 1 goes through outer case 1 and inner case 1 of
                // EmpGponLoadingCloseAction, which calls returnToPairing.
                alertDialogHelper.setPositiveButtonRes(R.string.ok, new EmpGponLoadingCloseAction(empGponLoadingActivity, 1));
                alertDialogHelper.build().show();
                return;
            default:
                WebViewBinding webViewBinding2 = empGponLoadingActivity.binding;
                if (webViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading2 = webViewBinding2.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                ViewUtils.hide(loading2);
                AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(empGponLoadingActivity, str, true, null, 24);
                alertDialogHelper2.setIcon(R.drawable.ic_close_red);
                // Close mode 2 reaches the default-default branch of the close action, which also
                // calls returnToPairing, so success and failure both end on the pairing screen.
                alertDialogHelper2.setPositiveButtonRes(R.string.ok, new EmpGponLoadingCloseAction(empGponLoadingActivity, 2));
                alertDialogHelper2.build().show();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both cases behave the same. The argument is cast to String, so passing any other type
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                showResult((String) obj);
                return unit;
            default:
                showResult((String) obj);
                return unit;
        }
    }
}
