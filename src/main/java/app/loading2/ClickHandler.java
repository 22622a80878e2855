/*
 * One click listener type serves several screens: mode picks the action, and target holds the
 * object it acts on. Mode 0 closes the topology screen. Mode 1 reads a client identifier and
 * starts a circuit status lookup on the router setup view model. Mode 2 walks the router parameter
 * form field by field and runs the setup action only when every required field is filled. Modes 3
 * and 4 dismiss a dialog. Each branch casts target to the type its mode expects, so pairing a mode
 * with the wrong target throws ClassCastException on click.
 */
package app.loading2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.features.topology.TopologyActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2InputDataActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import androidx.appcompat.app.AppCompatDialog;

import app.loading.AlertDialogHelper;
import app.loading.AnimatedAlertDialog;

import app.ui.binding.ParameterFormBinding;

import app.vivo2.state.OrderIntentFactory;

import app.designator.CircuitStatusCoroutine;
import app.designator.RouterSetupLambda;
import app.designator.RouterSetupViewModel;

import app.equality.AppUtils;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. Mode and target must be chosen together, because nothing checks that
     * they match.
     */
    public final int mode;
    /**
     * Held as Object and cast inside each branch. A null target fails the not-null check before
     * any action runs.
     */
    public final Object target;
    
    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public void onClick(View view) {
        // Mode 0 is the topology screen, 1 the client-id input, 2 the router setup form, 3 and 4
        // the dialog holders; any other mode does nothing.
        switch (mode) {
            case 0:
                TopologyActivity topologyActivity = (TopologyActivity)target;
                int defaultValue = TopologyActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(topologyActivity, "this$0");
                // Closing the activity is the whole action, and no result is set before finish.
                topologyActivity.finish();
                break;
            case 1:
                Vivo2InputDataActivity inputActivity = (Vivo2InputDataActivity)target;
                int defaultFlag = Vivo2InputDataActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(inputActivity, "this$0");
                // The text is read twice from edtClientId: once here for the blank check and again
                // below for the lookup argument.
                Editable editable = ((EditText)inputActivity.getBinding().edtClientId).getText();
                // Whitespace counts as blank, so an input of three spaces shows the toast and
                // starts no lookup.
                if (editable != null && !StringsKt.isBlank((CharSequence)editable)) {
                    RouterSetupViewModel routerSetupViewModel = inputActivity.getViewModel();
                    String clientId = ((EditText)inputActivity.getBinding().edtClientId).getText().toString();
                    // The status text is posted to errorState before the lookup is launched.
                    routerSetupViewModel.errorState.setValue("Obtendo informações do designador");
                    // The text is the argument of the checked search: ID Vantive, OS TBS, else the designator.
                    boolean byVantive = ((RadioButton)inputActivity.getBinding().eighthChild).isChecked();
                    // If both radio buttons report checked, the client id fills both search slots
                    // and the designator argument is empty.
                    boolean byTbs = ((RadioButton)inputActivity.getBinding().seventhChild).isChecked();
                    // Worked example: client id 123 with the TBS button checked gives the
                    // arguments empty string, null, 123, and with neither button checked they are
                    // 123, null, null. The coroutine runs in the view model's scope, so it is
                    // cancelled when that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(routerSetupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CircuitStatusCoroutine(routerSetupViewModel, byVantive || byTbs ? "" : clientId, byVantive ? clientId : null, byTbs ? clientId : null, null)
                            );
                } else {
                    // Only a short toast is shown, and the view model state is left unchanged on
                    // blank input.
                    Toast.makeText(inputActivity, (CharSequence)"Preencha o identificador do cliente.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // The target is the router setup activity, whose b2bModel and vendorLayoutEnabled
                // state drive the checks below.
                Vivo2RouterSetupActivity setupActivity = (Vivo2RouterSetupActivity)target;
                Vivo2RouterSetupActivity.Companion orderIntentFactory = Vivo2RouterSetupActivity.Companion;
                Intrinsics.checkNotNullParameter(setupActivity, "this$0");
                // Built before validation but invoked only at the end, after every check below has
                // passed.
                RouterSetupLambda routerSetupLambda = new RouterSetupLambda(setupActivity, 1);
                // With no model chosen, no form field is checked, and this message comes first.
                if (setupActivity.b2bModel == null) {
                    setupActivity.showMessageDialog("Selecione um fabricante e o modelo.");
                    return;
                }
                // Each field is fetched afresh through getBinding().parameterForm, and the
                // not-null checks throw if the binding lacks the view.
                MaterialAutoCompleteTextView ddbVendorWan = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).ddbVendorWan;
                Intrinsics.checkNotNullExpressionValue(ddbVendorWan,
                        "ddbVendorWan");
                // The form is validated in a fixed order: WAN, loopback, LAN, hostname, then IPv6.
                // The first failing field shows its message and returns, so the user sees one
                // message per tap.
                boolean vendorWanEmpty = AppUtils.isVisibleAndEmpty(ddbVendorWan);
                boolean vendorLayoutEnabled = setupActivity.vendorLayoutEnabled;
                // Vendor interface dropdowns are required only when vendorLayoutEnabled is set.
                // With it false, an empty WAN IFACE passes.
                if (vendorWanEmpty && vendorLayoutEnabled) {
                    setupActivity.showMessageDialog("Preencha o WAN IFACE.");
                    return;
                }
                EditText edtWanIpCpe = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanIpCpe;
                Intrinsics.checkNotNullExpressionValue(edtWanIpCpe,
                        "edtWanIpCpe");
                // Plain text fields such as WAN IP CPE have no vendor condition and fail whenever
                // AppUtils.isVisibleAndEmpty reports them.
                if (AppUtils.isVisibleAndEmpty(edtWanIpCpe)) {
                    setupActivity.showMessageDialog("Preencha o WAN IP CPE.");
                    return;
                }
                EditText edtWanNetPrefix = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanNetPrefix;
                Intrinsics.checkNotNullExpressionValue(edtWanNetPrefix,
                        "edtWanNetPrefix");
                if (AppUtils.isVisibleAndEmpty(edtWanNetPrefix)) {
                    setupActivity.showMessageDialog("Preencha o WAN NET PREFIX.");
                    return;
                }
                EditText edtWanNetPrefixFull = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanNetPrefixFull;
                Intrinsics.checkNotNullExpressionValue(edtWanNetPrefixFull,
                        "edtWanNetPrefixFull");
                // This full prefix field uses the same WAN NET PREFIX message as the short field
                // above, so the dialog text alone does not say which of the two is empty.
                if (AppUtils.isVisibleAndEmpty(edtWanNetPrefixFull)) {
                    setupActivity.showMessageDialog("Preencha o WAN NET PREFIX.");
                    return;
                }
                EditText edtWanIpPe = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanIpPe;
                Intrinsics.checkNotNullExpressionValue(edtWanIpPe, "edtWanIpPe");
                if (AppUtils.isVisibleAndEmpty(edtWanIpPe)) {
                    setupActivity.showMessageDialog("Preencha o WAN IP PE.");
                    return;
                }
                MaterialAutoCompleteTextView ddbVendorLoop = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).ddbVendorLoop;
                Intrinsics.checkNotNullExpressionValue(ddbVendorLoop,
                        "ddbVendorLoop");
                // Same vendor-layout rule as the WAN dropdown: an empty LOOPBACK IFACE is accepted
                // when vendorLayoutEnabled is false.
                if (AppUtils.isVisibleAndEmpty(ddbVendorLoop) && vendorLayoutEnabled) {
                    setupActivity.showMessageDialog("Preencha o LOOPBACK IFACE.");
                    return;
                }
                EditText edtLoopbackIpAddr = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLoopbackIpAddr;
                Intrinsics.checkNotNullExpressionValue(edtLoopbackIpAddr,
                        "edtLoopbackIpAddr");
                if (AppUtils.isVisibleAndEmpty(edtLoopbackIpAddr)) {
                    setupActivity.showMessageDialog("Preencha o LOOPBACK IP ADDR.");
                    return;
                }
                EditText edtLoopbackNetPrefix = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLoopbackNetPrefix;
                Intrinsics.checkNotNullExpressionValue(edtLoopbackNetPrefix,
                        "edtLoopbackNetPrefix");
                if (AppUtils.isVisibleAndEmpty(edtLoopbackNetPrefix)) {
                    setupActivity.showMessageDialog("Preencha o LOOPBACK NET PREFIX.");
                    return;
                }
                EditText edtLoopbackNetPrefixFull = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLoopbackNetPrefixFull;
                Intrinsics.checkNotNullExpressionValue(edtLoopbackNetPrefixFull,
                        "edtLoopbackNetPrefixFull");
                if (AppUtils.isVisibleAndEmpty(edtLoopbackNetPrefixFull)) {
                    setupActivity.showMessageDialog("Preencha o LOOPBACK NET PREFIX.");
                    return;
                }
                MaterialAutoCompleteTextView ddbVendorLan = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).ddbVendorLan;
                Intrinsics.checkNotNullExpressionValue(ddbVendorLan,
                        "ddbVendorLan");
                if (AppUtils.isVisibleAndEmpty(ddbVendorLan) && vendorLayoutEnabled) {
                    setupActivity.showMessageDialog("Preencha o LAN IFACE.");
                    return;
                }
                EditText edtLanIpCpe = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanIpCpe;
                Intrinsics.checkNotNullExpressionValue(edtLanIpCpe, "edtLanIpCpe");
                if (AppUtils.isVisibleAndEmpty(edtLanIpCpe)) {
                    setupActivity.showMessageDialog("Preencha o LAN IP CPE.");
                    return;
                }
                EditText edtLanNetPrefix = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanNetPrefix;
                Intrinsics.checkNotNullExpressionValue(edtLanNetPrefix,
                        "edtLanNetPrefix");
                // The LAN prefix fields repeat the short and full pair seen for WAN and loopback,
                // and both show the same message.
                if (AppUtils.isVisibleAndEmpty(edtLanNetPrefix)) {
                    setupActivity.showMessageDialog("Preencha o LAN NET PREFIX.");
                    return;
                }
                EditText edtLanNetPrefixFull = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanNetPrefixFull;
                Intrinsics.checkNotNullExpressionValue(edtLanNetPrefixFull,
                        "edtLanNetPrefixFull");
                if (AppUtils.isVisibleAndEmpty(edtLanNetPrefixFull)) {
                    setupActivity.showMessageDialog("Preencha o LAN NET PREFIX.");
                    return;
                }
                EditText edtLanNetAddr = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanNetAddr;
                Intrinsics.checkNotNullExpressionValue(edtLanNetAddr,
                        "edtLanNetAddr");
                // LAN NET ADDR and LAN BROADCAST ADDR are skipped when the view model reports the
                // LAN address as optional. The view model is asked again for each of the two
                // fields.
                if (AppUtils.isVisibleAndEmpty(edtLanNetAddr) &&
                        !setupActivity.getViewModel().isLanAddressOptional()) {
                    setupActivity.showMessageDialog("Preencha o LAN NET ADDR.");
                    return;
                }
                EditText edtLanBroadcastAddr = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanBroadcastAddr;
                Intrinsics.checkNotNullExpressionValue(edtLanBroadcastAddr,
                        "edtLanBroadcastAddr");
                // Example: with isLanAddressOptional false and this field empty, the dialog reads
                // LAN BROADCAST ADDR and the hostname is never checked.
                if (AppUtils.isVisibleAndEmpty(edtLanBroadcastAddr) &&
                        !setupActivity.getViewModel().isLanAddressOptional()) {
                    setupActivity.showMessageDialog("Preencha o LAN BROADCAST ADDR.");
                    return;
                }
                EditText edtHostname = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtHostname;
                Intrinsics.checkNotNullExpressionValue(edtHostname, "edtHostname");
                // Hostname is always checked, with no vendor or optional condition.
                if (AppUtils.isVisibleAndEmpty(edtHostname)) {
                    setupActivity.showMessageDialog("Preencha o Hostname.");
                    return;
                }
                // The IPv6 block follows. Of its fields, only WAN CPE IPV6 is relaxed by
                // vendorLayoutEnabled.
                EditText edtWanNetAddrV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanNetAddrV6;
                Intrinsics.checkNotNullExpressionValue(edtWanNetAddrV6,
                        "edtWanNetAddrV6");
                if (AppUtils.isVisibleAndEmpty(edtWanNetAddrV6)) {
                    setupActivity.showMessageDialog("Preencha o WAN NET ADDR IPV6.");
                    return;
                }
                EditText edtWanBroadAddrV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanBroadAddrV6;
                Intrinsics.checkNotNullExpressionValue(edtWanBroadAddrV6,
                        "edtWanBroadAddrV6");
                if (AppUtils.isVisibleAndEmpty(edtWanBroadAddrV6)) {
                    setupActivity.showMessageDialog("Preencha o WAN BROADCAST IPV6.");
                    return;
                }
                EditText edtWanCpeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanCpeV6;
                Intrinsics.checkNotNullExpressionValue(edtWanCpeV6, "edtWanCpeV6");
                // Example: with vendorLayoutEnabled false and WAN CPE IPV6 empty, validation
                // continues to WAN PE IPV6.
                if (AppUtils.isVisibleAndEmpty(edtWanCpeV6) && vendorLayoutEnabled) {
                    setupActivity.showMessageDialog("Preencha o WAN CPE IPV6.");
                    return;
                }
                EditText edtWanPeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanPeV6;
                Intrinsics.checkNotNullExpressionValue(edtWanPeV6, "edtWanPeV6");
                if (AppUtils.isVisibleAndEmpty(edtWanPeV6)) {
                    setupActivity.showMessageDialog("Preencha o WAN PE IPV6.");
                    return;
                }
                EditText edtLanCpeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanCpeV6;
                Intrinsics.checkNotNullExpressionValue(edtLanCpeV6, "edtLanCpeV6");
                if (AppUtils.isVisibleAndEmpty(edtLanCpeV6)) {
                    setupActivity.showMessageDialog("Preencha o LAN CPE IPV6.");
                    return;
                }
                EditText edtLanPeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanPeV6;
                Intrinsics.checkNotNullExpressionValue(edtLanPeV6, "edtLanPeV6");
                if (AppUtils.isVisibleAndEmpty(edtLanPeV6)) {
                    setupActivity.showMessageDialog("Preencha o LAN PE IPV6.");
                    return;
                }
                EditText edtLanPrefixV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtLanPrefixV6;
                Intrinsics.checkNotNullExpressionValue(edtLanPrefixV6,
                        "edtLanPrefixV6");
                if (AppUtils.isVisibleAndEmpty(edtLanPrefixV6)) {
                    setupActivity.showMessageDialog("Preencha o LAN PREFIX IPV6.");
                    return;
                }
                EditText edtWanPrefixCpeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanPrefixCpeV6;
                Intrinsics.checkNotNullExpressionValue(edtWanPrefixCpeV6,
                        "edtWanPrefixCpeV6");
                if (AppUtils.isVisibleAndEmpty(edtWanPrefixCpeV6)) {
                    setupActivity.showMessageDialog("Preencha o WAN PREFIX CPE IPV6.");
                    return;
                }
                EditText edtWanPrefixPeV6 = ((ParameterFormBinding)setupActivity.getBinding().parameterForm).edtWanPrefixPeV6;
                Intrinsics.checkNotNullExpressionValue(edtWanPrefixPeV6,
                        "edtWanPrefixPeV6");
                if (AppUtils.isVisibleAndEmpty(edtWanPrefixPeV6)) {
                    setupActivity.showMessageDialog("Preencha o WAN PREFIX PE IPV6.");
                    return;
                }
                // All required fields are filled. The setup action runs once per successful tap,
                // so a second tap runs it again.
                routerSetupLambda.invoke();
                break;
            case 3:
                // Modes 3 and 4 do the same thing for two dialog holder types.
                AnimatedAlertDialog animatedDialog = (AnimatedAlertDialog)target;
                Intrinsics.checkNotNullParameter(animatedDialog, "this$0");
                AppCompatDialog dialog = animatedDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                // Reached only when the dialog field is still null, meaning the holder was clicked
                // before its dialog was set. The click then throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            case 4:
                // Mode 4 expects an AlertDialogHelper and mode 3 an AnimatedAlertDialog, so
                // swapping them fails the cast.
                AlertDialogHelper dialogHelper = (AlertDialogHelper)target;
                Intrinsics.checkNotNullParameter(dialogHelper, "this$0");
                // Reuses the dialog local declared in mode 3, because all cases of the switch
                // share one scope.
                dialog = dialogHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            default:
                // Kinds 5 to 7 and the rest were the date picker's and the text field end icons'
                // own listeners, which only the material library itself can reach.
                break;
        }
    }
}
