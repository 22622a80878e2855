/*
 * Reacts to edits in the registration form's fields, with kind choosing which of six behaviours
 * runs once the text has changed. Kinds 0 and 1 read dropdownFive as uf and launch an AccountFetch
 * coroutine in the view model's scope; kind 1 also passes the autocomplete field's text. Kinds 2
 * and 3 check an email and its confirmation, kind 4 scores the password against five rules and
 * repaints a checklist of icons and captions, and every other kind compares the password
 * confirmation with the password. Each path finishes by calling RegisterActivity.validateForm, so
 * the form's overall state is recomputed after the field-level updates.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import app.text.TextUtils2;
import app.ui.binding.FormBinding;
import app.view.ViewUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Keeps no state between calls beyond its three final fields, and each afterTextChanged reads the
 * views afresh.
 */
public final class RegisterTextWatcher2 implements TextWatcher {
    // Selects which registration field this watcher reacts to.
    public final int kind;
    /**
     * The views read and written by most branches. After its first few steps, kind 4 goes through
     * activity.binding instead.
     */
    public final FormBinding binding;
    public final RegisterActivity activity;

    /**
     * kind is taken as given: 0 to 4 select explicit branches and any other value selects the
     * password-confirmation branch.
     */
    public RegisterTextWatcher2(FormBinding formBinding, RegisterActivity registerActivity, int kind) {
        this.kind = kind;
        this.binding = formBinding;
        this.activity = registerActivity;
    }

    /**
     * Shortcut for kind 1, taking the activity and binding arguments in the opposite order to the
     * three-argument constructor.
     */
    public RegisterTextWatcher2(RegisterActivity registerActivity, FormBinding formBinding) {
        this.kind = 1;
        this.binding = formBinding;
        this.activity = registerActivity;
    }


    /**
     * Left empty, like onTextChanged below, because this watcher acts only after the edit is
     * applied, when the views already hold the new text.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The Editable argument is never read, so every branch works from the views' current text
        // rather than from editable.
        int i = this.kind;
        RegisterActivity registerActivity = this.activity;
        FormBinding formBinding = this.binding;
        switch (i) {
            case 0:
                // Clears autoCompleteField before the fetch. Like any setText call, this also
                // fires any TextWatcher attached to that field.
                formBinding.autoCompleteField.setText("");
                AuthViewModel vm = registerActivity.getViewModel();
                String uf = formBinding.dropdownFive.getText().toString();
                // Dereferences vm, so a null view model fails with NullPointerException before the
                // coroutine is built.
                vm.getClass();
                Intrinsics.checkNotNullParameter(uf, "uf");
                // Launched in viewModelScope, so the fetch is cancelled when the view model is
                // cleared. CoroutineStart.DEFAULT schedules it at once, and this method does not
                // wait for it, so validateForm below does not wait for the fetch either.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountFetch(vm, uf, null, null));
                RegisterActivity.validateForm(registerActivity);
                return;
            case 1:
                AuthViewModel vm2 = registerActivity.getViewModel();
                String uf2 = formBinding.dropdownFive.getText().toString();
                String birth = formBinding.autoCompleteField.getText().toString();
                vm2.getClass();
                Intrinsics.checkNotNullParameter(uf2, "uf");
                // The same fetch as kind 0 but with the autocomplete text as the third argument.
                // For example, uf2 "X" and birth "Y" give AccountFetch(vm2, "X", "Y", null), and
                // an empty field passes "" rather than null.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountFetch(vm2, uf2, birth, null));
                RegisterActivity.validateForm(registerActivity);
                return;
            case 2:
                // Changing the email clears the confirmation field and its error, so the
                // confirmation has to be typed again to match.
                formBinding.firstInput.setText("");
                formBinding.firstInput.setError(null, null);
                EditText editText = formBinding.thirdInput;
                CharSequence text = editText.getText();
                int flags = TextUtils2.DEFAULT_STATE;
                if (text == null || text.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                    editText.setError("É necessário preencher um email válido");
                } else {
                    // The two-argument setError with nulls clears both the message and the icon.
                    editText.setError(null, null);
                }
                RegisterActivity.validateForm(registerActivity);
                return;
            case 3:
                if (Intrinsics.areEqual(formBinding.firstInput.getText().toString(), formBinding.thirdInput.getText().toString())) {
                    formBinding.firstInput.setError(null, null);
                } else {
                    formBinding.firstInput.setError("O Email deverá ser igual ao inserido");
                }
                RegisterActivity.validateForm(registerActivity);
                return;
            case 4:
                // Editing the password clears its confirmation and shows the confirmation error,
                // which the default branch hides again once a matching confirmation is entered.
                formBinding.secondInput.setText("");
                AppCompatTextView appCompatTextView2 = formBinding.titleText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "confirmPswError");
                ViewUtils.show(appCompatTextView2);
                EditText editText2 = formBinding.seventhInput;
                if (editText2.getText().toString().length() <= 6 || editText2.getText().toString().length() >= 64 || !TextUtils2.isValidPassword(editText2.getText().toString())) {
                    LinearLayout linearLayout = formBinding.listContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "pswValidationContent");
                    ViewUtils.hide(linearLayout);
                } else {
                    LinearLayout linearLayout2 = formBinding.listContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "pswValidationContent");
                    ViewUtils.show(linearLayout2);
                }
                // From here the checklist is driven through activity.binding rather than this
                // watcher's binding. If that property is still null,
                // throwUninitializedPropertyAccessException throws, and the trailing throw null is
                // never reached.
                FormBinding formBinding2 = registerActivity.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each rule below reads this one snapshot of seventhInput, so all five indicators
                // describe the same text.
                String password = formBinding2.seventhInput.getText().toString();
                String str = String.valueOf(password);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Lower-casing changes the string only if it holds a letter with a lower-case
                // form, so inequality means at least one upper-case letter. For example, "abc1"
                // stays equal and shows the attention icon, while "aBc1" differs and shows the
                // check. Case mapping uses the device's default locale.
                if (!Intrinsics.areEqual(str, lowerCase)) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconFive.setImageResource(R.drawable.circle_check);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionSeven.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.green_text));
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconFive.setImageResource(R.drawable.atttention_icon);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionSeven.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.black));
                }
                String str2 = String.valueOf(password);
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String upperCase = str2.toUpperCase(locale2);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // Mirror of the previous test: inequality after upper-casing means at least one
                // lower-case letter, so "ABC1" fails and "ABc1" passes.
                if (!Intrinsics.areEqual(str2, upperCase)) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconThree.setImageResource(R.drawable.circle_check);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionTwo.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.green_text));
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconThree.setImageResource(R.drawable.atttention_icon);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionTwo.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.black));
                }
                String str3 = String.valueOf(password);
                // Matches ASCII digits only, anywhere in the text via find(), so other Unicode
                // digits do not satisfy this rule.
                Pattern digitPattern = Pattern.compile("[0-9]");
                Intrinsics.checkNotNullExpressionValue(digitPattern, "compile(...)");
                if (digitPattern.matcher(str3).find()) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconFour.setImageResource(R.drawable.circle_check);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionThree.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.green_text));
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconFour.setImageResource(R.drawable.atttention_icon);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionThree.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.black));
                }
                String str4 = String.valueOf(password);
                // A character class of ASCII punctuation. find() succeeds on the first match
                // anywhere, so "abc!" passes, while a space or a non-ASCII symbol does not count.
                Pattern symbolPattern = Pattern.compile("[!\"#$%&'()*+,-./:;\\\\<=>?@\\[\\]^_`{|}~]");
                Intrinsics.checkNotNullExpressionValue(symbolPattern, "compile(...)");
                if (symbolPattern.matcher(str4).find()) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconOne.setImageResource(R.drawable.circle_check);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionText.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.green_text));
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconOne.setImageResource(R.drawable.atttention_icon);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.captionText.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.black));
                }
                // Length counts UTF-16 chars, so "abcde" (5) fails and "abcdef" (6) passes.
                if (password.length() >= 6) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconImage.setImageResource(R.drawable.circle_check);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.subtitleText.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.green_text));
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.iconImage.setImageResource(R.drawable.atttention_icon);
                    FormBinding binding2 = registerActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.subtitleText.setTextColor(androidx.core.content.ContextCompat.getColor(registerActivity, R.color.black));
                }
                // Worked case: "Abcde1!" satisfies the upper, lower, digit, symbol and length
                // rules, turning all five indicators green. Whether listContainer ends up shown is
                // decided here by TextUtils2.isValidPassword alone.
                if (TextUtils2.isValidPassword(password)) {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = binding.listContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "pswValidationContent");
                    ViewUtils.show(linearLayout3);
                } else {
                    FormBinding binding = registerActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout linearLayout3 = binding.listContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout3, "pswValidationContent");
                    ViewUtils.hide(linearLayout3);
                }
                RegisterActivity.validateForm(registerActivity);
                return;
            default:
                // Any kind other than 0 to 4 lands here. An identical confirmation and password
                // hide the error, otherwise the error is shown with the mismatch message, and two
                // empty fields count as equal.
                if (Intrinsics.areEqual(formBinding.secondInput.getText().toString(), formBinding.seventhInput.getText().toString())) {
                    AppCompatTextView appCompatTextView3 = formBinding.titleText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "confirmPswError");
                    ViewUtils.hide(appCompatTextView3);
                } else {
                    AppCompatTextView appCompatTextView4 = formBinding.titleText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "confirmPswError");
                    ViewUtils.show(appCompatTextView4);
                    appCompatTextView4.setText("A senha deverá ser igual ao inserido");
                }
                RegisterActivity.validateForm(registerActivity);
                return;
        }
    }
}
