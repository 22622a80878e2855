package app.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelKt;

import app.auth2.AuthViewModel;
import app.gallery.MultiTypeAdapter;
import app.gallery.ServiceModel2;
import app.solsadex.WifiCertAdapter;
import app.auth2.ChangePasswordTaskKt;
import app.ui.binding.HguInfoBinding;

import br.com.fenvedor.magictool.features.keycloak.LoginKeyCloakActivity;
import br.com.fenvedor.magictool.features.keycloak.NewPassActivity;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity;
import br.com.fenvedor.magictool.features.ont.OntLoadingActivity;

import app.ui.binding.DialogBinding;
import app.ui.binding.OrderBinding;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ProgressStatusBinding;
import app.adapter2.DeviceListAdapter;
import app.adapter2.ItemClickListener;
import app.adapter2.ValidationItem;
import app.loading.AlertDialogHelper;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;
import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguLogActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener shared by several screens; kind picks the action, owner and payload are the two
 * values the action needs.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public ActionClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // HGU cleanup dialog: Continue closes it and starts the cleanup with the typed
                // serial; an empty serial lets the cleanup use the current HGU's.
                ClientNoConnectionActivity activity = (ClientNoConnectionActivity) this.payload;
                ((Dialog) this.owner).dismiss();
                DialogBinding dialogBinding = activity.dialogBinding;
                EditText editText = dialogBinding != null ? (EditText) dialogBinding.footerView : null;
                OntLoadingActivity.pairingMode = false;
                OntLoadingActivity.serialNumberFallback = editText != null ? editText.getText().toString() : null;
                activity.startActivity(new Intent(activity, OntLoadingActivity.class));
                return;
            }
            case 1: {
                // Information card: a recent HGU collection goes to the ONT alarm check, otherwise
                // to the GPON pairing; both start from the serial dialog.
                ((ClientNoConnectionActivity) this.payload).showInputDialog(Boolean.TRUE.equals(this.owner));
                return;
            }
            case 4:
                // Cancel of the reason sheet.
                ((Dialog) this.owner).dismiss();
                return;
            case 6: {
                // Status icon of a certification step: its recommendations.
                AlertDialogHelper dialog = new AlertDialogHelper((Activity) this.owner, (String) this.payload, false);
                dialog.setPositiveButtonRes(R.string.ok, null);
                dialog.build().show();
                return;
            }
            case 10: {
                // Status card of the check screen: shows or hides the status history, the arrow
                // turning with it.
                ProgressStatusBinding binding = (ProgressStatusBinding) this.payload;
                boolean expanded = binding.blockTwo.getVisibility() == View.VISIBLE;
                ((MultiStateBinding) binding.contentLayout).arrow.setRotation(expanded ? 0f : 180f);
                binding.blockTwo.setVisibility(expanded ? View.GONE : View.VISIBLE);
                return;
            }
            case 11:
                // A row of the LAN/WAN/VoIP lists: the adapter's listener gets its item.
                ((ItemClickListener) ((DeviceListAdapter) this.owner).act).onItemClick((ValidationItem) this.payload);
                return;
            case 12: {
                // Continue of the FUST client-VLAN card: once the fibre is confirmed, the GPON
                // access is certified with the typed VLAN.
                FustMainActivity activity = (FustMainActivity) this.payload;
                String vlan = ((EditText) ((ItemViewBinding) this.owner).secondView).getText().toString();
                activity.confirmFiberConnection(new app.datastore.SwitchFunction(activity, 4, vlan));
                return;
            }
            case 20:
            case 28: {
                // Row of an HGU connection step: its detail lines open in the HGU log screen.
                GetConnectHGUResponseModel result = (GetConnectHGUResponseModel) this.payload;
                Context context = this.owner instanceof Fragment ? ((Fragment) this.owner).requireContext() : (Context) this.owner;
                Intent intent = new Intent(context, LoginHguLogActivity.class);
                if (result != null && result.getDetail() != null) {
                    intent.putExtra("arg_log", TextUtils.join("\n", result.getDetail()));
                }
                context.startActivity(intent);
                return;
            }
            case 13: {
                // GPON EMP dialog: Continue keeps the typed serial for the loading screen.
                EmpGponActivity activity = (EmpGponActivity) this.owner;
                DialogBinding dialogBinding = (DialogBinding) this.payload;
                EmpGponLoadingActivity.pendingSlid = ((EditText) dialogBinding.footerView).getText().toString();
                activity.showLoadingDialog();
                return;
            }
            case 14: {
                // A service card of the HGU screen: a card with its own action runs it, the others
                // go to the list's callback (the screen named by the card).
                ServiceModel2 service = (ServiceModel2) this.payload;
                if (service.onClick != null) {
                    service.onClick.invoke();
                } else {
                    ((MultiTypeAdapter) this.owner).callback.invoke(service);
                }
                return;
            }
            case 16:
                // Measurement button of a heat-map room card: the adapter's measurement runs for its room.
                ((WifiCertAdapter) this.owner).onEmailClick.invoke(this.payload);
                return;
            case 17: {
                // Copy button of the Wi-Fi analysis protocol dialog: the protocol goes to the
                // clipboard.
                android.content.Context context = (android.content.Context) this.owner;
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText("protocolo", String.valueOf(this.payload)));
                return;
            }
            case 18: {
                // Service configuration card of the Fenix screen: the equipment sheet (the GPON serial
                // too where the network asks for it), then the configuration of the service on the card.
                br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity activity = (br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity) this.owner;
                app.ui.binding.ActionPanel panel = (app.ui.binding.ActionPanel) this.payload;
                activity.handleNextStep(panel.title.getText().toString(), activity.getViewModel().isSerialNumberRequired(), new app.datastore.SwitchFunction(activity, 5, panel));
                return;
            }
            case 24: {
                // Sign-in button: the typed user and password are kept for the session, then the
                // password grant runs; loginResult or loginError reports the outcome.
                LoginKeyCloakActivity activity = (LoginKeyCloakActivity) this.owner;
                HguInfoBinding binding = (HguInfoBinding) this.payload;
                AuthViewModel viewModel = activity.getViewModel();
                viewModel.getSession().setUserLogin(((TextView) binding.valueThree).getText().toString());
                viewModel.getSession().prefs.edit().putString("login_psw", ((TextView) binding.valueTwo).getText().toString()).apply();
                viewModel.getLoading().setValue(true);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> viewModel.autoLogin(continuation));
                return;
            }
            case 25: {
                // New password button: the e-mail, the new password and its confirmation go to the
                // migration call; passwordChanged or errorMessage reports the outcome.
                HguInfoBinding binding = (HguInfoBinding) this.owner;
                AuthViewModel viewModel = ((NewPassActivity) this.payload).getViewModel();
                String email = ((TextView) binding.valueFive).getText().toString();
                String newPassword = ((TextView) binding.webView).getText().toString();
                String confirmation = ((TextView) binding.valueThree).getText().toString();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ChangePasswordTaskKt.changePasswordTask(viewModel, email, newPassword, confirmation, continuation));
                return;
            }
            case 27: {
                // Copy button of the HGU log: the log text goes to the clipboard.
                Activity activity = (Activity) this.owner;
                CharSequence log = ((TextView) ((OrderBinding) this.payload).fourthView).getText();
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("log", log));
                return;
            }
            case 19: {
                // Apply of the HGU set-up form: the fields become the settings the provisioning
                // reads, and the HGU configuration screen runs it.
                app.ui.binding.HguConfigurationSetupBinding binding = (app.ui.binding.HguConfigurationSetupBinding) this.owner;
                Activity activity = (Activity) this.payload;
                app.order.AldeNixData config = app.order.ServiceState2.ipConfig != null ? app.order.ServiceState2.ipConfig : new app.order.AldeNixData();
                config.ip = binding.edtIp.getText().toString();
                config.pwd = binding.edtPsw.getText().toString();
                config.slid = binding.edtSlid.getText().toString();
                config.idOrdem = binding.edtIdOnt.getText().toString();
                config.ipv4Addr = binding.edtIpv4Addr.getText().toString();
                config.netmask = binding.edtNetmask.getText().toString();
                config.gateway = binding.edtGateway.getText().toString();
                config.dns1 = binding.edtDns1.getText().toString();
                config.dns2 = binding.edtDns2.getText().toString();
                config.dualstackOption = binding.edtDualstackOption.getText().toString();
                config.vlanPriority = binding.edtVlanPriority.getText().toString();
                config.disableVlan = binding.edtDisableVlan.getText().toString();
                config.serverPort = binding.edtServerPort.getText().toString();
                config.serverAccess = binding.edtServerAcess.getText().toString();
                config.ipAddrBegin = binding.edtIpAddrBegin.getText().toString();
                config.ipAddrEnd = binding.edtIpAddrEnd.getText().toString();
                config.snmpCommunityGet = binding.edtSnmpComunityGet.getText().toString();
                config.snmpCommunitySet = binding.edtSnmpComunitySet.getText().toString();
                config.snmpCommunityTrap = binding.edtSnmpComunityTrap.getText().toString();
                app.order.ServiceState2.ipConfig = config;
                activity.startActivity(br.com.fenvedor.magictool.features.aldenix.ui.HguConfigurationActivity.createIntent(activity, false));
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
