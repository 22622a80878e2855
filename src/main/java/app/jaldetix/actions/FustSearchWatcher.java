package app.jaldetix.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import app.ui.binding.MultiLayoutBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Text watcher whose id chooses the reaction. Ids 0 and 1 defer to the activity's
 * updateButtonState, and other ids toggle the scanner button.
 */
public final class FustSearchWatcher implements TextWatcher {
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
                FustMainActivity.updateButtonState(fustMainActivity);
                return;
            default:
                MultiLayoutBinding multiLayoutBinding = fustMainActivity.binding;
                EditText editText;
                CharSequence text;
                // The view bound as cancelButton is read as the text field. With no binding the
                // text stays null and the disabled branch runs, where every update is a no-op.
                if (multiLayoutBinding != null && (editText = (EditText) multiLayoutBinding.cancelButton) != null) {
                    text = editText.getText();
                } else {
                    text = null;
                }
                // Any non-empty text enables the button. Whitespace counts as content.
                if (text != null && text.length() != 0) {
                    MultiLayoutBinding multiLayoutBinding2 = fustMainActivity.binding;
                    MaterialButton materialButton = multiLayoutBinding2 != null ? (MaterialButton) multiLayoutBinding2.scannerButton : null;
                    if (materialButton != null) {
                        materialButton.setEnabled(true);
                    }
                    MultiLayoutBinding multiLayoutBinding3 = fustMainActivity.binding;
                    MaterialButton materialButton2 = multiLayoutBinding3 != null ? (MaterialButton) multiLayoutBinding3.scannerButton : null;
                    if (materialButton2 != null) {
                        // The tint follows the enabled state: purpura when enabled, light_gray1
                        // when disabled.
                        materialButton2.setBackgroundTintList(ContextCompat.getColorStateList(fustMainActivity.getApplicationContext(), R.color.purpura));
                    }
                } else {
                    MultiLayoutBinding multiLayoutBinding4 = fustMainActivity.binding;
                    MaterialButton materialButton3 = multiLayoutBinding4 != null ? (MaterialButton) multiLayoutBinding4.scannerButton : null;
                    if (materialButton3 != null) {
                        materialButton3.setEnabled(false);
                    }
                    MultiLayoutBinding multiLayoutBinding5 = fustMainActivity.binding;
                    MaterialButton materialButton4 = multiLayoutBinding5 != null ? (MaterialButton) multiLayoutBinding5.scannerButton : null;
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
