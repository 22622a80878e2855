/*
 * Binds one list item's text views to the activity's copyToClipboard, so tapping a field copies
 * its current text. The kind chosen at construction picks the field. Text is read at click time,
 * so edits made to the item after the listener was attached are what gets copied.
 */
package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import app.ui.binding.LanbevanItemBinding;

/**
 * Copies one text field of a lanbevan item to the clipboard: 0 cabinet, 1 CTO, 2 cable, 3 fiber, 4
 * port, any other kind splitter. LanbevanFieldCopyListener maps the same numbers to different
 * fields, so kinds are not interchangeable between the two classes.
 */
public final class LanbevanFieldClickListener
implements View.OnClickListener {
    public final int kind;
    public final LanbevanMainActivity activity;
    /**
     * The item row whose views supply the copied text; each row needs its own listener instances.
     */
    public final LanbevanItemBinding binding;

    public LanbevanFieldClickListener(LanbevanMainActivity lanbevanMainActivity, LanbevanItemBinding lanbevanItemBinding, int n) {
        this.kind = n;
        this.activity = lanbevanMainActivity;
        this.binding = lanbevanItemBinding;
    }

    public final void onClick(View view) {
        int n = this.kind;
        LanbevanItemBinding lanbevanItemBinding = this.binding;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n) {
            // Default is written first but runs only for negative kinds or kinds of 5 and up,
            // because Java matches the case labels before falling back to default.
            default: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.splitterText.getText().toString());
                break;
            }
            case 0: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.cabinetText.getText().toString());
                return;
            }
            case 1: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.ctoText.getText().toString());
                return;
            }
            case 2: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.cableText.getText().toString());
                return;
            }
            case 3: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.fiberText.getText().toString());
                return;
            }
            case 4: {
                // Case 4 is the last label, so it leaves the switch without a return or break.
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.portText.getText().toString());
            }
        }
    }
}
