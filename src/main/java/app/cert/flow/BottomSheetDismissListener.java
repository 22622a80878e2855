/*
 * Click handler that closes a bottom sheet dialog it was given at construction. The int it holds
 * lets several screens share one listener class without changing what a click does.
 */
package app.cert.flow;

import android.view.View;

import br.com.fenvedor.magictool.features.cert.CertConfigActivity;
import br.com.fenvedor.magictool.features.solsadex.SolsaDexActivity;
import br.com.fenvedor.magictool.features.soldedex.UsbSerialConfigActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.feed.HistoryFragment;

/**
 * Dismisses the given BottomSheetDialog. Every type value, including unknown ones, ends in the same
 * dismiss; type only names the screen that owns the sheet.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetDialog bottomSheet;

    /**
     * Arguments come as dialog then type, the reverse of the field order. The dialog is stored as
     * given, so a null dialog only fails at click time, when dismiss throws a
     * NullPointerException.
     */
    public BottomSheetDismissListener(BottomSheetDialog optionsDialog, int i2) {
        this.type = i2;
        this.bottomSheet = optionsDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog appBottomSheet;
        BottomSheetDialog optionsDialog = this.bottomSheet;
        // Each branch, default included, assigns the same stored dialog, so the result never
        // depends on type and the local is always assigned before dismiss runs.
        switch (this.type) {
            case 0: {
                appBottomSheet = optionsDialog;
                break;
            }
            case 1: {
                appBottomSheet = optionsDialog;
                break;
            }
            case 2: {
                appBottomSheet = optionsDialog;
                break;
            }
            case 3: {
                appBottomSheet = optionsDialog;
                break;
            }
            default: {
                appBottomSheet = optionsDialog;
                break;
            }
        }
        appBottomSheet.dismiss();
    }
}
