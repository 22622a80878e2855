/*
 * Routes clicks from many screens through one View.OnClickListener: the int action fixed at
 * construction selects a branch of onClick, and the stored target is cast to the activity,
 * fragment, view binding or dialog that branch expects. Most branches navigate by starting or
 * finishing activities or following a navigation action, show or toggle views, or hand entered
 * values to a view model coroutine. The longer branches check form fields in a fixed order and
 * stop at the first failure, or assemble an ordered list of page scripts for a stepped run. No
 * state is kept between clicks beyond the two final fields.
 */
package alarm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.databinding.ActivityAldeNixInputBinding;
import app.ui.binding.CertificationProtocolBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.ParameterFormBinding;
import app.ui.binding.RouterBinding;
import app.ui.binding.RouterTerminalBinding;
import app.ui.binding.ScreenBinding;
import app.ui.binding.StateBinding;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.ModelsModel;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.NetworkConfigActivity;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanB2CActivity;
import br.com.fenvedor.magictool.features.b2c.lanbevan.LanbevanCompleteActivity;
import br.com.fenvedor.magictool.features.cert.CertLoaderResultActivity;
import br.com.fenvedor.magictool.features.erb.ErbMainActivity;
import br.com.fenvedor.magictool.features.hgu.HguActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixCheckConfigActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixInputActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.AldeNixLoadingActivity;
import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;
import br.com.fenvedor.magictool.features.keycloak.ForgotPassActivity;
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity;
import br.com.fenvedor.magictool.features.keycloak.RegisterActivity;
import br.com.fenvedor.magictool.features.loginhgu.LoginHguActivity;
import br.com.fenvedor.magictool.features.loginhgu.info.InfoHguFragment;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment;
import br.com.fenvedor.magictool.features.lp.LpMainActivity;
import br.com.fenvedor.magictool.features.lp.configs.LpOntConfigActivity;
import br.com.fenvedor.magictool.features.evbetor.idvantive.EvbeTorInputClientIdActivity;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanActivity;
import br.com.fenvedor.magictool.features.lanbevan.LanbevanIpMainActivity;
import br.com.fenvedor.magictool.features.pdf.PdfViewerActivity;
import br.com.fenvedor.magictool.features.prevalidation.PreValidationActivity;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.startheatmap.StartHeatmapActivity;
import br.com.fenvedor.magictool.features.swt.SwtGeralMainActivity;
import br.com.fenvedor.magictool.features.terminal.v1.input.TerminalActivity;
import br.com.fenvedor.magictool.features.terminal.v1.setup.TerminalSetupActivity;
import br.com.fenvedor.magictool.features.webview.WebviewActivity;

import app.scheduling.ActivityUtils;

import app.allocation.AvailablePositionCardView;

import app.certification.CertificationFragment;

import app.chat2.ChatFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.vivo2.state.AppConfig;

import kotlinx.coroutines.BuildersKt;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.ui.MarkNewsletterReadJob;
import app.ui.SettingsViewModel;

import dynamite.DynamiteLoader;

import kotlin.Pair;

import app.equality.AppUtils;


import app.chat.CertDiscoverRequest;
import app.chat.StartHeatmapViewModel;


import app.hgu.AldeNixViewModel;

import indicator.IndicatorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import app.vivo2.state.AppConfig;

import app.oblerex.IndicatorStatus;
import app.oblerex.AldeNixScriptModel;

import app.lanbevan.FacilitiesLoader;
import app.lanbevan.IpConfigUpdater;
import app.lanbevan.LanbevanDetailViewModel;

import app.aldenix.model.ConnectionType;
import app.aldenix.model.AldeNixConfigModel;
import app.aldenix.model.AldeNixParamsModel;


import app.evbetor.TrackingViewModel;

import androidx.navigation.Navigation;

import items.CertActionItem;

import app.resource.Resource;

import app.scripts.LoginPasswordScript;

import app.lp.RouterSession;

import app.checkout.RouterSetupAction;

import app.vivo2.state.AppConfig;
import app.vivo2.state.ScreenConfig;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.view.ViewUtils;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick: values 0 to 28 each have their own case, and any other value,
    * negative ones included, falls to the default branch, which treats the target as a
    * TerminalSetupActivity.
    */
   public final int action;
   /**
    * Object the chosen branch works on; its runtime type must match the action, because each
    * branch casts it unchecked and a mismatch only surfaces as a ClassCastException when the view
    * is actually clicked.
    */
   public final Object target;

   /**
    * Neither argument is checked here, so pairing an action with a target of the matching type is
    * entirely up to the caller; a null target fails only at click time inside the branch's
    * not-null check.
    */
   public ClickDispatcher(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   /** The continue button of the IP Light input screen (action 10). */
   public ClickDispatcher(AldeNixInputActivity activity) {
      // Value 10 is the case that casts its target to AldeNixInputActivity, so this overload keeps
      // the pairing consistent for that screen.
      this(10, activity);
   }

   /**
    * Both fields are read again on every click, and every branch ends its own work with a return
    * or by reaching the end of the switch, so at most one branch runs per click.
    */
   @Override
   public final void onClick(View view) {
      // Only case 25 reads this, as the fallback document id when the intent carries no item id
      // extra.
      String empty = "";
      int mode = ClickDispatcher.this.action;
        // Only case 2 uses this, as the value restored when the slot is not currently visible.
        int visible = View.VISIBLE;
      Object target = ClickDispatcher.this.target;
      switch (mode) {
         case 0:
            {
               AlarmNewOntActivity activity = (AlarmNewOntActivity) target;
               // Each branch pairs its cast with a Kotlin not-null check like this one, so a null
               // target throws here before any navigation or view change happens.
               Intrinsics.checkNotNullParameter(activity, "this$0");
               int defaultMode = NetworkConfigActivity.DEFAULT_MODE;
               // Starts the screen built from the activity's serial with the flag false; this
               // activity is not finished, so Back returns to it.
               activity.startActivity(AppConfig.createIntent(activity, activity.getSerial(), false));
               return;
            }
         case 1:
            {
               Context context = (AlarmNewOntActivityV2) target;
               Intrinsics.checkNotNullParameter(context, "this$0");
               // Opens LanbevanB2CActivity with no extras and leaves the current screen on the
               // back stack.
               context.startActivity(new Intent(context, LanbevanB2CActivity.class));
               return;
            }
         case 2:
            {
               AvailablePositionCardView card = (AvailablePositionCardView) target;
               int defaultState = AvailablePositionCardView.DEFAULT_STATE;
               Intrinsics.checkNotNullParameter(card, "this$0");
               View view1 = (LinearLayout) card.views.slotC;
                 // Flips slotC between VISIBLE and GONE, so its layout space collapses when
                 // hidden; a slot that is INVISIBLE counts as not visible and becomes VISIBLE on
                 // this click.
                 view1.setVisibility(view1.getVisibility() == View.VISIBLE ? View.GONE : visible);
               return;
            }
         case 3:
            {
               Activity activity = (LanbevanCompleteActivity) target;
               int defaultCode = LanbevanCompleteActivity.defaultCode;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Closes the completion screen and returns to whatever is below it on the back
               // stack.
               activity.finish();
               return;
            }
         case 4:
            {
               CertLoaderResultActivity activity = (CertLoaderResultActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // The tracking type is checked for null before the intent is built, so a missing
               // type throws instead of starting RouterSetupActivity without its type extra.
               TrackingType type = activity.getViewModel().trackingType;
               Intrinsics.checkNotNullParameter(type, "type");
               Intent intent = new Intent(activity, RouterSetupActivity.class);
               // RouterSetupActivity receives the type's string value plus swt_args false; the
               // result screen is then finished, so Back from the setup screen skips it.
               intent.putExtra("type_args", type.getValue());
               intent.putExtra("swt_args", false);
               activity.startActivity(intent);
               activity.finish();
               return;
            }
         case 5:
            {
               CertificationProtocolBinding binding = (CertificationProtocolBinding) target;
               int defaultCode = CertificationFragment.DEFAULT_CODE;
               Intrinsics.checkNotNullParameter(binding, "$protocolBinding");
               LinearLayout statusContent = (LinearLayout) binding.statusContent;
               Intrinsics.checkNotNullExpressionValue(statusContent, "statusContent");
               // One-way reveal: nothing in this branch hides statusContent again, so repeated
               // clicks leave it shown.
               ViewUtils.show(statusContent);
               return;
            }
         case 6:
            {
               ErbMainActivity activity = (ErbMainActivity) target;
               int defaultMode = ErbMainActivity.DEFAULT_MODE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               TrackingViewModel tracking = activity.getViewModel();
               EvbeTorDataModel router = RouterSession.evbeTor;
               // The PRE_ROUTER task is reported as IN_PROGRESS before the IAT screen opens; when
               // RouterSession holds no evbeTor data the id is sent as null rather than skipping
               // the report.
               tracking.reportTaskResult(router != null ? router.getIdVantive() : null, TaskType.PRE_ROUTER, Status.IN_PROGRESS, null);
               activity.startActivity(ScreenConfig.createIntent(activity, TrackingType.IAT, false));
               return;
            }
         case 7:
            {
               AppCompatDialog dialog = (AlertDialog) target;
               Intrinsics.checkNotNullParameter(dialog, "$alert");
               // Closes the alert this listener was attached to; the dialog object is held
               // directly, so no activity state is touched.
               dialog.dismiss();
               return;
            }
         case 8:
            {
               Context context = (HguActivity) target;
               Intrinsics.checkNotNullParameter(context, "this$0");
               // Opens the pre-validation screen through its companion factory, leaving
               // HguActivity on the back stack.
               context.startActivity(PreValidationActivity.Companion.createIntent(context));
               return;
            }
         case 9:
            {
               AldeNixCheckConfigActivity activity = (AldeNixCheckConfigActivity) target;
               int defaultFlag = AldeNixLoadingActivity.DEFAULT_FLAG;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // The string resource becomes the title of the stepped run launched at the end of
               // this branch.
               String title = activity.getString(R.string.title_config_ip_light);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                 AldeNixConfigModel[] configs = new AldeNixConfigModel[1];
               // Six script slots filled in run order: fill the user field, run the shared login
               // password script, press login, open maintenance, open the TR-069 client page, then
               // read the ACS address field.
               AldeNixScriptModel[] scripts = new AldeNixScriptModel[6];
               ConnectionType type = ConnectionType.ACS;
               LoginPasswordScript.instance.getClass();
               // Looks for the user input first by XPath and then by id, inside the basefrm frame
               // when present; the string left as the script's last expression is its result, a
               // SUCCESS marker naming the lookup used or a CA001 code.
               scripts[0] = new AldeNixScriptModel(type,
                       "\n        var frame = document.getElementById('basefrm');\n        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n\n        var elemento = document.evaluate('//*[@id=\"Loginuser\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        var inp = doc.getElementById('Loginuser');\n\n        if (elemento) {\n           elemento.value = \"support\";\n           \"SUCCESS(INPUT_LOGIN_USER_SCRIPT_0) Elemento localizado pelo XPath.\";\n\n        } else if (inp) {\n           inp.value = \"support\";\n           \"SUCCESS(INPUT_LOGIN_USER_SCRIPT_1) Elemento localizado pelo ID.\";\n        } else {\n\n           \"CA001 - Certifica\u00e7\u00e3o no ACS\";\n        }\n",
                       3000L);
               String script = LoginPasswordScript.script;
               // The second step reuses the script text held by LoginPasswordScript rather than an
               // inline literal, with the same connection type and the same long value as the
               // first step.
               AldeNixScriptModel loginScript = new AldeNixScriptModel(type, script, 3000L);
               // Presses the login button found by XPath or by id, again inside basefrm when
               // present; CA003 is the result when neither lookup finds it. This step carries the
               // largest long value of the six.
               AldeNixScriptModel clickLogin = new AldeNixScriptModel(type,
                       "\n        var frame = document.getElementById('basefrm');\n        var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n        btn = document.evaluate('//*[@id=\"Login_ID\"]', doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n        btnClick = document.getElementById(\"Login_ID\");\n    \n        if (btn) {\n            btn.click();\n            \"SUCCESS(CLICK_LOGIN_BTN) Elemento localizado pelo XPath.\"\n        } else {\n            if (btnClick) {\n                btnClick.click();\n                \"SUCCESS(CLICK_LOGIN_BTN) Elemento localizado pelo ID.\"\n            } else {\n                \"CA003 - Certifica\u00e7\u00e3o no ACS\";\n            }\n        }\n\n    ",
                       8000L);
               // Searches the menufrm frame instead of basefrm and clicks the first span of the
               // maintenance item; CA004 when that element is absent.
               AldeNixScriptModel clickMaintenance = new AldeNixScriptModel(type,
                       "\n    var frame = document.getElementById('menufrm');\n    var doc = frame ? (frame.contentDocument || frame.contentWindow.document) : document;\n    var xpath = '//*[@id=\"maintenance\"]/span[1]';\n    var button = document.evaluate(xpath, doc, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    \n    if (button) {\n        button.click();\n        \"SUCCESS - CLICK_BUTTON_SCRIPT_2 by XPATH\";\n    } else {\n            \"CA004 - Certifica\u00e7\u00e3o no ACS\";\n    }\n",
                       4000L);
               // Unlike the earlier steps this one evaluates against the top document with no
               // frame lookup; CA005 when the client menu item is not found.
               AldeNixScriptModel clickTr069 = new AldeNixScriptModel(type,
                       "\n    var xpath = '//*[@id=\"maintenance-tr069Client\"]';\n    var button = document.evaluate(xpath, document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;\n    \n    if (button) {\n        button.click();\n        \"SUCCESS - CLICK_BUTTON_SCRIPT_3 by XPATH\";\n    } else {\n            \"CA005 - Certifica\u00e7\u00e3o no ACS\";\n    }\n",
                       3000L);
               // Reads the CWMP_ACSURL field inside mainFrame: if it still equals the fixed
               // address in the script the result is CA006 or CA007, otherwise a SUCCESS(URL_ACS)
               // string carrying the field's value, and CA008 when the field is missing.
               AldeNixScriptModel readAcsUrl = new AldeNixScriptModel(type,
                       " \n        element = document.getElementById(\"mainFrame\")\n        child = element.contentWindow.document\n        lista = child.getElementById(\"CWMP_ACSURL\")\n        lista2 = child.evaluate('//*[@id=\"CWMP_ACSURL\"]', child, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;   \n    \n        if (lista2) {\n            if (lista2.value === \"http://acs.isp.example:7005/cwmpWeb/WGCPEMgt\") {\n                \"CA006 - Certifica\u00e7\u00e3o no ACS\";\n            } else {\n                \"SUCCESS(URL_ACS) : \" + lista.value\n            }\n        } else {\n            if (lista) {\n                if (lista.value === \"http://acs.isp.example:7005/cwmpWeb/WGCPEMgt\") {\n                    \"CA007 - Certifica\u00e7\u00e3o no ACS\";\n                } else {\n                    \"SUCCESS(URL_ACS) : \" + lista.value\n                }      \n            } else {\n                \"CA008 - Certifica\u00e7\u00e3o no ACS\";           \n            }\n        }\n        \n    ",
                       5000L);
               // Slots 1 to 5 are filled after every model is built, so the array order, not the
               // construction order, is the run order.
               scripts[1] = loginScript;
               scripts[2] = clickLogin;
               scripts[3] = clickMaintenance;
               scripts[4] = clickTr069;
               scripts[5] = readAcsUrl;
               // Copies the six scripts into a mutable list for the single configuration entry.
               ArrayList list = CollectionsKt.arrayListOf(scripts);
               IndicatorModel inputIndicator;
               // Both indicator arguments get the same InitialIndicator instance, so the
               // configuration starts with its input and setting indicators in the same state.
               IndicatorModel settingIndicator = inputIndicator = indicator.InitialIndicator.INSTANCE;
               // The only configuration in the run: ACS type, a fixed label, both indicators and
               // the six ordered scripts.
               configs[0] = new AldeNixConfigModel(type, "Certificar Registro ACS ", inputIndicator, settingIndicator, list);
               // Builds the step intent from the title, a one-element configuration list, index 0
               // and the flag true.
               Intent intent = AppConfig.createStepIntent(activity, title, CollectionsKt.arrayListOf(configs), 0, true);
               // Launched through the activity's own result launcher rather than startActivity, so
               // the outcome of the run comes back to AldeNixCheckConfigActivity.
               activity.launcher.launch(intent);
               return;
            }
         case 10:
            {
               AldeNixInputActivity activity = (AldeNixInputActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
                 // One slot per required field; each validateField call runs even when an earlier
                 // one has already failed, so every field is checked on a single click.
                 Boolean[] valid = new Boolean[6];
               ActivityAldeNixInputBinding binding = activity.binding;
               // binding is a Kotlin lateinit property, so reading it before the activity assigns
               // it throws UninitializedPropertyAccessException here; the following throw null is
               // never reached and only ends the path.
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout idVantineLayout = binding.tilIdVantine;
               Intrinsics.checkNotNullExpressionValue(idVantineLayout, "tilIdVantine");
               // The six results are gathered first and inspected together below, rather than
               // stopping at the first invalid field.
               valid[0] = AppUtils.validateField(idVantineLayout);
               ActivityAldeNixInputBinding binding2 = activity.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout slidLayout = binding2.tilSlid;
               Intrinsics.checkNotNullExpressionValue(slidLayout, "tilSlid");
               valid[1] = AppUtils.validateField(slidLayout);
               ActivityAldeNixInputBinding binding3 = activity.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout vlanLayout = binding3.tilVlan;
               Intrinsics.checkNotNullExpressionValue(vlanLayout, "tilVlan");
               valid[2] = AppUtils.validateField(vlanLayout);
               ActivityAldeNixInputBinding binding4 = activity.binding;
               if (binding4 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout subnetMaskLayout = binding4.tilSubnetMask;
               Intrinsics.checkNotNullExpressionValue(subnetMaskLayout, "tilSubnetMask");
               valid[3] = AppUtils.validateField(subnetMaskLayout);
               ActivityAldeNixInputBinding binding5 = activity.binding;
               if (binding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout ipAddressLayout = binding5.tilIpAddress;
               Intrinsics.checkNotNullExpressionValue(ipAddressLayout, "tilIpAddress");
               valid[4] = AppUtils.validateField(ipAddressLayout);
               ActivityAldeNixInputBinding binding6 = activity.binding;
               if (binding6 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               TextInputLayout ipGatewayLayout = binding6.tilIpGateway;
               Intrinsics.checkNotNullExpressionValue(ipGatewayLayout, "tilIpGateway");
               valid[5] = AppUtils.validateField(ipGatewayLayout);
               // Nothing is saved and no screen opens unless none of the six results is FALSE; on
               // failure the click simply ends.
               if (!CollectionsKt.listOf(valid).contains(Boolean.FALSE)) {
                  // The view model is resolved through the activity's lazy holder, so the first
                  // access creates it.
                  AldeNixViewModel value = activity.lazyValue.getValue();
                  ActivityAldeNixInputBinding binding7 = activity.binding;
                  if (binding7 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout idVantineInput = binding7.tilIdVantine;
                  Intrinsics.checkNotNullExpressionValue(idVantineInput, "tilIdVantine");
                  // All six values are read again from the layouts after validation, so the text
                  // saved is what the fields hold at this moment.
                  String idVantine = AppUtils.getTextValue(idVantineInput);
                  ActivityAldeNixInputBinding binding8 = activity.binding;
                  if (binding8 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout slidInput = binding8.tilSlid;
                  Intrinsics.checkNotNullExpressionValue(slidInput, "tilSlid");
                  String slid = AppUtils.getTextValue(slidInput);
                  ActivityAldeNixInputBinding binding9 = activity.binding;
                  if (binding9 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout vlanInput = binding9.tilVlan;
                  Intrinsics.checkNotNullExpressionValue(vlanInput, "tilVlan");
                  String vlan = AppUtils.getTextValue(vlanInput);
                  ActivityAldeNixInputBinding binding10 = activity.binding;
                  if (binding10 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout subnetMaskInput = binding10.tilSubnetMask;
                  Intrinsics.checkNotNullExpressionValue(subnetMaskInput, "tilSubnetMask");
                  String subnetMask = AppUtils.getTextValue(subnetMaskInput);
                  ActivityAldeNixInputBinding binding11 = activity.binding;
                  if (binding11 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout ipAddressInput = binding11.tilIpAddress;
                  Intrinsics.checkNotNullExpressionValue(ipAddressInput, "tilIpAddress");
                  String ipAddress = AppUtils.getTextValue(ipAddressInput);
                  ActivityAldeNixInputBinding binding12 = activity.binding;
                  if (binding12 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  TextInputLayout ipGatewayInput = binding12.tilIpGateway;
                  Intrinsics.checkNotNullExpressionValue(ipGatewayInput, "tilIpGateway");
                  String ipGateway = AppUtils.getTextValue(ipGatewayInput);
                  // Fresh per click, so each saved parameter set gets a new identifier.
                  String uuid = UUID.randomUUID().toString();
                  Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                  // Dashes are removed, the first 12 characters kept and upper-cased:
                  // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b, then 123E4567E89B,
                  // giving IL-123E4567E89B after the prefix is added.
                  String shortId = StringsKt.take(StringsKt.replace(uuid, "-", "", false), 12).toUpperCase(Locale.ROOT);
                  Intrinsics.checkNotNullExpressionValue(shortId, "toUpperCase(...)");
                  String ilId = "IL-".concat(shortId);
                  IndicatorStatus success = IndicatorStatus.SUCCESS;
                  IndicatorStatus none = IndicatorStatus.NONE;
                  // The six entered values fill their positions together with a fixed address
                  // literal and the generated id; every other text slot is empty, every flag
                  // false, and the last three statuses are SUCCESS, SUCCESS and NONE.
                  value.saveAldeNixParams(new AldeNixParamsModel(idVantine, "192.168.15.1", "", slid, vlan, subnetMask, ipAddress, ipGateway, "", "", "", "", "", "", "", "",
                           "", false, false, "", "", "", ilId, false, success, success, none));
                  // Navigation follows the save, opening LoginHguActivity with LoginHguFragment as
                  // its start argument.
                  activity.startActivity(LoginHguActivity.Companion.createIntent(activity, "LoginHguFragment"));
               }
               return;
            }
         case 11:
            {
               LoginHguStepsActivity activity = (LoginHguStepsActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Resets the step screen before restarting: processing is cleared, the step views
               // are removed and the pending session dropped, and only then is the location
               // permission check run again, so the new pass starts from an empty layout.
               activity.isProcessing = false;
               ((LinearLayoutCompat) activity.getBinding().contentLayout).removeAllViews();
               activity.pendingSession = null;
               activity.checkLocationPermission();
               return;
            }
         case 12:
            {
               Activity activity = (ForgotPassActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Leaves the forgot-password screen by finishing it.
               activity.finish();
               return;
            }
         case 13:
            {
               NewPassActivity activity = (NewPassActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Logs out through the view model before navigating back, so the previous screen is
               // shown after the session has ended.
               activity.getViewModel().logout();
               AppConfig.navigateBack(activity);
               return;
            }
         case 14:
            {
               Activity activity = (RegisterActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Leaves the registration screen by finishing it.
               activity.finish();
               return;
            }
         case 15:
            {
               MultiLayoutBinding binding = (MultiLayoutBinding) target;
               Intrinsics.checkNotNullParameter(binding, "$this_with");
               MaterialCardView warningCard = (MaterialCardView) binding.fifthChild;
               Intrinsics.checkNotNullExpressionValue(warningCard, "cvWarning");
               // Hides the warning card of the bound layout; this branch never shows it again.
               ViewUtils.hide(warningCard);
               return;
            }
         case 16:
            {
               InfoHguFragment fragment = (InfoHguFragment) target;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               // Errors on the ninth and eighth children are cleared first, so only the problem
               // found by this click is shown.
               MultiLayoutBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextInputLayout) binding.ninthChild).setError(null);
               MultiLayoutBinding binding1 = fragment.binding;
               if (binding1 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextInputLayout) binding1.eighthChild).setError(null);
               MultiLayoutBinding binding3 = fragment.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               CharSequence text = ((MaterialAutoCompleteTextView) binding3.sixthChild).getText();
               // An empty sixth field marks the eighth layout invalid and stops; a null text does
               // not count as empty here and goes on to the next check.
               if (text != null && text.length() == 0) {
                  MultiLayoutBinding binding4 = fragment.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextInputLayout) binding4.eighthChild).setError(fragment.getString(R.string.invalid_field));
               } else {
                  MultiLayoutBinding binding4 = fragment.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  CharSequence text1 = ((MaterialAutoCompleteTextView) binding4.seventhChild).getText();
                  // When the seventh field is empty the lookup below is skipped and control drops
                  // to the ninth layout's error after this block.
                  if (text1 == null || text1.length() != 0) {
                     // Finds the first bandwidth option whose label equals the seventh field's
                     // text; the loop leaves firstMatch null when no label matches.
                     Iterator iterator = ((Iterable) DynamiteLoader.getBandwidthOptions()).iterator();
                     Object firstMatch;
                     String firstLabel;
                     MultiLayoutBinding binding5;
                     do {
                        if (!iterator.hasNext()) {
                           firstMatch = null;
                           break;
                        }
                        firstMatch = iterator.next();
                        firstLabel = ((CertActionItem) firstMatch).label;
                        binding5 = fragment.binding;
                        if (binding5 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                     } while (!Intrinsics.areEqual(firstLabel, ((MaterialAutoCompleteTextView) binding5.seventhChild).getText().toString()));
                     CertActionItem firstItem = (CertActionItem) firstMatch;
                     // speed is the matched option's value, or null when no label matched, and is
                     // passed on as it is.
                     String speed = firstItem != null ? firstItem.value : null;
                     // Fixed activity-type list whose labels and values are identical, so a match
                     // passes the selected label text through unchanged.
                     Iterator iterator1 = ((Iterable) CollectionsKt.listOf(new CertActionItem[]{new CertActionItem("Instalação",
                              "Instalação"), new CertActionItem("Reparo", "Reparo"),
                              new CertActionItem("Preventiva", "Preventiva"),
                              new CertActionItem("Mudança de Endereço", "Mudança de Endereço"),
                              new CertActionItem("Serviços", "Serviços")})).iterator();
                     Object secondMatch;
                     String secondLabel;
                     MultiLayoutBinding binding6;
                     do {
                        if (!iterator1.hasNext()) {
                           secondMatch = null;
                           break;
                        }
                        secondMatch = iterator1.next();
                        secondLabel = ((CertActionItem) secondMatch).label;
                        binding6 = fragment.binding;
                        if (binding6 == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                     } while (!Intrinsics.areEqual(secondLabel, ((MaterialAutoCompleteTextView) binding6.sixthChild).getText().toString()));
                     CertActionItem secondItem = (CertActionItem) secondMatch;
                     // Example: a sixth field reading Reparo yields Reparo; text matching none of
                     // the five labels yields null.
                     String activityType = secondItem != null ? secondItem.value : null;
                     // Both arguments may be null when no item matched, and the bundle carries
                     // them that way.
                     Bundle bundle = ActivityUtils.bundleOf(new Pair("params_speed", speed),
                              new Pair("params_activity_type", activityType));
                     MultiLayoutBinding binding7 = fragment.binding;
                     if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }
                     int variant = binding7.variant;
                     ViewGroup rootView = binding7.rootView;
                     LinearLayoutCompat layout;
                     switch (variant) {
                        case 3:
                            layout = (LinearLayoutCompat) rootView;
                            break;
                         default:
                             layout = (LinearLayoutCompat) rootView;
                             break;
                     }
                     Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                     // The navigation controller is found from the binding's root view, so the
                     // fragment's view must still be attached when the click arrives.
                     Navigation.findNavController(layout).navigate(R.id.action_infoHguFragment_to_loginHguFragment, bundle);
                     return;
                  }
                  // Reached only when the sixth field is filled and the seventh is empty.
                  MultiLayoutBinding binding5 = fragment.binding;
                  if (binding5 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextInputLayout) binding5.ninthChild).setError(fragment.getString(R.string.invalid_field));
               }
               return;
            }
         case 17:
            {
               LoginHguStepsFragment fragment = (LoginHguStepsFragment) target;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               DialogBinding binding = fragment.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((LinearLayoutCompat) binding.contentLayout).removeAllViews();
               // The step views are removed and the pending task dropped before a new location
               // request, so a retry never carries over the previous attempt.
               fragment.pendingTask = null;
               fragment.requestLocationThenSubmit();
               return;
            }
         case 18:
            {
               LpMainActivity activity = (LpMainActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Opens the ONT configuration screen with the IAT tracking type value as type_args.
               activity.startActivity(new Intent(activity, LpOntConfigActivity.class).putExtra("type_args", TrackingType.IAT.getValue()));
               return;
            }
         case 19:
            {
               EvbeTorInputClientIdActivity activity = (EvbeTorInputClientIdActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Editable text = ((EditText) activity.getBinding().extraView).getText();
               // isBlank also rejects text made only of whitespace, so a field holding just spaces
               // gets the toast instead of a lookup.
               if (text != null && !StringsKt.isBlank(text)) {
                  // The text is passed untrimmed, exactly as typed.
                  activity.getViewModel().loadClientInfo(((EditText) activity.getBinding().extraView).getText().toString());
               } else {
                  Toast.makeText(activity, "Preencha o identificador do cliente.", Toast.LENGTH_SHORT).show();
               }
               return;
            }
         case 20:
            {
               androidx.fragment.app.Fragment fragment = (ChatFragment) target;
               int defaultValue = WebviewActivity.DEFAULT_VALUE;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               Context context = fragment.getContext();
               String title = fragment.getString(R.string.chat_dani);
               Intent intent = new Intent(context, WebviewActivity.class);
               // The title extra is added only when the string resource resolves, and the fixed
               // web address is always added.
               if (title != null) {
                  intent.putExtra("title_arg", title);
               }
               intent.putExtra("url_arg", "https://field.example/");
               // getContext is null for a fragment that is not attached, and in that case nothing
               // is started.
               if (context != null) {
                  context.startActivity(intent);
               }
               return;
            }
         case 21:
            {
               LanbevanActivity activity = (LanbevanActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               Editable text = activity.getBinding().designatorInput.getText();
               // Same blank rule as case 19: a null, empty or whitespace-only designator only
               // shows the toast.
               if (text != null && !StringsKt.isBlank(text)) {
                  LanbevanDetailViewModel value = activity.getViewModel();
                  String designator = activity.getBinding().designatorInput.getText().toString();
                  value.getClass();
                  Intrinsics.checkNotNullParameter(designator, "designator");
                   // The facilities load runs in the view model's scope with the flag true, so it
                   // is cancelled when the view model is cleared, not when this activity stops.
                   BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FacilitiesLoader(value, designator, true, null));
               } else {
                  Toast.makeText(activity, "Preencha o identificador do cliente.", Toast.LENGTH_SHORT).show();
               }
               return;
            }
         case 22:
            {
               LanbevanIpMainActivity activity = (LanbevanIpMainActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               LanbevanDetailViewModel value = activity.getViewModel();
               String cachedAddress = activity.getCachedAddress();
               String cachedMask = activity.getCachedMask();
               String cachedGateway = activity.getCachedGateway();
               String cachedStatus = activity.getCachedStatus();
               String cachedNote = activity.getCachedNote();
               value.getClass();
               // The five cached values are handed to the update coroutine as they are; nothing is
               // validated on this click.
               BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IpConfigUpdater(value, cachedAddress, cachedMask, cachedGateway, cachedStatus, cachedNote, null));
               return;
            }
         case 23:
            {
               RouterTerminalBinding itemBinding = (RouterTerminalBinding) target;
               Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
               View modelsView = (LinearLayout) itemBinding.modelsOrConnect;
               // Toggles the models panel between shown and hidden through ViewUtils on each
               // click.
               if (modelsView.getVisibility() == View.VISIBLE) {
                  ViewUtils.hide(modelsView);
               } else {
                  ViewUtils.show(modelsView);
               }
               return;
            }
         case 24:
            {
               StateBinding selectItemBinding = (StateBinding) target;
               // Clicking the row checks its radio button; this path only checks it and never
               // unchecks.
               Intrinsics.checkNotNullParameter(selectItemBinding, "$selectItemBinding");
               ((RadioButton) selectItemBinding.thirdView).setChecked(true);
               return;
            }
         case 25:
            {
               PdfViewerActivity activity = (PdfViewerActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               SettingsViewModel value = activity.getViewModel();
               String itemId = activity.getIntent().getStringExtra("item_id_doc_args");
               // A missing item_id_doc_args extra becomes the empty string, so the read-marking
               // job always receives a non-null id.
               String documentId = itemId != null ? itemId : empty;
               value.getClass();
                // Launched in GlobalScope on the main dispatcher, so the job is not cancelled by
                // the finish that follows.
                BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MarkNewsletterReadJob(value, documentId, null));
               // Finishing right after launching means the viewer closes without waiting for the
               // mark-as-read job.
               activity.finish();
               return;
            }
         case 26:
            {
               RouterSetupActivity activity = (RouterSetupActivity) target;
               int defaultMode = RouterSetupActivity.DEFAULT_MODE;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               // Built before any check but invoked only when every field in the active chain
               // passes; each failing check shows one message dialog and ends the click.
               RouterSetupAction setupAction = new RouterSetupAction(activity, 1);
               // swtMode picks one of two independent validation chains; both begin by requiring a
               // selected manufacturer and model.
               if (activity.getViewModel().swtMode) {
                  if (activity.getB2bModel() == null) {
                     activity.showMessageDialog("Selecione um fabricante e o modelo.");
                  } else {
                     EditText edtCvlan = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputThree;
                     Intrinsics.checkNotNullExpressionValue(edtCvlan, "edtCvlan");
                     // From here each check goes through isVisibleAndEmpty, so the meaning of a
                     // hidden field is decided by that helper.
                     if (AppUtils.isVisibleAndEmpty(edtCvlan)) {
                        activity.showMessageDialog("Preencha o CVLAN.");
                     } else {
                        MaterialAutoCompleteTextView ddbIntCliente = (MaterialAutoCompleteTextView) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).dropdownTwo;
                        Intrinsics.checkNotNullExpressionValue(ddbIntCliente, "ddbIntCliente");
                        if (AppUtils.isVisibleAndEmpty(ddbIntCliente)) {
                           activity.showMessageDialog("Preencha o INT-CLIENT.");
                        } else {
                           EditText edtBandaKps = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputOne;
                           Intrinsics.checkNotNullExpressionValue(edtBandaKps, "edtBandaKps");
                           // Leaving this block by break, or when the field is reported visible
                           // and empty, leads to the multiple-of-64 message; the return at its end
                           // skips that message when the later checks ran.
                           b2bBandwidth:
                               {
                              if (!AppUtils.isVisibleAndEmpty(edtBandaKps)) {
                                 String bandwidth = ((EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputOne).getText().toString();
                                 try {
                                    // Examples: 128 passes since 128 % 64 is 0, and so do 0 and
                                    // -64; 100 leaves 36 and shows the message, and abc makes
                                    // parseInt throw, which the catch turns into the same message.
                                    if (Integer.parseInt(bandwidth) % 64 != 0) {
                                       break b2bBandwidth;
                                    }
                                 } catch (Exception exception) {
                                    break b2bBandwidth;
                                 }
                                 EditText edtVelLink = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputSixteen;
                                 Intrinsics.checkNotNullExpressionValue(edtVelLink, "edtVelLink");
                                 if (AppUtils.isVisibleAndEmpty(edtVelLink)) {
                                    activity.showMessageDialog("Preencha o VELOC_DO_LINK.");
                                 } else {
                                    EditText edtVlanGerencia = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputEighteen;
                                    Intrinsics.checkNotNullExpressionValue(edtVlanGerencia, "edtVlanGerencia");
                                    if (AppUtils.isVisibleAndEmpty(edtVlanGerencia)) {
                                       activity.showMessageDialog("Preencha o VLAN_GERENCIA.");
                                    } else {
                                       EditText edtIpGeNetPrefix = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputEight;
                                       Intrinsics.checkNotNullExpressionValue(edtIpGeNetPrefix, "edtIpGeNetPrefix");
                                       if (AppUtils.isVisibleAndEmpty(edtIpGeNetPrefix)) {
                                          activity.showMessageDialog("Preencha o IP_GERENCIA_NET_PREFIX.");
                                       } else {
                                          CharSequence ipGerenciaText = ((EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputNine).getText();
                                          Intrinsics.checkNotNullExpressionValue(ipGerenciaText, "getText(...)");
                                          // Unlike the fields around it, this one is checked by
                                          // raw length only, so it must be filled whatever its
                                          // visibility.
                                          if (ipGerenciaText.length() == 0) {
                                             activity.showMessageDialog("Preencha o IP_GERENCIA.");
                                          } else {
                                             EditText edtIpGateway = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputSeven;
                                             Intrinsics.checkNotNullExpressionValue(edtIpGateway, "edtIpGateway");
                                             if (AppUtils.isVisibleAndEmpty(edtIpGateway)) {
                                                activity.showMessageDialog("Preencha o IP_GATEWAY.");
                                             } else {
                                                EditText edtHostSwt = (EditText) ((RouterBinding) activity.getBinding().swtFieldsOrTerminal).inputSix;
                                                Intrinsics.checkNotNullExpressionValue(edtHostSwt, "edtHostSwt");
                                                if (AppUtils.isVisibleAndEmpty(edtHostSwt)) {
                                                   activity.showMessageDialog("Preencha o HOSTNAME_SWT.");
                                                } else {
                                                   // Last step of the SWT chain, reached only after the
                                                   // hostname check passes.
                                                   setupAction.invoke();
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                                 return;
                              }
                           }
                           activity.showMessageDialog("Preencha o BANDA_KBPS com um valor multiplo de 64.");
                        }
                     }
                  }
               } else if (activity.getB2bModel() == null) {
                  // The non-SWT chain starts with the same model requirement and then checks WAN,
                  // loopback and LAN fields in that order.
                  activity.showMessageDialog("Selecione um fabricante e o modelo.");
               } else {
                  MaterialAutoCompleteTextView ddbVendorWan = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).dropdownThree;
                  Intrinsics.checkNotNullExpressionValue(ddbVendorWan, "ddbVendorWan");
                  boolean wanEmpty = AppUtils.isVisibleAndEmpty(ddbVendorWan);
                  boolean hasVendorLayouts = activity.getHasVendorLayouts();
                  // The three interface dropdowns (WAN, loopback, LAN) are required only when the
                  // activity reports vendor layouts; otherwise an empty dropdown passes.
                  if (wanEmpty && hasVendorLayouts) {
                     activity.showMessageDialog("Preencha o WAN IFACE.");
                  } else {
                     EditText edtWanIpCpe = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputNineteen;
                     Intrinsics.checkNotNullExpressionValue(edtWanIpCpe, "edtWanIpCpe");
                     if (AppUtils.isVisibleAndEmpty(edtWanIpCpe)) {
                        activity.showMessageDialog("Preencha o WAN IP CPE.");
                     } else {
                        EditText edtWanNetPrefix = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwentyTwo;
                        Intrinsics.checkNotNullExpressionValue(edtWanNetPrefix, "edtWanNetPrefix");
                        if (AppUtils.isVisibleAndEmpty(edtWanNetPrefix)) {
                           activity.showMessageDialog("Preencha o WAN NET PREFIX.");
                        } else {
                           EditText edtWanNetPrefixFull = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwentyThree;
                           Intrinsics.checkNotNullExpressionValue(edtWanNetPrefixFull, "edtWanNetPrefixFull");
                           // inputTwentyThree is checked with the same message as inputTwentyTwo,
                           // and the LOOPBACK and LAN prefix pairs below follow the same pattern.
                           if (AppUtils.isVisibleAndEmpty(edtWanNetPrefixFull)) {
                              activity.showMessageDialog("Preencha o WAN NET PREFIX.");
                           } else {
                              EditText edtWanIpPe = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwenty;
                              Intrinsics.checkNotNullExpressionValue(edtWanIpPe, "edtWanIpPe");
                              if (AppUtils.isVisibleAndEmpty(edtWanIpPe)) {
                                 activity.showMessageDialog("Preencha o WAN IP PE.");
                              } else {
                                 MaterialAutoCompleteTextView ddbVendorLoop = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).dropdownTwo;
                                 Intrinsics.checkNotNullExpressionValue(ddbVendorLoop, "ddbVendorLoop");
                                 if (AppUtils.isVisibleAndEmpty(ddbVendorLoop) && hasVendorLayouts) {
                                    activity.showMessageDialog("Preencha o LOOPBACK IFACE.");
                                 } else {
                                    EditText edtLoopbackIpAddr = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputThirteen;
                                    Intrinsics.checkNotNullExpressionValue(edtLoopbackIpAddr, "edtLoopbackIpAddr");
                                    if (AppUtils.isVisibleAndEmpty(edtLoopbackIpAddr)) {
                                       activity.showMessageDialog("Preencha o LOOPBACK IP ADDR.");
                                    } else {
                                       EditText edtLoopbackNetPrefix = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputFourteen;
                                       Intrinsics.checkNotNullExpressionValue(edtLoopbackNetPrefix, "edtLoopbackNetPrefix");
                                       if (AppUtils.isVisibleAndEmpty(edtLoopbackNetPrefix)) {
                                          activity.showMessageDialog("Preencha o LOOPBACK NET PREFIX.");
                                       } else {
                                          EditText edtLoopbackNetPrefixFull = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputFifteen;
                                          Intrinsics.checkNotNullExpressionValue(edtLoopbackNetPrefixFull, "edtLoopbackNetPrefixFull");
                                          if (AppUtils.isVisibleAndEmpty(edtLoopbackNetPrefixFull)) {
                                             activity.showMessageDialog("Preencha o LOOPBACK NET PREFIX.");
                                          } else {
                                             MaterialAutoCompleteTextView ddbVendorLan = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).dropdownOne;
                                             Intrinsics.checkNotNullExpressionValue(ddbVendorLan, "ddbVendorLan");
                                             if (AppUtils.isVisibleAndEmpty(ddbVendorLan) && hasVendorLayouts) {
                                                activity.showMessageDialog("Preencha o LAN IFACE.");
                                             } else {
                                                EditText edtLanIpCpe = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputSeven;
                                                Intrinsics.checkNotNullExpressionValue(edtLanIpCpe, "edtLanIpCpe");
                                                if (AppUtils.isVisibleAndEmpty(edtLanIpCpe)) {
                                                   activity.showMessageDialog("Preencha o LAN IP CPE.");
                                                } else {
                                                   EditText edtLanNetPrefix = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputNine;
                                                   Intrinsics.checkNotNullExpressionValue(edtLanNetPrefix, "edtLanNetPrefix");
                                                   if (AppUtils.isVisibleAndEmpty(edtLanNetPrefix)) {
                                                      activity.showMessageDialog("Preencha o LAN NET PREFIX.");
                                                   } else {
                                                      EditText edtLanNetPrefixFull = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTen;
                                                      Intrinsics.checkNotNullExpressionValue(edtLanNetPrefixFull, "edtLanNetPrefixFull");
                                                      if (AppUtils.isVisibleAndEmpty(edtLanNetPrefixFull)) {
                                                         activity.showMessageDialog("Preencha o LAN NET PREFIX.");
                                                      } else {
                                                         EditText edtLanNetAddr = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputEight;
                                                         Intrinsics.checkNotNullExpressionValue(edtLanNetAddr, "edtLanNetAddr");
                                                         // The LAN network and broadcast address checks are
                                                         // skipped when the view model reports a VPN IP.
                                                         if (AppUtils.isVisibleAndEmpty(edtLanNetAddr) && !activity.getViewModel().isVpnIp()) {
                                                            activity.showMessageDialog("Preencha o LAN NET ADDR.");
                                                         } else {
                                                            EditText edtLanBroadcastAddr = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputFive;
                                                            Intrinsics.checkNotNullExpressionValue(edtLanBroadcastAddr, "edtLanBroadcastAddr");
                                                            if (AppUtils.isVisibleAndEmpty(edtLanBroadcastAddr) && !activity.getViewModel().isVpnIp()) {
                                                               activity.showMessageDialog("Preencha o LAN BROADCAST ADDR.");
                                                            } else {
                                                               wanBandwidth:
                                                                   {
                                                                  // isShown needs the field and all of its ancestors
                                                                  // visible; a hidden bandwidth field skips both the
                                                                  // multiple-of-64 rule and the link speed check.
                                                                  if (((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputOne.isShown()) {
                                                                     EditText edtBandaKps = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputOne;
                                                                     Intrinsics.checkNotNullExpressionValue(edtBandaKps, "edtBandaKps");
                                                                     if (!AppUtils.isVisibleAndEmpty(edtBandaKps)) {
                                                                        String bandwidth = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputOne.getText().toString();
                                                                        try {
                                                                           // A shown bandwidth passes only when it parses and
                                                                           // is divisible by 64; an empty value or a parse
                                                                           // failure reaches the message below, exactly like a
                                                                           // remainder.
                                                                           if (Integer.parseInt(bandwidth) % 64 == 0) {
                                                                              break wanBandwidth;
                                                                           }
                                                                        } catch (Exception exception) {
                                                                        }
                                                                     }
                                                                     activity.showMessageDialog("Preencha o BANDA_KBPS com um valor multiplo de 64.");
                                                                     return;
                                                                  }
                                                               }
                                                               // The link speed is required only when the bandwidth
                                                               // field is shown.
                                                               if (((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputOne.isShown()) {
                                                                  EditText edtVelLink = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputSixteen;
                                                                  Intrinsics.checkNotNullExpressionValue(edtVelLink, "edtVelLink");
                                                                  if (AppUtils.isVisibleAndEmpty(edtVelLink)) {
                                                                     activity.showMessageDialog("Preencha o VELOC_DO_LINK.");
                                                                     return;
                                                                  }
                                                               }
                                                               // Only the HPSD tracking type adds the hostname and
                                                               // IPv6 checks; the WAN CPE IPv6 field is required
                                                               // only with vendor layouts.
                                                               if (activity.getViewModel().trackingType == TrackingType.HPSD) {
                                                                  EditText edtHostname = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputFour;
                                                                  Intrinsics.checkNotNullExpressionValue(edtHostname, "edtHostname");
                                                                  if (AppUtils.isVisibleAndEmpty(edtHostname)) {
                                                                     activity.showMessageDialog("Preencha o Hostname.");
                                                                  } else {
                                                                     EditText edtWanCpeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputEighteen;
                                                                     Intrinsics.checkNotNullExpressionValue(edtWanCpeV6, "edtWanCpeV6");
                                                                     if (AppUtils.isVisibleAndEmpty(edtWanCpeV6) && hasVendorLayouts) {
                                                                        activity.showMessageDialog("Preencha o WAN CPE IPV6.");
                                                                     } else {
                                                                        EditText edtWanPeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwentyFour;
                                                                        Intrinsics.checkNotNullExpressionValue(edtWanPeV6, "edtWanPeV6");
                                                                        if (AppUtils.isVisibleAndEmpty(edtWanPeV6)) {
                                                                           activity.showMessageDialog("Preencha o WAN PE IPV6.");
                                                                        } else {
                                                                           EditText edtLanCpeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputSix;
                                                                           Intrinsics.checkNotNullExpressionValue(edtLanCpeV6, "edtLanCpeV6");
                                                                           if (AppUtils.isVisibleAndEmpty(edtLanCpeV6)) {
                                                                              activity.showMessageDialog("Preencha o LAN CPE IPV6.");
                                                                           } else {
                                                                              EditText edtLanPeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputEleven;
                                                                              Intrinsics.checkNotNullExpressionValue(edtLanPeV6, "edtLanPeV6");
                                                                              if (AppUtils.isVisibleAndEmpty(edtLanPeV6)) {
                                                                                 activity.showMessageDialog("Preencha o LAN PE IPV6.");
                                                                              } else {
                                                                                 EditText edtLanPrefixV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwelve;
                                                                                 Intrinsics.checkNotNullExpressionValue(edtLanPrefixV6, "edtLanPrefixV6");
                                                                                 if (AppUtils.isVisibleAndEmpty(edtLanPrefixV6)) {
                                                                                    activity.showMessageDialog("Preencha o LAN PREFIX IPV6.");
                                                                                 } else {
                                                                                    EditText edtWanPrefixCpeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwentyFive;
                                                                                    Intrinsics.checkNotNullExpressionValue(edtWanPrefixCpeV6, "edtWanPrefixCpeV6");
                                                                                    if (AppUtils.isVisibleAndEmpty(edtWanPrefixCpeV6)) {
                                                                                       activity.showMessageDialog("Preencha o WAN PREFIX CPE IPV6.");
                                                                                    } else {
                                                                                       EditText edtWanPrefixPeV6 = ((ParameterFormBinding) activity.getBinding().fieldsOrComplete).inputTwentySix;
                                                                                       Intrinsics.checkNotNullExpressionValue(edtWanPrefixPeV6, "edtWanPrefixPeV6");
                                                                                       if (AppUtils.isVisibleAndEmpty(edtWanPrefixPeV6)) {
                                                                                          activity.showMessageDialog("Preencha o WAN PREFIX PE IPV6.");
                                                                                       } else {
                                                                                          setupAction.invoke();
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               } else {
                                                                  // Other tracking types invoke the setup action as
                                                                  // soon as the LAN, bandwidth and link speed checks
                                                                  // pass.
                                                                  setupAction.invoke();
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               return;
            }
         case 27:
            {
               StartHeatmapActivity activity = (StartHeatmapActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               ScreenBinding binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextInputLayout) binding.viewL).setError(null);
               ScreenBinding binding2 = activity.binding;
               if (binding2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextInputLayout) binding2.viewN).setError(null);
               ScreenBinding binding3 = activity.binding;
               if (binding3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               ((TextInputLayout) binding3.viewO).setError(null);
               // Each of the three fields must parse as a positive integer; the first failure puts
               // the invalid-field error on its paired layout and ends the click, so later fields
               // are not checked.
               try {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  // Examples: 12 passes; 0 and -3 throw on purpose; 1.5 or an empty field fails
                  // parseInt; a null text becomes the string null through String.valueOf and fails
                  // the same way.
                  if (Integer.parseInt(String.valueOf(((AppCompatEditText) binding4.viewC).getText())) <= 0) {
                     throw new Exception();
                  }
               } catch (Exception exception) {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextInputLayout) binding4.viewL).setError(activity.getString(R.string.invalid_field));
                  return;
               }
               try {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  if (Integer.parseInt(String.valueOf(((AppCompatEditText) binding4.viewJ).getText())) <= 0) {
                     throw new Exception();
                  }
               } catch (Exception exception) {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextInputLayout) binding4.viewN).setError(activity.getString(R.string.invalid_field));
                  return;
               }
               try {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  if (Integer.parseInt(String.valueOf(((AppCompatEditText) binding4.viewK).getText())) <= 0) {
                     throw new Exception();
                  }
               } catch (Exception exception) {
                  ScreenBinding binding4 = activity.binding;
                  if (binding4 == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  ((TextInputLayout) binding4.viewO).setError(activity.getString(R.string.invalid_field));
                  return;
               }
               StartHeatmapViewModel value = activity.getViewModel();
               value.getClass();
               Resource resource = AppConfig.getResource();
               // The resource from AppConfig is published to discoveryResult before the request
               // starts, so observers receive it first.
               value.discoveryResult.setValue(resource);
               // The discovery request runs in the view model's scope and is cancelled when the
               // view model is cleared.
               BuildersKt.launch(ViewModelKt.getViewModelScope(value), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CertDiscoverRequest(value, null));
               return;
            }
         case 28:
            {
               SwtGeralMainActivity activity = (SwtGeralMainActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               TrackingViewModel tracking = activity.getViewModel();
               EvbeTorDataModel router = RouterSession.evbeTor;
               // Same report and IAT navigation as case 6, but started from SwtGeralMainActivity.
               tracking.reportTaskResult(router != null ? router.getIdVantive() : null, TaskType.PRE_ROUTER, Status.IN_PROGRESS, null);
               int defaultMode = RouterSetupActivity.DEFAULT_MODE;
               activity.startActivity(ScreenConfig.createIntent(activity, TrackingType.IAT, false));
               return;
            }
         default:
            {
               // Reached for every action value outside 0 to 28.
               TerminalSetupActivity activity = (TerminalSetupActivity) target;
               Intrinsics.checkNotNullParameter(activity, "this$0");
               ModelsModel currentModel = activity.getCurrentModel();
               // Without a selected model only a toast is shown and no screen opens.
               if (currentModel == null) {
                  Toast.makeText(activity, "Selecione um fabricante e o modelo.", Toast.LENGTH_SHORT).show();
               } else {
                  AppConfig config = TerminalActivity.Companion.getDefaultConfig();
                  Intent intent = new Intent(activity, TerminalActivity.class);
                  // The model goes into the intent as an extra, so ModelsModel must be Parcelable
                  // or Serializable for this putExtra call to compile.
                  intent.putExtra("ARG_MODEL_CMD", currentModel);
                  activity.startActivity(intent);
               }
            }
      }
   }
}
