package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The copy button of the resources sheet of LanbevanMainActivity (kind 1 the Vivo1 layout, 0 the
 * Vivo2 one): copies the sheet's rows, as label:value text, to the clipboard.
 */
public final class CopyAllClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final LanbevanMainActivity activity;
    public final String text;
    public final int kind;

    public CopyAllClickListener(BottomSheetDialog dialog, LanbevanMainActivity activity, String text, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.copyToClipboard(text);
    }
}
