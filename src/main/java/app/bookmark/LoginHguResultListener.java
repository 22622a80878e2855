package app.bookmark;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;

import scan.LoadStepsJob;

import app.ui.binding.RootViewSwitcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * One listener class for two results of LoginHguFragment. Type 0 casts obj to ActivityResult, and
 * any other type casts it to LoadStepsJob.
 */
public final class LoginHguResultListener implements ActivityResultCallback {
    public final int type;
    public final LoginHguFragment fragment;

    public LoginHguResultListener(LoginHguFragment loginHguFragment, int i2) {
        this.type = i2;
        this.fragment = loginHguFragment;
    }

    @Override
    public final void onResult(Object obj) {
        int i3 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i3) {
            case 0:
                ActivityResult launchResult = (ActivityResult) obj;
                int i4 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchResult, "result");
                // -1 is Activity.RESULT_OK. Any other result code does nothing.
                if (launchResult.resultCode == -1) {
                    loginHguFragment.V(HguActivity.Companion.createIntent(loginHguFragment.P(), false));
                    return;
                }
                return;
            default:
                LoadStepsJob loadStepsJob = (LoadStepsJob) obj;
                int i5 = LoginHguFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginHguFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadStepsJob, "result");
                // Null contents leave the field unchanged.
                if (loadStepsJob.contents != null) {
                    RootViewSwitcher rootViewSwitcher = loginHguFragment.binding;
                    if (rootViewSwitcher != null) {
                        ((AppCompatEditText) rootViewSwitcher.secondaryEdit).setText(loadStepsJob.contents);
                        return;
                    } else {
                        // Reached only when binding is null, and it always ends by throwing. This
                        // result must arrive while binding is set.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
