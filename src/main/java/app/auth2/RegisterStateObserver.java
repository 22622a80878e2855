/*
 * Handles the registration screen's observed values in a single Function1, with mode choosing the
 * handler in invoke. Modes 0 and 3 take a Boolean, 1 an existing user's UserInfoModel, 2 a list
 * for the autocomplete field, 4 a message string, and any other value a KeycloackAttributes
 * holding dropdown options. Modes 0 and 3 both go through onRegisterResult, which switches on mode
 * again: 0 toggles the form and progress view, while 3 shows the success dialog. Every view access
 * goes through registerActivity.binding, which throws if the activity has not assigned it yet.
 */
package app.auth2;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.vivo2.state.AppConfig;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.loading.AlertDialogHelper;
import app.ui.binding.FormBinding;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;

import br.com.fenvedor.magictool.data.entity.response.KeycloackAttributes;
import br.com.fenvedor.magictool.data.entity.response.UserAttributesModel;
import br.com.fenvedor.magictool.data.entity.response.UserInfoModel;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import br.com.fenvedor.magictool.widget.Loading;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RegisterStateObserver extends Lambda implements Function1 {

    /**
     * Values 0 through 4 each pick a handler in invoke, and any other value falls through to the
     * attributes branch.
     */
    public final int mode;
    public final RegisterActivity activity;

    public RegisterStateObserver(RegisterActivity registerActivity, int i) {
        // Declares an arity of one argument to Kotlin's Lambda base class.
        super(1);
        this.mode = i;
        this.activity = registerActivity;
    }

    /**
     * Mode 0 reads the Boolean as a busy flag: true hides the form and shows the progress view,
     * and false does the reverse. Any other mode reads it as the registration outcome and shows
     * the success dialog only when it is true.
     */
    public final void onRegisterResult(Boolean bool) {
        int i = this.mode;
        RegisterActivity registerActivity = this.activity;
        switch (i) {
            case 0:
                // A null emission throws a NullPointerException here rather than being ignored.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    FormBinding formBinding = registerActivity.binding;
                    if (formBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = formBinding.scrollView;
                    Intrinsics.checkNotNullExpressionValue(view, "registerContent");
                    // INVISIBLE keeps the form's space in the layout while the progress view is
                    // shown.
                    view.setVisibility(View.INVISIBLE);
                    FormBinding formBinding2 = registerActivity.binding;
                    if (formBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Loading loading = formBinding2.loadingView;
                    Intrinsics.checkNotNullExpressionValue(loading, "progress");
                    ViewUtils.show(loading);
                    return;
                }
                FormBinding formBinding3 = registerActivity.binding;
                if (formBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NestedScrollView nestedScrollView = formBinding3.scrollView;
                Intrinsics.checkNotNullExpressionValue(nestedScrollView, "registerContent");
                ViewUtils.show(nestedScrollView);
                FormBinding formBinding4 = registerActivity.binding;
                if (formBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Loading loading2 = formBinding4.loadingView;
                Intrinsics.checkNotNullExpressionValue(loading2, "progress");
                ViewUtils.hide(loading2);
                return;
            default:
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    // isRemembered picks the message: true gives the edited-data text and false
                    // the user-created text, so one dialog serves both editing and creating.
                    String string = registerActivity.getViewModel().isRemembered ? "Dados editados com sucesso!" : "Usuário criado com sucesso!";
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(registerActivity, string, true, null, 24);
                    // The OK button runs ActivityActionLambda with mode 3 and the activity, and
                    // the dialog shows the success step icon.
                    alertDialogHelper.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, new ActivityActionLambda(3, registerActivity));
                    alertDialogHelper.setIcon(br.com.fenvedor.magictool.R.drawable.circle_step_success);
                    alertDialogHelper.build().show();
                    return;
                }
                // A false outcome shows nothing from this observer.
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Function1 must return an object, so every branch returns Unit.
        Unit unit = Unit.INSTANCE;
        // Only case 1 sets this, from the first phone number in the user's attributes.
        String phone = null;
        int i2 = this.mode;
        // registerActivity is read once and used by every branch. Its binding must be set before
        // any value is observed.
        RegisterActivity registerActivity = this.activity;
        switch (i2) {
            case 0:
                onRegisterResult((Boolean) obj);
                return unit;
            case 1:
                UserInfoModel userInfoModel = (UserInfoModel) obj;
                // A null user leaves the form as it is.
                if (userInfoModel == null) {
                    return unit;
                }
                FormBinding formBinding = registerActivity.binding;
                // If binding is unset, the else branch below throws instead of filling the form.
                if (formBinding != null) {
                    EditText editText = formBinding.sixthInput;
                    String username = userInfoModel.getUsername();
                    editText.setText(username);
                    editText.setBackgroundTintList(ContextCompat.getColorStateList(registerActivity.getApplicationContext(), br.com.fenvedor.magictool.R.color.light_gray1));
                    // The username is shown but tinted grey and disabled, so an existing user
                    // cannot change it.
                    editText.setEnabled(false);
                    EditText editText2 = formBinding.seventhInput;
                    String password = userInfoModel.getPassword();
                    // The stored password is written here and, below, into secondInput. Both
                    // fields are then hidden and disabled together with their layouts, error texts
                    // and labels, so they keep the existing value while the user can neither see
                    // nor edit them.
                    editText2.setText(password);
                    ViewUtils.hide(editText2);
                    TextInputLayout textInputLayout = formBinding.secondLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "edtPswContent");
                    ViewUtils.hide(textInputLayout);
                    AppCompatTextView appCompatTextView = formBinding.captionFour;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "pswError");
                    ViewUtils.hide(appCompatTextView);
                    AppCompatTextView appCompatTextView2 = formBinding.hintText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "edtPswLabel");
                    ViewUtils.hide(appCompatTextView2);
                    editText2.setEnabled(false);
                    EditText editText3 = formBinding.secondInput;
                    String password2 = userInfoModel.getPassword();
                    editText3.setText(password2);
                    editText3.setEnabled(false);
                    ViewUtils.hide(editText3);
                    TextInputLayout textInputLayout2 = formBinding.firstLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout2, "edtPswConfirmContent");
                    ViewUtils.hide(textInputLayout2);
                    AppCompatTextView appCompatTextView3 = formBinding.titleText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "confirmPswError");
                    ViewUtils.hide(appCompatTextView3);
                    AppCompatTextView appCompatTextView4 = formBinding.labelText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "edtConfirmPswLabel");
                    ViewUtils.hide(appCompatTextView4);
                    String email = userInfoModel.getEmail();
                    EditText editText4 = formBinding.thirdInput;
                    // The same email goes into both thirdInput and firstInput.
                    editText4.setText(email);
                    String email2 = userInfoModel.getEmail();
                    EditText editText5 = formBinding.firstInput;
                    editText5.setText(email2);
                    String firstName = userInfoModel.getFirstName();
                    EditText editText6 = formBinding.fourthInput;
                    editText6.setText(firstName);
                    String lastName = userInfoModel.getLastName();
                    EditText editText7 = formBinding.fifthInput;
                    editText7.setText(lastName);
                    AppCompatTextView appCompatTextView5 = formBinding.captionFive;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "tilPerfilLabel");
                    // The perfil label and layout are hidden, yet dropdownTwo still receives the
                    // perfil value below.
                    ViewUtils.hide(appCompatTextView5);
                    TextInputLayout textInputLayout3 = formBinding.thirdLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout3, "tilPerfil");
                    ViewUtils.hide(textInputLayout3);
                    // Attributes are fetched again for each field, and every lookup tolerates a
                    // null attributes object.
                    UserAttributesModel attributes = userInfoModel.getAttributes();
                    List<String> perfil;
                    String perfilValue = null;
                    if (attributes != null && (perfil = attributes.getPerfil()) != null) {
                        // first throws NoSuchElementException on an empty list. Only a missing
                        // attributes object or a null list falls back to an empty string, and the
                        // same holds for each attribute below.
                        perfilValue = CollectionsKt.first(perfil);
                    }
                    // For example, perfil ["A", "B"] gives "A", and a null list gives "".
                    String str = perfilValue == null ? "" : perfilValue;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = formBinding.dropdownTwo;
                    // Passing false to setText keeps the dropdown from filtering its options
                    // against the new text.
                    materialAutoCompleteTextView.setText(str, false);
                    // Segmento, regional and empresa go into the same dropdowns that the
                    // attributes branch loads with options. The uf value's dropdownFive gets no
                    // options from this class.
                    UserAttributesModel attributes2 = userInfoModel.getAttributes();
                    List<String> segmento;
                    String segmentoValue = null;
                    if (attributes2 != null && (segmento = attributes2.getSegmento()) != null) {
                        segmentoValue = CollectionsKt.first(segmento);
                    }
                    String str2 = segmentoValue == null ? "" : segmentoValue;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView2 = formBinding.dropdownFour;
                    materialAutoCompleteTextView2.setText(str2, false);
                    UserAttributesModel attributes3 = userInfoModel.getAttributes();
                    List<String> regional;
                    String regionalValue = null;
                    if (attributes3 != null && (regional = attributes3.getRegional()) != null) {
                        regionalValue = CollectionsKt.first(regional);
                    }
                    String str3 = regionalValue == null ? "" : regionalValue;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView3 = formBinding.dropdownThree;
                    materialAutoCompleteTextView3.setText(str3, false);
                    UserAttributesModel attributes4 = userInfoModel.getAttributes();
                    List<String> uf;
                    String ufValue = null;
                    if (attributes4 != null && (uf = attributes4.getUf()) != null) {
                        ufValue = CollectionsKt.first(uf);
                    }
                    String str4 = ufValue == null ? "" : ufValue;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView4 = formBinding.dropdownFive;
                    materialAutoCompleteTextView4.setText(str4, false);
                    UserAttributesModel attributes5 = userInfoModel.getAttributes();
                    List<String> empresa;
                    String empresaValue = null;
                    if (attributes5 != null && (empresa = attributes5.getEmpresa()) != null) {
                        empresaValue = CollectionsKt.first(empresa);
                    }
                    String str5 = empresaValue == null ? "" : empresaValue;
                    MaterialAutoCompleteTextView materialAutoCompleteTextView5 = formBinding.dropdownOne;
                    materialAutoCompleteTextView5.setText(str5, false);
                    UserAttributesModel attributes6 = userInfoModel.getAttributes();
                    List<String> cidade;
                    String cidadeValue = null;
                    if (attributes6 != null && (cidade = attributes6.getCidade()) != null) {
                        cidadeValue = CollectionsKt.first(cidade);
                    }
                    String str6 = cidadeValue == null ? "" : cidadeValue;
                    AutoCompleteTextView materialAutoCompleteTextView6 = formBinding.autoCompleteField;
                    // The city value uses the one-argument setText, which, unlike the dropdown
                    // calls above, does not ask the view to skip filtering.
                    materialAutoCompleteTextView6.setText(str6);
                    UserAttributesModel attributes7 = userInfoModel.getAttributes();
                    List<String> phoneNumber;
                    if (attributes7 != null && (phoneNumber = attributes7.getPhoneNumber()) != null) {
                        phone = CollectionsKt.first(phoneNumber);
                    }
                    // A null phone list leaves the phone field empty.
                    String str7 = phone != null ? phone : "";
                    EditText editText8 = formBinding.eighthInput;
                    editText8.setText(str7);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
            case 2:
                // The raw List goes to ArrayAdapter, which displays each element through its
                // toString.
                List list = (List) obj;
                // A null list leaves the current adapter in place.
                if (list == null) {
                    return unit;
                }
                registerActivity.getClass();
                // Each non-null emission builds a new adapter over the list and replaces the
                // previous one.
                ArrayAdapter arrayAdapter = new ArrayAdapter(registerActivity, br.com.fenvedor.magictool.R.layout.simple_autocomplete_textview, list);
                FormBinding formBinding2 = registerActivity.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AutoCompleteTextView materialAutoCompleteTextView7 = formBinding2.autoCompleteField;
                // A threshold of 1 makes suggestions appear after the first typed character.
                materialAutoCompleteTextView7.setThreshold(1);
                FormBinding formBinding3 = registerActivity.binding;
                if (formBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AutoCompleteTextView materialAutoCompleteTextView8 = formBinding3.autoCompleteField;
                materialAutoCompleteTextView8.setAdapter(arrayAdapter);
                return unit;
            case 3:
                onRegisterResult((Boolean) obj);
                return unit;
            case 4:
                String str8 = (String) obj;
                // Shows the message in a dialog whose OK button runs RegisterCallbacks.DISMISS.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(registerActivity, str8, true, null, 24);
                alertDialogHelper.setPositiveButtonRes(br.com.fenvedor.magictool.R.string.ok, RegisterCallbacks.DISMISS);
                alertDialogHelper.build().show();
                return unit;
            default:
                // Each of the four option lists is handled on its own. A null attributes object or
                // a null list skips that dropdown and leaves its options unchanged.
                KeycloackAttributes keycloackAttributes = (KeycloackAttributes) obj;
                List<String> options;
                // options is reused for each attribute list in turn.
                if (keycloackAttributes != null && (options = keycloackAttributes.getPerfil()) != null) {
                    FormBinding formBinding4 = registerActivity.binding;
                    if (formBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialAutoCompleteTextView materialAutoCompleteTextView9 = formBinding4.dropdownTwo;
                    Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView9, "ddbPerfil");
                    // setupDropdown gives each dropdown its options and its own selection handler
                    // from RegisterCallbacks.
                    registerActivity.setupDropdown(materialAutoCompleteTextView9, options, RegisterCallbacks.PERFIL_SELECTED);
                }
                if (keycloackAttributes != null && (options = keycloackAttributes.getSegmento()) != null) {
                    FormBinding formBinding5 = registerActivity.binding;
                    if (formBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialAutoCompleteTextView materialAutoCompleteTextView10 = formBinding5.dropdownFour;
                    Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView10, "ddbSeg");
                    registerActivity.setupDropdown(materialAutoCompleteTextView10, options, RegisterCallbacks.SEGMENTO_SELECTED);
                }
                if (keycloackAttributes != null && (options = keycloackAttributes.getRegional()) != null) {
                    FormBinding formBinding6 = registerActivity.binding;
                    if (formBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialAutoCompleteTextView materialAutoCompleteTextView11 = formBinding6.dropdownThree;
                    Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView11, "ddbReg");
                    registerActivity.setupDropdown(materialAutoCompleteTextView11, options, RegisterCallbacks.REGIONAL_SELECTED);
                }
                if (keycloackAttributes != null && (options = keycloackAttributes.getEmpresa()) != null) {
                    FormBinding formBinding7 = registerActivity.binding;
                    if (formBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    MaterialAutoCompleteTextView materialAutoCompleteTextView12 = formBinding7.dropdownOne;
                    Intrinsics.checkNotNullExpressionValue(materialAutoCompleteTextView12, "ddbEmp");
                    registerActivity.setupDropdown(materialAutoCompleteTextView12, options, RegisterCallbacks.EMPRESA_SELECTED);
                }
                return unit;
        }
    }
}
