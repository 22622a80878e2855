/*
 * Reacts to edits in many unrelated text fields through one TextWatcher, choosing the behaviour
 * from the integer kind and casting the stored target to the type that behaviour needs. Some kinds
 * enable or disable a confirm button depending on whether a field is empty or blank. Some push a
 * blank flag into a view model, one forwards the text to a callback, and three rewrite spaces in a
 * field into underscores. Only afterTextChanged does any work; the other two callbacks are empty.
 * Pairing a kind with a target of the wrong type throws ClassCastException on the first edit.
 */
package app.cart;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.keycloak.FirstLoginKeycloakActivity;
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import app.designator.RouterSetupViewModel;
import app.routing.TrackingViewModel;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import app.ui.binding.DialogBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ParameterFormBinding;
import app.ui.binding.RouterBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InputTextWatcher implements TextWatcher {

    /**
     * Selects the branch in afterTextChanged. Values 0 to 10 each have their own case; every other
     * value, including the 11 set by the one-argument constructor, falls to the default branch.
     */
    public final int kind;

    /**
     * An activity, a view binding or a Function1, depending on kind; it is cast again on every
     * edit.
     */
    public final Object target;

    public InputTextWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** The default kind: the hostname field of a ParameterFormBinding (spaces become underscores). */
    public InputTextWatcher(Object binding) {
        this(11, binding);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object inputText = null;
        int i = this.kind;
        Object target = this.target;
        // Each kind serves the input field of a different screen
        switch (i) {
            case 0:
                DialogBinding inputDialog = ((ClientNoConnectionValidationActivity) target).dialogBinding;
                // The whole case does nothing when the dialog binding or its secondary button is
                // absent, so an edit made before the dialog exists changes nothing.
                MaterialButton confirmButton = inputDialog != null ? (MaterialButton) inputDialog.secondaryButton : null;
                if (confirmButton != null) {
                    if (inputDialog != null) {
                        EditText field = (EditText) inputDialog.footerView;
                        if (field != null) {
                            inputText = field.getText();
                        }
                    }
                    // The button is enabled while the footer field holds at least one character;
                    // whitespace counts, so a single space enables it.
                    confirmButton.setEnabled(String.valueOf(inputText).length() > 0);
                }
                return;
            case 1:
                DialogBinding dialogBinding = (DialogBinding) target;
                MaterialButton materialButton = (MaterialButton) dialogBinding.secondaryButton;
                CharSequence text = ((EditText) dialogBinding.footerView).getText();
                // Unlike kind 0 there are no null checks here: the binding, its button and its
                // field must all exist, and a null text throws NullPointerException.
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                materialButton.setEnabled(!(text.length() <= 0));
                return;
            case 2:
                ((FirstLoginKeycloakActivity) target).updateButtonState();
                return;
            case 3:
                ItemBinding itemBinding = (ItemBinding) target;
                MaterialButton materialButton2 = (MaterialButton) itemBinding.textK;
                CharSequence text2 = ((EditText) itemBinding.viewL).getText();
                // A null text is treated like an empty one and leaves the button disabled.
                materialButton2.setEnabled(!(text2 == null || text2.length() == 0));
                return;
            case 4:
                TrackingViewModel viewModel = ((EvbeTorInputClientIdActivity) target).getViewModel();
                // Uses the Editable passed to the callback rather than reading a field again.
                String input = String.valueOf(editable);
                // Throws NullPointerException at once if getViewModel returned null.
                viewModel.getClass();
                // isBlank is true for empty or whitespace-only text: "  " gives true and " a"
                // gives false. That flag becomes the new loading-state value.
                Boolean isBlank = StringsKt.isBlank(input);
                viewModel.getLoadingState().setValue(isBlank);
                return;
            // Kind 5 enables the confirm button only for text that is not blank, so "   " keeps it
            // disabled while " x" enables it.
            case 5:
                ((LanbevanActivity) target).getBinding().confirmButton.setEnabled(!StringsKt.isBlank(String.valueOf(editable)));
                return;
            // Kind 6 hands the text to the stored callback as a String and discards the callback's
            // return value.
            case 6:
                ((Function1) target).invoke(String.valueOf(editable));
                return;
            case 7:
                // Spaces are replaced by underscores, keeping the cursor at the end
                RouterSetupActivity routerSetupActivity = (RouterSetupActivity) target;
                Editable text3 = ((ParameterFormBinding) routerSetupActivity.getBinding().parameterForm).inputFour.getText();
                Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                // Example: "my router" becomes "my_router" and the cursor moves to position 9.
                // setText puts the cursor at the start, which is why setSelection follows. If this
                // watcher is attached to the same field, setText calls it again; that pass finds
                // no space and returns, so the rewrite does not loop.
                if (StringsKt.contains(text3, " ", false)) {
                    EditText editText = ((ParameterFormBinding) routerSetupActivity.getBinding().parameterForm).inputFour;
                    editText.setText(StringsKt.replace(((ParameterFormBinding) routerSetupActivity.getBinding().parameterForm).inputFour.getText().toString(), " ", "_", false));
                    ((ParameterFormBinding) routerSetupActivity.getBinding().parameterForm).inputFour.setSelection(((ParameterFormBinding) routerSetupActivity.getBinding().parameterForm).inputFour.length());
                    return;
                }
                return;
            // Kind 8 applies the same space-to-underscore rewrite to the inputEleven field of a
            // RouterBinding target.
            case 8:
                RouterBinding routerBinding = (RouterBinding) target;
                Editable text4 = ((EditText) routerBinding.inputEleven).getText();
                Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                if (StringsKt.contains(text4, " ", false)) {
                    EditText editText2 = (EditText) routerBinding.inputEleven;
                    editText2.setText(StringsKt.replace(editText2.getText().toString(), " ", "_", false));
                    EditText editText3 = (EditText) routerBinding.inputEleven;
                    editText3.setSelection(editText3.length());
                    return;
                }
                return;
            // Kind 9 mirrors kind 4 but writes the blank flag into the loadingState field of
            // RouterSetupViewModel.
            case 9:
                RouterSetupViewModel viewModel2 = ((Vivo2InputDataActivity) target).getViewModel();
                String input2 = String.valueOf(editable);
                // Throws NullPointerException at once if getViewModel returned null.
                viewModel2.getClass();
                Boolean isBlank2 = StringsKt.isBlank(input2);
                viewModel2.loadingState.setValue(isBlank2);
                return;
            // Kind 10 toggles the dialog's fifthChild button from the secondChild field. Any text
            // enables it with the purpura tint; empty text disables it with light_gray1.
            case 10:
                Vivo2MainActivity vivo2MainActivity = (Vivo2MainActivity) target;
                MultiLayoutBinding inputDialogBinding = vivo2MainActivity.dialogBinding;
                EditText editText4;
                // A missing dialog or field yields null text, which takes the disable path. There
                // the button lookup also gives null, so nothing changes.
                CharSequence text5 = (inputDialogBinding == null || (editText4 = (EditText) inputDialogBinding.secondChild) == null) ? null : editText4.getText();
                if (text5 != null && text5.length() != 0) {
                    // dialogBinding is read again before each button access, so every step copes
                    // with the dialog being absent.
                    MultiLayoutBinding inputDialogBinding2 = vivo2MainActivity.dialogBinding;
                    MaterialButton materialButton3 = inputDialogBinding2 != null ? (MaterialButton) inputDialogBinding2.fifthChild : null;
                    if (materialButton3 != null) {
                        materialButton3.setEnabled(true);
                    }
                    MultiLayoutBinding inputDialogBinding3 = vivo2MainActivity.dialogBinding;
                    MaterialButton materialButton4 = inputDialogBinding3 != null ? (MaterialButton) inputDialogBinding3.fifthChild : null;
                    if (materialButton4 != null) {
                        materialButton4.setBackgroundTintList(ContextCompat.getColorStateList(vivo2MainActivity.getApplicationContext(), R.color.purpura));
                        return;
                    }
                    return;
                }
                MultiLayoutBinding inputDialogBinding4 = vivo2MainActivity.dialogBinding;
                MaterialButton materialButton5 = inputDialogBinding4 != null ? (MaterialButton) inputDialogBinding4.fifthChild : null;
                if (materialButton5 != null) {
                    materialButton5.setEnabled(false);
                }
                MultiLayoutBinding inputDialogBinding5 = vivo2MainActivity.dialogBinding;
                MaterialButton materialButton6 = inputDialogBinding5 != null ? (MaterialButton) inputDialogBinding5.fifthChild : null;
                if (materialButton6 != null) {
                    materialButton6.setBackgroundTintList(ContextCompat.getColorStateList(vivo2MainActivity.getApplicationContext(), R.color.light_gray1));
                    return;
                }
                return;
            // The default branch covers kind 11 and any unknown kind. It applies the same rewrite
            // to the inputFour field of a ParameterFormBinding target.
            default:
                ParameterFormBinding parameterFormBinding = (ParameterFormBinding) target;
                Editable text6 = parameterFormBinding.inputFour.getText();
                Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                if (StringsKt.contains(text6, " ", false)) {
                    EditText editText5 = parameterFormBinding.inputFour;
                    editText5.setText(StringsKt.replace(editText5.getText().toString(), " ", "_", false));
                    editText5.setSelection(editText5.length());
                    return;
                }
                return;
        }
    }
}
