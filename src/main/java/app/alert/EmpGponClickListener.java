/*
 * Click handler for two controls of EmpGponActivity, where the constructor's mode picks the
 * behaviour: mode 0 closes the activity and any other value opens the barcode scanner.
 */
package app.alert;

import android.view.View;

import br.com.fenvedor.magictool.features.gpon.EmpGponActivity;

import kotlin.jvm.internal.Intrinsics;

import com.journeyapps.barcodescanner.ScanOptions;

public final class EmpGponClickListener implements View.OnClickListener {
    public final int mode;
    public final EmpGponActivity activity;

    public EmpGponClickListener(EmpGponActivity empGponActivity, int mode) {
        this.mode = mode;
        this.activity = empGponActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmpGponActivity empGponActivity = this.activity;
        // Only 0 is matched explicitly, so 1, any higher value or a negative value all fall
        // through to the scanner branch.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(empGponActivity, "this$0");
                empGponActivity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(empGponActivity, "this$0");
                ScanOptions gponRequest = new ScanOptions();
                // ALL_CODE_TYPES makes the scanner accept any barcode format instead of a single
                // one, and the request is then handed to the activity's resultLauncher.
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                empGponActivity.resultLauncher.launch(gponRequest);
                return;
            }
        }
    }
}
