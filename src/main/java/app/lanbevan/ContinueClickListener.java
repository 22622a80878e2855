package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The continue button of the resources sheet of LanbevanMainActivity (kind 1 the Vivo1 layout, 0 the
 * Vivo2 one): closes the sheet.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final LanbevanMainActivity activity;
    public final int kind;

    public ContinueClickListener(BottomSheetDialog dialog, LanbevanMainActivity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
