package alarm.ui;

import android.app.Dialog;
import android.view.View;

/**
 * A click listener on a dialog's own button; kind 7 closes the dialog (the cancel button of the
 * FUST client VLAN card).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogClickListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            dialog.dismiss();
        }
    }
}
