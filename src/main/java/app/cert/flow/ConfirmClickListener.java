/*
 * Runs a dialog's OK callback and then closes the dialog. One class serves three screens, selected
 * by the kind passed to the constructor, and all three branches behave the same.
 */
package app.cert.flow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.certification.CertificationFragment;

import br.com.fenvedor.magictool.features.cert.CertResultActivity;
import br.com.fenvedor.magictool.features.housecertificationsummary.SolsaDexSummaryActivity;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {

    public final AlertDialog alertDialog;
    /**
     * Callback run on OK; it is invoked before the dialog is dismissed.
     */
    public final Function0 clickOk;
    public final int kind;

    /**
     * The arguments come in the order callback, dialog, kind; any kind other than 0 or 1 takes the
     * default branch.
     */
    public ConfirmClickListener(Function0 function0, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.clickOk = function0;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.alertDialog;
        Function0 function0 = this.clickOk;
        // Every kind runs the callback and closes the dialog; only the owning screen differs
        switch (kind) {
            case 0:
                int noFlags = CertResultActivity.NO_FLAGS;
                // Both captured values are checked first, so a null callback or dialog throws
                // before either action happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$clickOK");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                // The callback runs while the dialog is still showing; if it throws, dismiss is
                // never reached and the dialog stays open.
                function0.invoke();
                dialog.dismiss();
                return;
            case 1:
                int defaultCode = CertificationFragment.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$clickOK");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                function0.invoke();
                dialog.dismiss();
                return;
            default:
                int summaryCode = SolsaDexSummaryActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "$clickOK");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                function0.invoke();
                dialog.dismiss();
                return;
        }
    }
}
