/*
 * Handles the confirm button of a serial GPON dialog. The dialog is always dismissed first. If
 * validateSerial is false, the optional onConfirm callback runs. Otherwise the vendor and model
 * names in RouterSession.hguConfig are refreshed from the activity's current selection, and the
 * serial typed into the binding's second child is checked. A valid serial starts tracking on the
 * activity's view model and sets ServiceState2.upgradeEnabled; an invalid one shows an error
 * dialog with a close button.
 */
package app.soldedex.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.B2BVendor;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;

import app.heartbeat.NavigationHelper;

import app.lp.HguConfig;
import app.lp.RouterSession;

import app.order.ServiceState2;
import app.order.flow.TrackingViewModel;

import app.loading.AlertDialogHelper;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.functions.Function0;

public final class SerialGponConfirmListener implements View.OnClickListener {
    public final AlertDialog alertDialog;

    public final boolean validateSerial;

    public final SoldeDexActivity ipActivity;

    public final MultiLayoutBinding serialBinding;

    public final Function0 onConfirm;

    /**
     * onConfirm may be null, and it is only used when validateSerial is false.
     */
    public SerialGponConfirmListener(AlertDialog alertDialog, boolean validateSerial, SoldeDexActivity activity,
                                     MultiLayoutBinding binding, Function0 onConfirm) {
        this.alertDialog = alertDialog;
        this.validateSerial = validateSerial;
        this.ipActivity = activity;
        this.serialBinding = binding;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View view) {
        NavigationHelper companion = SoldeDexActivity.Companion;
        Dialog gponAlert = this.alertDialog;
        // These checks throw NullPointerException before any UI change if the dialog, activity or
        // binding field is null.
        Intrinsics.checkNotNullParameter(gponAlert, "$alertDialog");

        SoldeDexActivity activity = this.ipActivity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        MultiLayoutBinding binding = this.serialBinding;
        Intrinsics.checkNotNullParameter(binding, "$serialGponBottomSheetBinding");

        gponAlert.dismiss();
        if (validateSerial) {
            // The session config is rebuilt with the selected vendor and model names before the
            // serial is checked, so it changes even when the serial is then rejected. A null
            // config stays null, and an unselected vendor or model becomes a null name.
            HguConfig hguConfig = RouterSession.hguConfig;
            HguConfig updatedConfig;
            if (hguConfig != null) {
                B2BVendor vendor = activity.selectedVendor;
                String vendorName = vendor != null ? vendor.getName() : null;
                B2BModel model = activity.selectedModel;
                String modelName = model != null ? model.getName() : null;
                updatedConfig = new HguConfig(
                        vendorName,
                        modelName,
                        hguConfig.firmware,
                        hguConfig.region,
                        hguConfig.serialNumber,
                        hguConfig.password,
                        hguConfig.ip
                );
            } else {
                updatedConfig = null;
            }

            RouterSession.hguConfig = updatedConfig;
            EditText gponView = (EditText) binding.secondChild;
            String gpon = gponView.getText().toString();

            // Accepted serial: 12 characters, the first four letters, characters 5 to 11 hexadecimal
            if (gpon != null && gpon.length() == 12) {
                String prefix = gpon.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");

                boolean prefixIsLetters = true;
                for (int index = 0; index < prefix.length(); index++) {
                    if (!Character.isLetter(prefix.charAt(index))) {
                        prefixIsLetters = false;
                        break;
                    }
                }

                char fifth = gpon.charAt(4);
                // Character.isLetter accepts any Unicode letter. Character.digit returns -1 for a
                // character that is not a hexadecimal digit.
                if (prefixIsLetters && Character.digit(fifth, 16) >= 0) {
                    String serial = gpon.substring(5, 12);
                    Intrinsics.checkNotNullExpressionValue(serial, "substring(...)");

                    // Integer.parseInt accepts a leading sign, so a sign is rejected by hand.
                    // Seven hex digits are at most 0xFFFFFFF and fit in an int, so only non-hex
                    // characters make parsing fail. Example: ABCD1234ABCD passes, with 234ABCD
                    // parsed as hex.
                    boolean isHex = serial.charAt(0) != '+' && serial.charAt(0) != '-';
                    try {
                        Integer.parseInt(serial, 16);
                    } catch (Exception e) {
                        isHex = false;
                    }

                    if (isHex) {
                        TrackingViewModel.startTracking(activity.getViewModel(), gpon, null, 2);
                        ServiceState2.upgradeEnabled = true;
                        // Returning here skips the error dialog below.
                        return;
                    }
                }
            }

            // Reached for any serial that is not exactly 12 characters long or that fails one of
            // the checks above.
            String message = "Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!";
            AlertDialogHelper dialogHelper = new AlertDialogHelper(activity, message, true, null, 24);
            String closeLabel = "Fechar";

            dialogHelper.setPositiveButton(closeLabel, SoldeDexUnitLambda.THIRD);
            dialogHelper.build().show();
        } else {
            Function0 callback = onConfirm;
            if (callback != null) {
                callback.invoke();
            }

        }
    }
}
