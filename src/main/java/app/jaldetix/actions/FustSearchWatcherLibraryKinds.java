package app.jaldetix.actions;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;

import app.ui.binding.MultiLayoutBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The kind of FustSearchWatcher that was another screen's text watcher (the serial sheet's: its
 * text enables and tints the confirm button), which R8 merged into that group typed on
 * FustMainActivity. It reads views the FUST screen does not have (binding.cancelButton,
 * binding.scannerButton) and cannot compile; nothing of the app starts it (FUST builds the watcher
 * with ids 0 and 1 only). Kept here as it stood; FustSearchWatcher's case for it does nothing.
 */
final class FustSearchWatcherLibraryKinds {
    public final FustMainActivity fustMainActivity;

    FustSearchWatcherLibraryKinds(FustMainActivity fustMainActivity) {
        this.fustMainActivity = fustMainActivity;
    }

    final void afterTextChangedSerialSheet() {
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
    }
}
