/*
 * Turns an integer action code into one of HguActivity's screen actions, wrapped as a no-argument
 * function that can be passed to dialogs and callbacks. invoke hands every code except 5 to
 * runAction and returns Unit. For code 5 it builds, shows and returns a loading dialog instead.
 * runAction reads the activity's view model state (user order, HGU info, VoIP resend flag) to
 * choose which screen to open. Code 7 builds an ordered list of page scripts into a
 * reconfiguration request that goes out through the activity's result launcher, and code 8 shows
 * an error dialog whose OK button runs code 7.
 */
package app.gallery;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import app.vivo2.state.AppConfig;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import app.coupon.ReenvioType;
import indicator.IndicatorModel;
import indicator.InitialIndicator;
import app.aldenix.model.ConnectionType;
import app.aldenix.model.AldeNixConfigModel;
import androidx.activity.result.ActivityResultLauncher;
import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;

import app.oblerex.AldeNixScriptModel;
import launch.ActivityMode;
import app.scripts.LoginPasswordScript;
import kotlin.text.StringsKt;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.DadosOrdem;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.reenvio.ReenvioActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity;
import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity;
import br.com.fenvedor.magictool.features.setupphone.SetupPhoneActivity;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Runs one of HguActivity's actions, chosen by actionId. */
public final class HguActionTask extends Lambda<Object> implements Function0<Object> {
    /**
     * Fixed at construction. Codes 0 to 4 and 6 to 8 have their own branches in runAction, and any
     * other code reaches the default branch there.
     */
    public final int actionId;
    /**
     * The activity whose view model, launchers, string resources and navigation every branch works
     * on.
     */
    public final HguActivity activity;

    public HguActionTask(HguActivity activity, int actionId) {
        // Arity 0 for the Kotlin Lambda base, matching the argument-free invoke below.
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void runAction() {
        int actionId = this.actionId;
        HguActivity activity = this.activity;
        // Every branch ends in a return, so one call runs exactly one action.
        switch (actionId) {
            case 0:
                HguActivity.showErrorDialog(activity);
                return;
            case 1:
                ((AnimatedAlertDialog) activity.requestLauncher.getValue()).showDialog();
                // The request dialog is shown before the coroutine starts, so it is already
                // visible while the list loads.
                HomeViewModel viewModel = activity.getViewModel();
                // Runs in the view model's scope with default start, so this call returns at once
                // and the load is tied to the view model's lifetime.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadListCoroutine(viewModel, null));
                return;
            case 2:
                AppConfig activityLauncher = HguActivity.Companion;
                OrderByUserModel orderByUserModel = (OrderByUserModel) activity.getViewModel().userOrder.getValue();
                String networkAccess;
                String upperCase;
                // Upper-casing with Locale.ROOT makes the prefix test case-insensitive and
                // independent of the device locale. For example, "vivo1-gpon" becomes "VIVO1-GPON"
                // and matches. A missing order or access value gives null.
                if (orderByUserModel != null && (networkAccess = orderByUserModel.getNetworkAccess()) != null) {
                    upperCase = networkAccess.toUpperCase(Locale.ROOT);
                } else {
                    upperCase = null;
                }
                // A null value or any other prefix opens phone setup. Only a matching prefix goes
                // on to the GPON loading screen.
                if (upperCase == null || !StringsKt.startsWith(upperCase, "VIVO1", false)) {
                    activity.startActivity(SetupPhoneActivity.Companion.createIntent(activity));
                    return;
                }
                String pendingSlid = EmpGponLoadingActivity.pendingSlid;
                // The static pendingSlid is cleared before the loading screen starts, so whatever
                // value it held is dropped for this launch.
                EmpGponLoadingActivity.pendingSlid = null;
                activity.startActivity(new Intent(activity, EmpGponLoadingActivity.class));
                return;
            case 3:
                AppConfig activityLauncher2 = HguActivity.Companion;
                // Opens the resend screen only when the view model allows a VoIP resend. Otherwise
                // the action does nothing.
                if (activity.getViewModel().canResendVoip()) {
                    ReenvioType reenvioType = ReenvioType.REENVIO_VOIP;
                    Intent intent = new Intent(activity, ReenvioActivity.class);
                    // The resend type goes in as an intent extra under "tipo_reenvio_args", the
                    // same key the package-resend branch uses.
                    intent.putExtra("tipo_reenvio_args", reenvioType);
                    activity.startActivity(intent);
                    return;
                }
                return;
            case 4:
                AppConfig activityLauncher3 = HguActivity.Companion;
                GetInfoHGUResponseModel getInfoHGUResponseModel = (GetInfoHGUResponseModel) activity.getViewModel().hguInfo.getValue();
                // With no HGU info loaded the action does nothing. With info loaded, the package
                // resend opens only when order data exists and reports IPTV as enabled.
                if (getInfoHGUResponseModel == null) {
                    return;
                }
                DadosOrdem dadosOrdem = getInfoHGUResponseModel.getDadosOrdem();
                if (dadosOrdem != null && dadosOrdem.iptvIsEnabled()) {
                    ReenvioType reenvioType2 = ReenvioType.REENVIO_PACOTES;
                    Intent intent2 = new Intent(activity, ReenvioActivity.class);
                    intent2.putExtra("tipo_reenvio_args", reenvioType2);
                    activity.startActivity(intent2);
                    return;
                }
                return;
            case 6:
                activity.finish();
                return;
            case 7:
                ActivityResultLauncher resultLauncher = activity.resultLauncher;
                // Code 7 builds a single network config that holds five scripts in a fixed order,
                // each paired with a long value. The request title comes from a string resource.
                String string = activity.getString(R.string.config_network_title);
                AldeNixConfigModel[] configs = new AldeNixConfigModel[1];
                AldeNixScriptModel[] scripts = new AldeNixScriptModel[5];
                ConnectionType network = ConnectionType.NETWORK;
                // Fills the login field with the user name "support". It first tries an XPath
                // lookup on the top document, then an id lookup inside the "basefrm" frame, and
                // returns a SUCCESS string naming which lookup matched.
                scripts[0] = new AldeNixScriptModel(network,
                        "\n       element = document.getElementById(\"basefrm\")\n       child = element.contentWindow.document\n       elemento = document.evaluate('//*[@id=\"Loginuser\"]', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n       inp = child.getElementById(\"Loginuser\")\n\n        // Verifique se o elemento foi encontrado antes de preencher o valor\n        if (elemento) {\n        elemento.value = \"support\";\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n        } else {\n        if (inp) {\n            inp.value = \"support\";\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n\n        }\n    }\n        \n    ",
                        2000L);
                String passwordScript = LoginPasswordScript.script;
                // The second step is the shared password script from LoginPasswordScript, with the
                // same connection type and value as the first step.
                scripts[1] = new AldeNixScriptModel(network, passwordScript, 2000L);
                // Clicks "acceptLogin", found by XPath or by id inside the frame. Its value is
                // 6000, where its neighbours have 2000.
                scripts[2] = new AldeNixScriptModel(network,
                        " \n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        btn = document.evaluate('//*[@id=\"acceptLogin\"]', child, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = child.getElementById(\"acceptLogin\")\n    \n    if (btn) {\n        btn.click();\n        \"SUCCESS : Elemento localizado pelo XPath.\"\n    } else {\n        if (btnClick) {\n            btnClick.click();\n            \"SUCCESS : Elemento localizado pelo ID.\"\n        } else {\n\n        }\n    }\n    \n    ",
                        6000L);
                // Checks the "op_profile" select. If its value is already "00" it only reports
                // success. Otherwise it selects index 0 and dispatches a change event so page
                // listeners see the new choice. A missing select returns the RR004 string.
                scripts[3] = new AldeNixScriptModel(network,
                        " \n      element = document.getElementById(\"basefrm\")\n      child = element.contentWindow.document\n      lista = document.evaluate('//*[@id=\"op_profile\"]', child, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n      lista_id = child.getElementById(\"op_profile\")  \n      \n      if (lista_id) {\n         if (lista_id.value === \"00\") {\n            \"SUCCESS REDE : VIVO1\"\n         } else {\n            lista_id.selectedIndex = 0;  // Assumindo que \"00\" \u00e9 a primeira op\u00e7\u00e3o\n            var event = new Event('change');\n            lista_id.dispatchEvent(event);\n            \"SUCCESS REDE : VIVO1\"\n         }\n      } else {\n         \"RR004 - Reconfigura\u00e7\u00e3o de Rede\";\n      }\n   ",
                        2000L);
                // Clicks the apply link found by XPath, or else the second element with the orange
                // button classes, and returns RR005 when neither exists. This step carries the
                // largest value, 110000.
                scripts[4] = new AldeNixScriptModel(network,
                        "\n        element = document.getElementById(\"basefrm\")\n        child = element.contentWindow.document\n        btn = document.evaluate('//*[@id=\"install_wiz\"]/table[2]/tbody/tr[3]/td/a[2]', child, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btn_apply = child.getElementsByClassName(\"btn-default-orange-small right\")[1]\n        \n        if (btn) {\n            btn.click();\n            \"SUCCESS : Elemento localizado pelo XPath.\"\n        } else {\n            if (btn_apply) {\n                btn_apply.click();\n                \"SUCCESS : Elemento localizado pelo ID.\"\n            } else {\n                \"RR005 - Reconfigura\u00e7\u00e3o de Rede\";\n            }\n        }\n\n    ",
                        110000L);
                List list = ArraysKt.asList(scripts);
                IndicatorModel labelState;
                // The label state and the input state both start as the single InitialIndicator
                // instance.
                IndicatorModel inputState = labelState = InitialIndicator.INSTANCE;
                configs[0] = new AldeNixConfigModel(network, "Reconfigurando a rede", labelState, inputState, list);
                // The request carries the title, the one config, 180000 and a false flag. Its
                // result comes back through the activity's resultLauncher.
                resultLauncher.launch(AppConfig.createRequest(activity, string, CollectionsKt.listOf(configs), 180000, false));
                return;
            case 8:
                String string2 = activity.getString(R.string.vivo2_reconfig_error_message);
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(activity, string2, false, null, 24);
                String string3 = activity.getString(R.string.ok);
                // Confirming the error runs a new task with code 7, which builds and launches the
                // reconfiguration request again.
                alertDialogHelper.setPositiveButton(string3, new HguActionTask(activity, 7));
                alertDialogHelper.build().show();
                return;
            default:
                LoginHguActivity.Companion activityCompanion = LoginHguActivity.DEFAULT_OPTIONS;
                ActivityMode activityMode = ActivityMode.ACTIVITY_WITH_OS;
                // The default branch opens LoginHguActivity at its "LoginHguFragment" target and
                // then finishes this activity, so it is not left underneath.
                Intent intent3 = activityCompanion.createIntent(activity, "LoginHguFragment");
                activity.startActivity(intent3);
                activity.finish();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unit is the result for every code except 5.
        Unit unit = Unit.INSTANCE;
        switch (actionId) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                // Builds a loading dialog with an empty message, hides both buttons, sets the
                // loading animation and shows it. It returns the dialog itself instead of Unit, so
                // the caller gets the instance that is on screen.
                AnimatedAlertDialog animatedAlertDialog = new AnimatedAlertDialog(this.activity, "", false);
                animatedAlertDialog.hideNegativeButton();
                animatedAlertDialog.hidePositiveButton();
                animatedAlertDialog.setAnimation2(R.raw.loading);
                animatedAlertDialog.show();
                return animatedAlertDialog;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
