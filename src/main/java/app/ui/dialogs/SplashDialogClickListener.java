/*
 * Dialog button handler for the splash screen. Index 0 hands the activity to AppConfig.launch, and
 * any other index restarts the activity's checks through startChecks. The button id passed in by
 * the dialog is ignored.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import br.com.fenvedor.magictool.features.splashscreen.SplashScreenActivity;

import app.vivo2.state.AppConfig;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    public final int index;

    public SplashDialogClickListener(SplashScreenActivity splashScreenActivity, int i) {
        this.index = i;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.index;
        SplashScreenActivity splashScreenActivity = this.activity;
        switch (action) {
            case 0:
                int state = SplashScreenActivity.INITIAL_STATE;
                // Fails fast on a null activity; the default branch repeats this check before
                // calling startChecks.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                AppConfig.launch(splashScreenActivity);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                int initialState = SplashScreenActivity.INITIAL_STATE;
                splashScreenActivity.startChecks();
                return;
        }
    }
}
