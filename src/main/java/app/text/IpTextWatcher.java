/*
 * Checks IPv4 text in a TextInputLayout after each edit when kind is 0, setting or replacing the
 * layout's error; the other two TextWatcher callbacks do nothing.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 validates dotted IPv4 text. Any other kind repeats TextInputLayout's own label, counter
 * and placeholder updates, which only TextInputLayout itself can reach; here it does nothing.
 */
public final class IpTextWatcher implements TextWatcher {
    public final int kind;
    public final TextInputLayout layout;

    public IpTextWatcher(TextInputLayout textInputLayout, int i) {
        this.kind = i;
        this.layout = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        TextInputLayout textInputLayout = this.layout;
        switch (i) {
            case 0:
                String text = String.valueOf(editable);
                // Four dotted groups of 0 to 255 with up to three digits each, so leading zeros
                // pass: 255 and 010 are accepted as a group, while 256 and a text of three groups
                // are not; the pattern is recompiled on every edit.
                Pattern pattern = Pattern.compile("(\\b25[0-5]|\\b2[0-4][0-9]|\\b[01]?[0-9][0-9]?)(\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)){3}");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                // matches requires the whole text to fit, so trailing spaces or extra groups fail.
                if (pattern.matcher(text).matches()) {
                    textInputLayout.setError("");
                    return;
                } else {
                    textInputLayout.setError("Não é um IP válido");
                    return;
                }
            default:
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
