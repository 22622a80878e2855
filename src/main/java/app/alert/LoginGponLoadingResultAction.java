/*
 * Reacts to outcomes of the GPON login loading flow on LoginGponLoadingActivity, and every branch
 * first hides the binding's loading indicator. A success opens the next screen and finishes this
 * one. An error shows a dialog whose buttons are LoginGponLoadingStepAction callbacks: retrying
 * relaunches the view model's fetch, and closing finishes the activity.
 */
package app.alert;

import android.content.Intent;

import app.loading.AlertDialogHelper;

import app.ui.binding.WebViewBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.gpon.LoginGponLoadingActivity;
import br.com.fenvedor.magictool.widget.Loading;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Result callback for the loading screen. Mode 0 takes a Boolean and moves on to the B2C lanbevan
 * screen, and other modes take an error message and show it.
 */
public final class LoginGponLoadingResultAction extends Lambda implements Function1 {
    /**
     * The mode selects the branch in both invoke and showError and is set only in the constructor.
     */
    public final int mode;
    public final LoginGponLoadingActivity activity;

    public LoginGponLoadingResultAction(LoginGponLoadingActivity loginGponLoadingActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = loginGponLoadingActivity;
    }

    /**
     * invoke calls this only with non-zero modes; a direct call with mode 0 would land in the
     * default branch.
     */
    public final void showError(String str) {
        int currentMode = this.mode;
        LoginGponLoadingActivity loginGponLoadingActivity = this.activity;
        switch (currentMode) {
            case 1:
                WebViewBinding webViewBinding = loginGponLoadingActivity.binding;
                if (webViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading = webViewBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                ViewUtils.hide(loading);
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(loginGponLoadingActivity, str, true, null, 24);
                alertDialogHelper.setIcon(R.drawable.ic_close_red);
                // Try Again maps to step mode 1, which launches FetchOrderJob again; Finish maps
                // to step mode 2, which finishes the activity.
                alertDialogHelper.setPositiveButtonRes(R.string.try_again, new LoginGponLoadingStepAction(loginGponLoadingActivity, 1));
                alertDialogHelper.setNegativeButtonRes(R.string.finish, new LoginGponLoadingStepAction(loginGponLoadingActivity, 2));
                alertDialogHelper.build().show();
                return;
            // Any other mode gets a dialog with a single Finish button. Its step mode 3 falls into
            // the default case of LoginGponLoadingStepAction and finishes the activity.
            default:
                WebViewBinding webViewBinding2 = loginGponLoadingActivity.binding;
                if (webViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading2 = webViewBinding2.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                ViewUtils.hide(loading2);
                AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(loginGponLoadingActivity, str, true, null, 24);
                alertDialogHelper2.setIcon(R.drawable.ic_close_red);
                alertDialogHelper2.setPositiveButtonRes(R.string.finish, new LoginGponLoadingStepAction(loginGponLoadingActivity, 3));
                alertDialogHelper2.build().show();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A non-Boolean argument throws ClassCastException here. For a Boolean, the branch
                // navigates the same way whether the value is true or false.
                Boolean bool = (Boolean) obj;
                LoginGponLoadingActivity loginGponLoadingActivity = this.activity;
                WebViewBinding webViewBinding = loginGponLoadingActivity.binding;
                if (webViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading = webViewBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                ViewUtils.hide(loading);
                // The target is named by a string, so it is resolved only at runtime; if no
                // activity with that class name is declared, startActivity throws
                // ActivityNotFoundException.
                loginGponLoadingActivity.startActivity(new Intent().setClassName(loginGponLoadingActivity, "br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity"));
                // Finishing after starting the next screen takes the loading screen off the back
                // stack, so pressing back does not return to it.
                loginGponLoadingActivity.finish();
                return unit;
            case 1:
                showError((String) obj);
                return unit;
            default:
                showError((String) obj);
                return unit;
        }
    }
}
