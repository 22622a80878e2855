package app.cart;

import android.app.AlertDialog;
import android.view.View;

import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionActivity;
import br.com.fenvedor.magictool.features.b2c.clientnoconnection.ClientNoConnectionValidationActivity;
import br.com.fenvedor.magictool.features.fust.FustMainActivity;
import br.com.fenvedor.magictool.features.soldedex.ui.SoldeDexActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import app.heartbeat.NavigationHelper;
import app.vivo2.state.AppConfig;
import app.vivo2.state.ScreenConfig;

/**
 * Every kind, including values above 9, ends in dismiss(). Screens that share this class differ
 * only in the kind they pass.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DismissDialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        // The static reads before dismiss() carry no value into it. Adding a kind only needs a
        // case that dismisses, or it can rely on default.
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
                int i3 = FustMainActivity.DEFAULT_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 4:
                int i4 = FustMainActivity.DEFAULT_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 5:
                int i5 = FustMainActivity.DEFAULT_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 6:
                int i6 = FustMainActivity.DEFAULT_STEP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 8:
                NavigationHelper navigationHelper = SoldeDexActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            case 9:
                ScreenConfig screenConfig = Vivo2MainActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
            default:
                ScreenConfig screenConfig2 = Vivo2MainActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
                dialog.dismiss();
                break;
        }
    }
}
