/*
 * Reacts only after an edit is complete, and only afterTextChanged does any work. Ids 0 and 1
 * re-run the activity's confirm-button check. Any other id reads the SLID field from the
 * activity's current ONT dialog binding and enables and tints that dialog's confirm button when
 * the field is non-empty, or disables and greys it when empty. The binding is fetched again before
 * each update, so a dialog that has been replaced or cleared is never touched through a stale
 * reference.
 */
package app.jaldetix.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import app.ui.binding.DialogOntInfoBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Text watcher whose id chooses the reaction. Ids 0 and 1 defer to the activity's
 * updateConfirmButton, and other ids (the SLID dialog) toggle the confirm button.
 */
public final class FustSearchWatcher implements TextWatcher {
    /**
     * Fixed at construction; there is no range check, so any value except 0 and 1 gets the SLID
     * behaviour.
     */
    public final int id;
    public final FustMainActivity activity;

    public FustSearchWatcher(FustMainActivity fustMainActivity, int i) {
        this.id = i;
        this.activity = fustMainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.id;
        FustMainActivity fustMainActivity = this.activity;
        switch (i) {
            case 0:
            case 1:
                // Ids 0 and 1 leave the enable rule entirely to the activity.
                fustMainActivity.updateConfirmButton();
                return;
            default:
                DialogOntInfoBinding multiLayoutBinding = fustMainActivity.getOntDialogBinding();
                EditText editText;
                CharSequence text;
                // The SLID field is read. With no dialog binding the text stays null and the
                // disabled branch runs, where every update is a no-op.
                if (multiLayoutBinding != null && (editText = multiLayoutBinding.slidInput) != null) {
                    text = editText.getText();
                } else {
                    text = null;
                }
                // Whitespace counts as content, so " " enables the button; only a null or
                // zero-length text disables it.
                if (text != null && text.length() != 0) {
                    DialogOntInfoBinding multiLayoutBinding2 = fustMainActivity.getOntDialogBinding();
                    MaterialButton materialButton = multiLayoutBinding2 != null ? multiLayoutBinding2.confirmButton : null;
                    if (materialButton != null) {
                        // Enabling and tinting are two separate null-checked lookups, so the
                        // button state and its colour change together whenever the binding is
                        // present.
                        materialButton.setEnabled(true);
                    }
                    DialogOntInfoBinding multiLayoutBinding3 = fustMainActivity.getOntDialogBinding();
                    MaterialButton materialButton2 = multiLayoutBinding3 != null ? multiLayoutBinding3.confirmButton : null;
                    if (materialButton2 != null) {
                        // The purple tint marks the enabled state, and light_gray1 in the else
                        // branch marks the disabled state.
                        materialButton2.setBackgroundTintList(ContextCompat.getColorStateList(fustMainActivity.getApplicationContext(), R.color.purpura));
                    }
                } else {
                    DialogOntInfoBinding multiLayoutBinding4 = fustMainActivity.getOntDialogBinding();
                    MaterialButton materialButton3 = multiLayoutBinding4 != null ? multiLayoutBinding4.confirmButton : null;
                    if (materialButton3 != null) {
                        materialButton3.setEnabled(false);
                    }
                    DialogOntInfoBinding multiLayoutBinding5 = fustMainActivity.getOntDialogBinding();
                    MaterialButton materialButton4 = multiLayoutBinding5 != null ? multiLayoutBinding5.confirmButton : null;
                    if (materialButton4 != null) {
                        materialButton4.setBackgroundTintList(ContextCompat.getColorStateList(fustMainActivity.getApplicationContext(), R.color.light_gray1));
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
