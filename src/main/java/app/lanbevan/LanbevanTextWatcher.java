/*
 * Hooks form text fields to the activity's submit-button check, so the button state follows each
 * edit. Only afterTextChanged acts; the other two TextWatcher callbacks are empty, so the check
 * runs once per change, after the text is updated.
 */
package app.lanbevan;

import android.text.Editable;
import android.text.TextWatcher;

import br.com.fenvedor.magictool.features.lanbevan.LanbevanMainActivity;

/**
 * Watches LanbevanMainActivity form inputs. Every kind, 0 to 8 or any other, re-evaluates the
 * submit button after each edit, so kind only tells instances apart.
 */
public final class LanbevanTextWatcher implements TextWatcher {
    public final int kind;
    public final LanbevanMainActivity activity;

    public LanbevanTextWatcher(LanbevanMainActivity lanbevanMainActivity, int n) {
        this.kind = n;
        this.activity = lanbevanMainActivity;
    }

    /**
     * Runs after the Editable already holds the new text, so updateSubmitButton sees the edited
     * value. The Editable argument itself is not read.
     */
    public final void afterTextChanged(Editable editable) {
        int n = this.kind;
        LanbevanMainActivity lanbevanMainActivity = this.activity;
        switch (n) {
            default: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 0: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 1: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 2: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 3: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 4: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 5: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 6: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 7: {
                lanbevanMainActivity.updateSubmitButton();
                break;
            }
            case 8: {
                lanbevanMainActivity.updateSubmitButton();
            }
        }
    }

    /**
     * Left empty because the check needs only the final text, not the range about to be replaced.
     */
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    /**
     * Also empty; acting here as well would run the check twice for every edit.
     */
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
