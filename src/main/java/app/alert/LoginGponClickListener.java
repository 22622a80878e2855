/*
 * Click handler for two controls of LoginGponActivity. Mode 0 starts the barcode scanner through
 * the activity's resultLauncher. Any other mode reads the text of the binding's menuParameters
 * field, validates it, and then either shows an error dialog or opens AlarmNewOntActivityV2 with
 * that serial. Validation runs in three steps (length, letter prefix, hex tail) and stops at the
 * first failure. Every failure shows the same message with a Close button wired to NoOpAction.
 */
package app.alert;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.fenvedor.magictool.data.model.OrderByUserModel;
import br.com.fenvedor.magictool.features.b2c.alarmnewont.AlarmNewOntActivityV2;
import br.com.fenvedor.magictool.features.gpon.LoginGponActivity;

import app.loading.AlertDialogHelper;

import app.ui.binding.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

import com.journeyapps.barcodescanner.ScanOptions;

public final class LoginGponClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginGponActivity activity;

    public LoginGponClickListener(LoginGponActivity loginGponActivity, int mode) {
        this.mode = mode;
        this.activity = loginGponActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginGponActivity loginGponActivity = this.activity;
        switch (this.mode) {
            case 0:
                OrderByUserModel orderByUserModel = LoginGponActivity.selectedOrder;
                Intrinsics.checkNotNullParameter(loginGponActivity, "this$0");
                ScanOptions gponRequest = new ScanOptions();
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                loginGponActivity.resultLauncher.launch(gponRequest);
                return;
            default:
                OrderByUserModel orderByUserModel2 = LoginGponActivity.selectedOrder;
                Intrinsics.checkNotNullParameter(loginGponActivity, "this$0");
                // The binding must be initialized; otherwise the Kotlin lateinit check throws
                // UninitializedPropertyAccessException.
                MenuBinding menuBinding = loginGponActivity.binding;
                if (menuBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the four-character text "null", which
                // then fails the 12-character check instead of throwing.
                String serial = String.valueOf(((AppCompatEditText) menuBinding.menuParameters).getText());
                // Expects 12 characters: a 4-letter prefix followed by hex digits
                if (serial.length() != 12) {
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(loginGponActivity, "Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!", true, null, 24);
                    alertDialogHelper.setPositiveButton("Fechar", NoOpAction.INSTANCE);
                    alertDialogHelper.build().show();
                    return;
                }
                String prefix = serial.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(prefix, "substring(...)");
                int length = prefix.length();
                int index = 0;
                // The loop checks each of the 4 prefix characters with Character.isLetter, which
                // accepts any Unicode letter and not only A to Z. Once index reaches 4, the tail
                // is checked. For example, "ABCD1234ABCD" passes all four, while "AB1D1234ABCD"
                // fails at index 2.
                while (true) {
                    if (index >= length) {
                        // Characters 5 to 11 form a 7-digit hex tail, and character 4 is checked
                        // separately with Character.digit. Seven hex digits top out at 0xFFFFFFF,
                        // which fits in an int, so parseInt cannot overflow here.
                        String hexPart = serial.substring(5, 12);
                        Intrinsics.checkNotNullExpressionValue(hexPart, "substring(...)");
                        try {
                            // parseInt accepts a leading sign, so a '+' or '-' at the start of the
                            // tail is rejected explicitly. For example, "ABCD1-23ABCD" has the
                            // tail "-23ABCD", which would otherwise parse as a negative number.
                            if (Character.digit(serial.charAt(4), 16) < 0 || hexPart.charAt(0) == '+' || hexPart.charAt(0) == '-') {
                                throw new NumberFormatException(serial);
                            }
                            // The parsed value is not kept; the call throws NumberFormatException
                            // on any non-hex character, and the catch turns that into the error
                            // dialog.
                            Integer.parseInt(hexPart, 16);
                        } catch (Exception e) {
                            AlertDialogHelper alertDialogHelper2 = new AlertDialogHelper(loginGponActivity, "Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!", true, null, 24);
                            alertDialogHelper2.setPositiveButton("Fechar", NoOpAction.INSTANCE);
                            alertDialogHelper2.build().show();
                            return;
                        }
                        // This line is reached only after all checks pass, and the full
                        // 12-character serial, prefix included, is passed to the new screen.
                        loginGponActivity.startActivity(AlarmNewOntActivityV2.Companion.newIntent(loginGponActivity, serial));
                        return;
                    } else if (!Character.isLetter(prefix.charAt(index))) {
                        AlertDialogHelper alertDialogHelper3 = new AlertDialogHelper(loginGponActivity, "Dados coletados não refletem o padrão do serial GPON, favor executar novamente a leitura!!", true, null, 24);
                        alertDialogHelper3.setPositiveButton("Fechar", NoOpAction.INSTANCE);
                        alertDialogHelper3.build().show();
                        return;
                    } else {
                        index++;
                    }
                }
        }
    }
}
