/*
 * Receives two kinds of activity result for the HGU login fragment, choosing the handling by type.
 * Type 0 treats the result as an ActivityResult and opens HguActivity with a false flag only when
 * the result code is RESULT_OK. Any other type treats it as a barcode ScanIntentResult and copies
 * its contents into the secondaryEdit field. The generic parameter is not checked at runtime, so
 * each instance must be registered for the matching contract or the cast throws
 * ClassCastException.
 */
package app.bookmark;

import android.app.Activity;
import androidx.appcompat.widget.AppCompatEditText;

import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;

import com.journeyapps.barcodescanner.ScanIntentResult;

import app.ui.binding.RootViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * One listener class for two results of LoginHguFragment. Type 0 casts obj to ActivityResult, and
 * any other type casts it to LoadStepsJob.
 */
public final class LoginHguResultListener<T> implements ActivityResultCallback<T> {
    public final int type;
    public final LoginHguFragment fragment;

    public LoginHguResultListener(LoginHguFragment loginHguFragment, int i2) {
        this.type = i2;
        this.fragment = loginHguFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i3 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i3) {
            case 0:
                ActivityResult launchResult = (ActivityResult) obj;
                int i4 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchResult, "result");
                // Any code other than RESULT_OK, such as a cancelled loading screen, leaves the
                // fragment where it is.
                if (launchResult.getResultCode() == Activity.RESULT_OK) {
                    loginHguFragment.startActivity(HguActivity.createIntent(loginHguFragment.requireContext(), false));
                    return;
                }
                return;
            default:
                ScanIntentResult loadStepsJob = (ScanIntentResult) obj;
                int i5 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadStepsJob, "result");
                // Null contents means the scan was cancelled or read nothing, so the field keeps
                // its current text.
                if (loadStepsJob.getContents() != null) {
                    RootViewSwitcher rootViewSwitcher = loginHguFragment.binding;
                    // Writing the scanned text needs the view binding to be set; otherwise an
                    // uninitialized-property exception is thrown.
                    if (rootViewSwitcher != null) {
                        ((AppCompatEditText) rootViewSwitcher.secondaryEdit).setText(loadStepsJob.getContents());
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
