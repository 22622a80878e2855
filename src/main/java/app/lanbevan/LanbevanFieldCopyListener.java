/*
 * Copies one text view of a list item to the clipboard through the activity's copyToClipboard,
 * with the field picked by the kind given at construction. The text is read when the click
 * happens, not when the listener is made.
 */
package app.lanbevan;

import android.view.View;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

import app.ui.binding.LanbevanItemBinding;

/**
 * Copies one item field to the clipboard: 0 CTO, 1 port, 2 cable, 3 fiber, 4 splitter, any other
 * kind cabinet. This numbering differs from LanbevanFieldClickListener, so check which class a kind
 * is passed to.
 */
public final class LanbevanFieldCopyListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so one instance is needed for each field that should copy on
     * tap.
     */
    public final int kind;
    public final LanbevanItemBinding binding;
    public final LanbevanMainActivity activity;

    public LanbevanFieldCopyListener(LanbevanMainActivity lanbevanMainActivity, LanbevanItemBinding lanbevanItemBinding, int n) {
        this.kind = n;
        this.activity = lanbevanMainActivity;
        this.binding = lanbevanItemBinding;
    }

    public final void onClick(View view) {
        int n = this.kind;
        LanbevanItemBinding lanbevanItemBinding = this.binding;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n) {
            // Any kind outside 0 to 4, negatives included, lands here. Every branch ends the
            // switch after its single call, so each click copies exactly one field.
            default: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.cabinetText.getText().toString());
                break;
            }
            case 0: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.ctoText.getText().toString());
                break;
            }
            case 1: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.portText.getText().toString());
                break;
            }
            case 2: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.cableText.getText().toString());
                break;
            }
            case 3: {
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.fiberText.getText().toString());
                break;
            }
            case 4: {
                // Last case, so it leaves the switch without a break.
                lanbevanMainActivity.copyToClipboard(lanbevanItemBinding.splitterText.getText().toString());
            }
        }
    }
}
