/*
 * Handles the copy button of a result bottom sheet: it closes the sheet, puts the full result text
 * on the clipboard and finishes LanbevanMainActivity. Every kind, case 0 or any other, runs the
 * same three steps in that order.
 */
package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ResultDialogCopyListener 
implements View.OnClickListener {
    public final int kind;
    /**
     * The text handed to the clipboard unchanged, fixed when the listener is built.
     */
    public final String completeText;
    public final BottomSheetDialog sheet;
    public final LanbevanMainActivity activity;

    public ResultDialogCopyListener(BottomSheetDialog optionsDialog, LanbevanMainActivity lanbevanMainActivity, String string, int n) {
        this.kind = n;
        this.sheet = optionsDialog;
        this.activity = lanbevanMainActivity;
        this.completeText = string;
    }

    public final void onClick(View view) {
        int n = this.kind;
        BottomSheetDialog optionsDialog = this.sheet;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        String string = this.completeText;
        switch (n) {
            default: {
                // The sheet is dismissed before finish so it is not left attached to the closing
                // activity's window.
                optionsDialog.dismiss();
                lanbevanMainActivity.copyToClipboard(string);
                lanbevanMainActivity.finish();
                break;
            }
            case 0: {
                optionsDialog.dismiss();
                lanbevanMainActivity.copyToClipboard(string);
                lanbevanMainActivity.finish();
                return;
            }
        }
    }
}
