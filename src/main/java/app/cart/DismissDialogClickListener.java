/*
 * Dismisses the AlertDialog it was built with when the bound view is clicked;
 * NoConnectionClickListener attaches one with kind 0 to the serial dialog's primary button.
 */
package app.cart;

import android.app.AlertDialog;
import android.view.View;



public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * The dialog to dismiss, fixed at construction; it is the same instance the caller shows, so a
     * click closes that exact window.
     */
    public final AlertDialog dialog;
    /**
     * Selects a switch branch in onClick; every branch, including the default for unknown values,
     * runs the same null check and dismiss, so any int gives the same result.
     */
    public final int kind;

    public DismissDialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Runs when Android dispatches the click; checkNotNullParameter fails with an exception naming
     * $alertDialog if the dialog is null, before dismiss is reached.
     */
    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
        }
    }
}
