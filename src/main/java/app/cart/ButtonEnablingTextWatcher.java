/*
 * Keeps a dialog's secondary button enabled only while the dialog's footer EditText holds text,
 * and re-checks after each edit. Each call reads the activity's current dialogBinding instead of a
 * cached one, so the watcher follows whatever dialog the activity holds at that moment. Mode 0 and
 * every other mode run the same steps.
 */
package app.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.DialogBinding;

public final class ButtonEnablingTextWatcher implements TextWatcher {
    
    /**
     * Picks the branch in afterTextChanged, but both branches currently do the same thing.
     */
    public final int mode;
    public final ClientNoConnectionActivity activity;
    

    public ButtonEnablingTextWatcher(final ClientNoConnectionActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void beforeTextChanged(final CharSequence p0, final int p1, final int p2, final int p3) {
        // Empty
    }
    @Override
    public final void onTextChanged(final CharSequence p0, final int p1, final int p2, final int p3) {
        // Empty
    }
    @Override
    public final void afterTextChanged(final Editable p0) {
        final ClientNoConnectionActivity activity = this.activity;
        // Stays null when the binding or the footer view is missing. String.valueOf then yields
        // the four-letter text "null", so the length test passes and the button is enabled.
        Editable editable = null;
        switch (mode) {
            default: {
                final DialogBinding dialogBinding = activity.dialogBinding;
                // The cast runs only when a binding exists, and a secondary button of another type
                // throws ClassCastException.
                final View it = dialogBinding == null ? null : (MaterialButton) dialogBinding.secondaryButton;
                // Without a secondary button there is nothing to toggle, so the branch just
                // returns.
                if (it != null) {
                    if (dialogBinding != null) {
                        final EditText editText = (EditText) dialogBinding.footerView;
                        if (editText != null) {
                            editable = editText.getText();
                        }
                    }
                    // Enables the button only while the field has text
                    it.setEnabled(String.valueOf(editable).length() > 0);
                }
                return;
            }
            case 0: {
                final DialogBinding dialogBinding2 = activity.dialogBinding;
                final View it2 = dialogBinding2 == null ? null : (MaterialButton) dialogBinding2.secondaryButton;
                if (it2 != null) {
                    if (dialogBinding2 != null) {
                        final EditText editText2 = (EditText) dialogBinding2.footerView;
                        if (editText2 != null) {
                            editable = editText2.getText();
                        }
                    }
                    it2.setEnabled(String.valueOf(editable).length() > 0);
                }
                return;
            }
        }
    }
}
