/*
 * Handles an activity result on behalf of HguActivity. With kind 0 and a result code of RESULT_OK,
 * it shows a success dialog with a step-success icon and an OK button whose click runs
 * HguActionTask with kind 9. Any other result code, and any other kind, returns without doing
 * anything.
 */
package app.gallery;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.hgu.HguActivity;

import app.vivo2.state.AppConfig;

import app.loading.AlertDialogHelper;

import android.app.Activity;
import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

public final class ConfigResultCallback<T> implements ActivityResultCallback<T> {
    public final int kind;
    public final HguActivity activity;

    public ConfigResultCallback(HguActivity hguActivity, int i) {
        this.kind = i;
        this.activity = hguActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.kind;
        HguActivity hguActivity = this.activity;
        switch (i) {
            case 0:
                // Assumes the callback was registered with a contract that delivers an
                // ActivityResult; any other result type throws ClassCastException here.
                ActivityResult configResult = (ActivityResult) obj;
                AppConfig activityLauncher = HguActivity.Companion;
                // -1 is the OK result code
                if (configResult.getResultCode() == Activity.RESULT_OK) {
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(hguActivity, hguActivity.getString(R.string.config_network_success), true, null, 24);
                    alertDialogHelper.setIcon(R.drawable.circle_step_success);
                    String string = hguActivity.getString(R.string.ok);
                    // The button's handler is a fresh HguActionTask bound to the same activity, so
                    // the dialog action runs against the activity that received the result.
                    alertDialogHelper.setPositiveButton(string, new HguActionTask(hguActivity, 9));
                    alertDialogHelper.build().show();
                    return;

                }
                return;

            default:
                AppConfig activityLauncher2 = HguActivity.Companion;
                return;

        }
    }
}
