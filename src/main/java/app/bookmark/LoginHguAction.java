/*
 * Packs several no-argument actions for the HGU login fragment into one Function0, with type
 * choosing the behavior in invoke. Type 0 and values outside 0 to 5 return whether a switch should
 * show, types 2 and 3 return argument strings, and types 1, 4 and 5 run performAction.
 * performAction closes the activity for type 1, navigates up or closes for type 4, and for type 5
 * validates the inputs, saves the entered IP and password into the stored params, and launches the
 * loading screen with a scripted login sequence. Every branch reads the shared fragment at the
 * moment it is invoked, not when the action was built.
 */
package app.bookmark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.auth.AppPreferences;
import kotlin.collections.CollectionsKt;
import app.equality.AppUtils;
import app.aldenix.model.ConnectionType;
import app.aldenix.model.AldeNixConfigModel;
import app.aldenix.model.AldeNixParamsModel;
import app.oblerex.AldeNixScriptModel;
import app.vivo2.state.AppConfig;
import app.scripts.LoginPasswordFallbackScript;
import app.text.TextUtils2;
import app.ui.binding.RootViewSwitcher;

import indicator.IndicatorModel;
import indicator.InitialIndicator;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;

import java.util.ArrayList;

public final class LoginHguAction extends Lambda implements Function0 {
    /**
     * Selects the branch in every method; invoke holds the full mapping.
     */
    public final int type;
    public final LoginHguFragment fragment;

    public LoginHguAction(LoginHguFragment loginHguFragment, int i2) {
        super(0);
        this.type = i2;
        this.fragment = loginHguFragment;
    }

    /**
     * Type 0 asks the view model: the result is true when TextUtils2.isB2c accepts the service
     * type of the current connection status, and also true when no status is loaded yet. Other
     * types read the show_switch boolean from the fragment arguments, and the result is false when
     * there are no arguments or the key is missing.
     */
    public final Boolean getShowSwitch() {
        boolean z;
        int i2 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = LoginHguFragment.DEFAULT_INDEX;
                AppPreferences appPreferences = loginHguFragment.getViewModel().connectStatus.getValue();
                if (appPreferences != null) {
                    z = TextUtils2.isB2c(appPreferences.getServiceType());
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                BaseBundle bundle = loginHguFragment.getArguments();
                if (bundle != null) {
                    return Boolean.valueOf(bundle.getBoolean("show_switch"));
                }
                return Boolean.FALSE;
        }
    }

    /**
     * Type 2 returns the params_activity_type argument and any other type returns params_speed. A
     * missing bundle or key yields a new empty string instead of null, so callers never receive
     * null.
     */
    public final String getParamValue() {
        String str;
        int i2 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i2) {
            case 2:
                BaseBundle bundle = loginHguFragment.getArguments();
                if (bundle == null || (str = bundle.getString("params_activity_type")) == null) {
                    return new String();
                }
                return str;
            default:
                BaseBundle bundle2 = loginHguFragment.getArguments();
                if (bundle2 == null || (str = bundle2.getString("params_speed")) == null) {
                    return new String();
                }
                return str;
        }
    }

    /**
     * Type 1 finishes the hosting activity if it is attached. Type 4 first tries navigateUp and
     * finishes the activity only when navigateUp returns false because there is no back
     * destination. Every other type runs the login flow.
     */
    public final void performAction() {
        int i3 = this.type;
        LoginHguFragment loginHguFragment = this.fragment;
        switch (i3) {
            case 1:
                Activity k2 = loginHguFragment.getActivity();
                if (k2 != null) {
                    k2.finish();
                    return;
                }
                return;
            case 4:
                if (!FragmentKt.findNavController(loginHguFragment).navigateUp()) {
                    Activity k4 = loginHguFragment.getActivity();
                    if (k4 != null) {
                        k4.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                int i5 = LoginHguFragment.DEFAULT_INDEX;
                // When validateInputs returns false the method returns without saving anything or
                // launching the loading screen.
                if (loginHguFragment.validateInputs()) {
                    LoginHguViewModel viewModel = loginHguFragment.getViewModel();
                    RootViewSwitcher rootViewSwitcher = loginHguFragment.binding;
                    // binding is a late-initialized view binding; reaching this point before it is
                    // set throws UninitializedPropertyAccessException, as Kotlin lateinit does.
                    if (rootViewSwitcher != null) {
                        // In this root binding, iconThree and iconFour hold the IP and password
                        // input layouts.
                        TextInputLayout tilIpId = (TextInputLayout) rootViewSwitcher.iconThree;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilIpId, "tilIpId");
                        String textValue = AppUtils.getTextValue(tilIpId);
                        RootViewSwitcher rootViewSwitcher2 = loginHguFragment.binding;
                        if (rootViewSwitcher2 != null) {
                            TextInputLayout tilPasswordId = (TextInputLayout) rootViewSwitcher2.iconFour;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tilPasswordId, "tilPasswordId");
                            String textValue2 = AppUtils.getTextValue(tilPasswordId);
                            viewModel.getClass();
                            // The typed IP and password are written into the AldeNix params of the
                            // current connection status and then stored as JSON under
                            // ip_light_params with apply, which writes asynchronously. With no
                            // status or no params nothing is saved, but the login still launches.
                            AppPreferences appPreferences = viewModel.connectStatus.getValue();
                            if (appPreferences != null) {
                                AldeNixParamsModel aldeNixParams = appPreferences.getAldeNixParams();
                                if (aldeNixParams != null) {
                                    aldeNixParams.ipHgu = textValue;
                                    aldeNixParams.passwordHgu = textValue2;
                                }
                                if (aldeNixParams != null) {
                                    appPreferences.prefs.edit().putString("ip_light_params", new Gson().toJson(aldeNixParams)).apply();
                                }
                            }
                            int i6 = AldeNixLoadingActivity.DEFAULT_FLAG;
                            Context P = loginHguFragment.requireContext();
                            // The loading screen title comes from the login_hgu_title string.
                            String q4 = loginHguFragment.getString(R.string.login_hgu_title);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(q4, "getString(...)");
                            ConnectionType connectionType = ConnectionType.INITIAL;
                            LoginPasswordFallbackScript loginPasswordFallbackScript = LoginPasswordFallbackScript.instance;
                            loginPasswordFallbackScript.getClass();
                            // Builds seven ordered script steps, each tagged INITIAL and given a
                            // long value. In order they fill the user field inside the basefrm
                            // frame, found by XPath or by id, run
                            // LoginPasswordFallbackScript.script, click acceptLogin, read
                            // op_profile to report the network, and read firmware, serial and
                            // model from cells of table_model. Each script evaluates to a string
                            // that starts with SUCCESS or with a CI code. The click step carries
                            // 9000, the network step 2000, and the rest 1000.
                            ArrayList scripts = CollectionsKt.arrayListOf(new AldeNixScriptModel(connectionType, "\n       element = document.getElementById(\"basefrm\")\n       child = element.contentWindow.document\n       elemento = document.evaluate('//*[@id=\"Loginuser\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n       inp = child.getElementById(\"Loginuser\")\n\n        // Verifique se o elemento foi encontrado antes de preencher o valor\n        if (elemento) {\n        elemento.value = \"support\";\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n        } else {\n        if (inp) {\n            inp.value = \"support\";\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n            \"CI001 - Favor verificar usuário/senha\";\n        }\n    }\n        \n    ", 1000L), new AldeNixScriptModel(connectionType, LoginPasswordFallbackScript.script, 1000L), new AldeNixScriptModel(connectionType, " \n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        btn = document.evaluate('//*[@id=\"acceptLogin\"]', child, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = child.getElementById(\"acceptLogin\")\n    \n    if (btn) {\n        btn.click();\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n    } else {\n        if (btnClick) {\n            btnClick.click();\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n            \"CI003 - Favor verificar usuário/senha\";\n        }\n    }\n    \n    ", 9000L), new AldeNixScriptModel(connectionType, " \n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        lista = document.evaluate('//*[@id=\"op_profile\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        lista_id = child.getElementById(\"op_profile\")  \n    \n        if (lista_id) {\n            if (lista_id.value === \"00\") {\n                \"SUCCESS REDE : VIVO1\"\n            } else {\n                \"SUCCESS REDE : VIVO2\"\n            }\n        } else {\n            \"CI004 - Falha ao analisar Rede de Acesso\";\n        }\n        \n    ", 2000L), new AldeNixScriptModel(connectionType, " \n        lista = child.getElementById(\"table_model\")\n        lista2 = document.evaluate('//*[@id=\"table_model\"]/tbody/tr[2]/td[2]', lista, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;   \n    \n        if (lista2) {\n            \"SUCCESS FIRMWARE : \" + lista2.textContent\n        } else {\n            if (lista) {\n                \"SUCCESS FIRMWARE : \" + lista.textContent\n            } else {\n                \"CI005 - Falha ao analisar firmware do HGU\";            \n            }\n        }\n        \n    ", 1000L), new AldeNixScriptModel(connectionType, " \n        lista = child.getElementById(\"table_model\")\n        lista2 = document.evaluate('//*[@id=\"table_model\"]/tbody/tr[3]/td[2]', lista, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;   \n    \n        if (lista2) {\n            \"SUCCESS NUMERO_SERIE : \" + lista2.textContent\n        } else {\n            if (lista) {\n                \"SUCCESS NUMERO_SERIE : \" + lista.textContent\n            } else {\n                \"CI006 - Falha ao analisar serial do HGU\";            \n            }\n        }\n        \n    ", 1000L), new AldeNixScriptModel(connectionType, " \n        lista = child.getElementById(\"table_model\")\n        lista2 = document.evaluate('//*[@id=\"table_model\"]/tbody/tr[1]/td[4]', lista, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;   \n    \n        if (lista2) {\n            \"SUCCESS MODELO : \" + lista2.textContent\n        } else {\n            if (lista) {\n                \"SUCCESS MODELO : \" + lista.textContent\n            } else {\n                \"CI007 - Falha ao analisar modelo do HGU\";            \n            }\n        }\n        \n    ", 1000L));
                            // The same initial indicator is passed as both state arguments of the
                            // single config step.
                            IndicatorModel stepState = InitialIndicator.INSTANCE;
                            // All scripts are wrapped in one AldeNixConfigModel, which
                            // AppConfig.buildIntent turns into an intent together with the
                            // arguments 0 and false.
                            Intent intent = AppConfig.buildIntent(P, q4, CollectionsKt.arrayListOf(new AldeNixConfigModel(connectionType, "Executando login", stepState, stepState, scripts)), 0, false);
                            // The loading screen's result comes back through the fragment's
                            // loadingLauncher registration.
                            loginHguFragment.loadingLauncher.launch(intent);
                            return;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i2 = this.type;
        switch (i2) {
            case 0:
                // Type 0 and any unlisted value, including negatives, reach getShowSwitch, whose
                // own switch sends only 0 to the view model. For example, type 7 takes the default
                // branch here and the default branch there, so it returns the show_switch
                // argument.
                return getShowSwitch();
            case 1:
                performAction();
                return unit;
            case 2:
                return getParamValue();
            // Type 3 falls into getParamValue's default branch, so it returns params_speed.
            case 3:
                return getParamValue();
            case 4:
                performAction();
                return unit;
            // Type 5 reaches performAction's default branch, the login flow; LoginHguClickListener
            // uses this type for the OK button of its cable check dialog.
            case 5:
                performAction();
                return unit;
            default:
                return getShowSwitch();
        }
    }
}
