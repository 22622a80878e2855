/*
 * Validates the serial typed into the activity's current dialog and routes to the next screen. It
 * dismisses the dialog, reads the text, checks the length, the leading letters and the hex tail.
 * It then starts AlarmNewOntActivity in the alarm flow, OntLoadingActivity for orders passing the
 * order-type check, or EmpGponLoadingActivity otherwise; any failed check shows an error dialog
 * instead.
 */
package app.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivity;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.features.gpon.EmpGponLoadingActivity;
import br.com.fenvedor.magictool.features.ont.OntLoadingActivity;

import app.ui.binding.DialogBinding;
import app.loading.AlertDialogHelper;

public final class SerialSubmitClickListener implements View.OnClickListener {
    public final ClientNoConnectionActivity activity;
    public final AlertDialog dialog;
    /**
     * Set at construction; when true, a valid serial goes straight to AlarmNewOntActivity and the
     * selected order is never read.
     */
    public final boolean isAlarmFlow;

    public SerialSubmitClickListener(AlertDialog dialog, ClientNoConnectionActivity activity, boolean z) {
        this.dialog = dialog;
        this.activity = activity;
        this.isAlarmFlow = z;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        ClientNoConnectionActivity clientNoConnectionActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientNoConnectionActivity, "this$0");
        // The dialog is dismissed before validation, so an invalid serial also closes it and the
        // user must reopen it to retry.
        alertDialog.dismiss();
        DialogBinding dialogBinding = clientNoConnectionActivity.dialogBinding;
        EditText editText;
        // With no binding or no EditText, String.valueOf turns null into the four-character text
        // "null", which fails the length check and shows the error.
        String strValueOf = String.valueOf((dialogBinding == null || (editText = (EditText) dialogBinding.footerView) == null) ? null : editText.getText());
        // Accept only 12-character serials that start with four letters and end in hexadecimal digits.
        if (strValueOf.length() == 12) {
            String strSubstring = strValueOf.substring(0, 4);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            int i2 = 0;
            while (true) {
                // The loop takes this exit only after all four leading characters passed isLetter;
                // Character.isLetter accepts any Unicode letter, so "ÁBCD" qualifies while "AB1D"
                // stops at index 2.
                if (i2 >= strSubstring.length()) {
                    // The 8 characters at indices 4 to 11 must parse as hex. For example
                    // "ABCD1A2B3C4D" passes with "1A2B3C4D". Eight hex digits can exceed the int
                    // range, so they are parsed as a long. A leading '+' or '-' is rejected.
                    String strSubstring2 = strValueOf.substring(4, 12);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                    // Long.parseLong accepts a leading sign, so without this check "ABCD-1234567"
                    // would parse as a negative number and pass.
                    if (strSubstring2.charAt(0) == '+' || strSubstring2.charAt(0) == '-') {
                        break;
                    }
                    try {
                        Long.parseLong(strSubstring2, 16);
                    } catch (Exception e) {
                        break;
                    }
                    if (this.isAlarmFlow) {
                        clientNoConnectionActivity.startActivity(AlarmNewOntActivity.Companion.newIntent(clientNoConnectionActivity, strValueOf));
                        return;
                    }
                    // Reads the order kept in the view model's store; a null order takes the
                    // EmpGponLoadingActivity path.
                    OrderByUserModel selectedOrder = clientNoConnectionActivity.viewModel.getValue().store.getOrderByUser();
                    if (selectedOrder != null && selectedOrder.isVivo2()) {
                        // The static fields are assigned before startActivity, so they already
                        // hold this serial, with pairingMode true, when the new activity is
                        // created.
                        OntLoadingActivity.serialNumberArg = strValueOf;
                        OntLoadingActivity.pairingMode = true;
                        OntLoadingActivity.serialNumberFallback = strValueOf;
                        clientNoConnectionActivity.startActivity(new Intent(clientNoConnectionActivity, OntLoadingActivity.class));
                        return;
                    }
                    String previousSerial = EmpGponLoadingActivity.pendingSlid;
                    // Overwrites the shared static field with the new serial before launching.
                    EmpGponLoadingActivity.pendingSlid = strValueOf;
                    clientNoConnectionActivity.startActivity(new Intent(clientNoConnectionActivity, EmpGponLoadingActivity.class));
                    return;
                }
                if (!Character.isLetter(strSubstring.charAt(i2))) {
                    break;
                }
                i2++;
            }
        }
        // Reached by every failed check through a break; the Fechar button runs
        // UnitFunction.FIRST, which only returns Unit.
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(clientNoConnectionActivity, "Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!", true, null, 24);
        alertDialogHelper.setPositiveButton("Fechar", UnitFunction.FIRST);
        alertDialogHelper.build().show();
    }
}
