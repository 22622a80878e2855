/*
 * Handles three buttons on the no-connection validation screen, chosen by mode. Mode 0 starts the
 * validation, mode 1 opens a barcode scan through the activity's launcher, and any other value
 * returns to MainActivity.
 */
package app.cart;

import android.content.Intent;
import android.view.View;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.main.MainActivity;

import com.journeyapps.barcodescanner.ScanOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ClientNoConnectionClickListener implements View.OnClickListener {
    
    public final int mode;
    public final ClientNoConnectionValidationActivity activity;
    

    public ClientNoConnectionClickListener(final ClientNoConnectionValidationActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(final View p0) {
        final ClientNoConnectionValidationActivity activity = this.activity;
        switch (mode) {
            default: {
                // Fails fast with an exception if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final Intent it = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity in the current task, so
                // Back cannot return to the validation screen.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(it);
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startValidation();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScanOptions gponRequest = new ScanOptions();
                // Accepts every barcode format instead of limiting the scan to one symbology.
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                activity.lazyDialogHelper.launch(gponRequest);
                return;
            }
        }
    }
}
