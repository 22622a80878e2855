/*
 * Closes a result bottom sheet and then finishes LanbevanMainActivity, without copying anything.
 * The kind is stored and switched on, but case 0 and the default run the same two steps.
 */
package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ResultDialogDismissListener
implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog sheet;
    public final LanbevanMainActivity activity;

    public ResultDialogDismissListener(BottomSheetDialog optionsDialog, LanbevanMainActivity lanbevanMainActivity, int n) {
        this.kind = n;
        this.sheet = optionsDialog;
        this.activity = lanbevanMainActivity;
    }

    public final void onClick(View view) {
        int n = this.kind;
        BottomSheetDialog optionsDialog = this.sheet;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n) {
            default: {
                // Dismissing first means the sheet is gone before finish tears down the activity's
                // window.
                optionsDialog.dismiss();
                lanbevanMainActivity.finish();
                break;
            }
            case 0: {
                optionsDialog.dismiss();
                lanbevanMainActivity.finish();
                return;
            }
        }
    }
}
