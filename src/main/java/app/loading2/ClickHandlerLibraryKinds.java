package app.loading2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.datepicker.l_2;
import sb.ClearTextDelegate;
import sb.IconClickDelegate;
import sb.PasswordToggleDelegate;

/**
 * The kinds of ClickHandler that were the material library's own listeners (the date picker's
 * header toggle and the text field end icons: clear text, custom icon, password toggle), which R8
 * merged into that group. They read package-private members of material and cannot compile against
 * the served library; nothing of the app starts them. Kept here as they stood; ClickHandler's cases
 * for them do nothing.
 */
final class ClickHandlerLibraryKinds {
    public final int mode;
    public final Object target;

    ClickHandlerLibraryKinds(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    final void onClickKind5() {
                l_2 datePicker = (l_2)target;
                int pickerFlag = l_2.p1;
                datePicker.a0();
                throw null;
    }

    final void onClickKind6() {
                ClearTextDelegate clearTextDelegate = (ClearTextDelegate)target;
                // With no edit text attached, the click does nothing. Otherwise the text is
                // cleared if present, and the icon state is refreshed even when the text was null.
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
    }

    final void onClickKind7() {
                IconClickDelegate iconClickDelegate = (IconClickDelegate)target;
                iconClickDelegate.handleIconClick();
                return;
    }

    final void onClickDefault() {
                PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate)target;
                TextView textView = passwordToggleDelegate.editText;
                if (textView != null) {
                    // The cursor position is read before the transformation method is swapped,
                    // because the swap can reset the cursor, and it is restored afterwards. A
                    // value of -1 means no selection and is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView tv = passwordToggleDelegate.editText;
                    // A masked field is unmasked. Anything else, including no transformation at
                    // all, becomes masked.
                    if (tv != null && tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggleDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // Updates the icon to match the new masking state.
                    passwordToggleDelegate.refreshIconState();
                }
                return;
    }
}
