/*
 * Flags a TextInputLayout whose text is an integer outside 1 to 4999 inclusive, checking after
 * each edit.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import com.google.android.material.textfield.TextInputLayout;

public final class RangeTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final int minValue = 1;
    public final int maxValue = 4999;

    public RangeTextWatcher(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // toIntOrNull returns null for empty, non-numeric or int-overflowing text.
        Integer number = StringsKt.toIntOrNull(String.valueOf(editable));
        TextInputLayout textInputLayout = this.layout;
        // A null number clears the error rather than flagging it: "5000" and "0" are flagged,
        // "abc" is not.
        if (number == null || (number.intValue() >= this.minValue && number.intValue() <= this.maxValue)) {
            textInputLayout.setError(null);
        } else {
            textInputLayout.setError("O número deve estar entre " + this.minValue + " e " + this.maxValue);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
