/*
 * Click handler for the run-config screen, with behaviour chosen by mode. Mode 0 shows a dialog
 * with the message_connect_fibra_cable text. Its OK button runs RunAldeNixConfigAction with step
 * 0, which opens the check-config screen. Any other mode finishes the activity at once.
 */
package app.aldenix;

import android.view.View;

import app.loading.AlertDialogHelper;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.aldenix.ui.RunAldeNixConfigActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RunAldeNixConfigClickListener implements View.OnClickListener {
    public final int mode;
    public final RunAldeNixConfigActivity activity;

    public RunAldeNixConfigClickListener(RunAldeNixConfigActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RunAldeNixConfigActivity runAldeNixConfigActivity = this.activity;
        switch (i) {
            case 0:
                // Throws if the held activity is null, before any dialog is built.
                Intrinsics.checkNotNullParameter(runAldeNixConfigActivity, "this$0");
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(runAldeNixConfigActivity, runAldeNixConfigActivity.getString(R.string.message_connect_fibra_cable), true, null, 24);
                String string = runAldeNixConfigActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Pressing OK runs step 0, which starts AldeNixCheckConfigActivity and keeps this
                // activity open.
                alertDialogHelper.setPositiveButton(string, new RunAldeNixConfigAction(runAldeNixConfigActivity, 0));
                // The helper is not stored, so each click builds and shows a new dialog.
                alertDialogHelper.build().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(runAldeNixConfigActivity, "this$0");
                // For example mode 1 closes the screen without any prompt.
                runAldeNixConfigActivity.finish();
                return;
        }
    }
}
