/*
 * Dialog button handler that only closes the dialog or leaves it open, by an action number fixed
 * at construction. Actions 0 to 5 cancel the dialog and action 7 dismisses it. Actions 6, 8, 9 and
 * any other value read a static field and return without touching the dialog.
 */
package app.solsadex;

import android.content.DialogInterface;

import app.vivo2.state.AppConfig;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import br.com.fenvedor.magictool.features.lan.LanActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;
import br.com.fenvedor.magictool.features.setupphonedetails.SetupPhoneDetailsActivity;
import br.com.fenvedor.magictool.features.voip.VoipActivity;
import br.com.fenvedor.magictool.features.wan.WanActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                // Action 0 is the No button of the restore prompt, so declining leaves the saved
                // cards and the current list as they are.
                dialog.cancel();
                return;
            }
            case 1: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                dialog.cancel();
                return;
            }
            case 2: {
                int defaultFlag = SolsaDexActivity.DEFAULT_FLAG;
                dialog.cancel();
                return;
            }
            case 3:
                dialog.cancel();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            case 6: {
                int zero = LanActivity.ZERO;
                return;
            }
            case 7: {
                int defaultIndex = LoginHguFragment.DEFAULT_INDEX;
                // Unlike cancel in the cases above, dismiss closes the dialog without running its
                // cancel listener.
                dialog.dismiss();
                return;
            }
            case 8: {
                Object companion = SetupPhoneDetailsActivity.Companion;
                return;
            }
            case 9: {
                int defaultFlag = VoipActivity.DEFAULT_FLAG;
                return;
            }
            default: {
                int defaultFlag = WanActivity.DEFAULT_FLAG;
                return;
            }
        }
    }
}
