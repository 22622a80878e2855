package app.text;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The other kind of IpTextWatcher: TextInputLayout's own text watcher (label, counter and
 * placeholder updates), which R8 merged into that group. It reads private members of
 * TextInputLayout and cannot compile against the served material library; nothing of the app
 * starts it. Kept here as it stood; IpTextWatcher's default case does nothing.
 */
final class IpTextWatcherLibraryKinds {
    final void afterTextChanged(TextInputLayout textInputLayout, Editable editable) {
                // The label state is not animated while a saved state is being restored.
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable);
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable);
                    return;
                }
                return;
    }
}
