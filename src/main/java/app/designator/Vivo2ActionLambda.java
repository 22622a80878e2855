/*
 * Dialog callbacks and actions for Vivo2MainActivity, chosen by the index given at construction.
 * invoke builds a dialog through buildDialog, returns a new bottom sheet, or calls runAction.
 * runAction opens Wi-Fi settings, the light setup, the barcode scanner, the drawer or an order
 * screen, or it closes the activity. Instances are given to dialog buttons elsewhere: for example,
 * indexes 1 and 2 go on the Wi-Fi reminder and index 3 on the router reminder.
 */
package app.designator;

import android.content.Intent;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.vivo2.Vivo2MainActivity;

import kotlin.Unit;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

import app.loading.AnimatedAlertDialog;

import com.journeyapps.barcodescanner.ScanOptions;

import app.vivo2.state.OrderIntentFactory;

import kotlin.jvm.internal.Lambda;

/**
 * What invoke returns depends on index. Index 0 gives a new BottomSheetDialog and index 6 a loading
 * dialog. Indexes 1 to 5 and 7 to 9 run runAction and return Unit. Any other index gives a success
 * dialog.
 */
public final class Vivo2ActionLambda extends Lambda implements Function0 {
    public final int index;
    public final Vivo2MainActivity owner;

    public Vivo2ActionLambda(Vivo2MainActivity activity, int index) {
        super(0);
        this.index = index;
        this.owner = activity;
    }

    /**
     * Only index 6 gets the loading dialog, which has no buttons and uses the loading animation.
     * Any other index builds the success dialog with a "Fechar" button and the check animation.
     * Both dialogs are shown before they are returned, so the caller gets a dialog that is already
     * on screen.
     */
    public final AnimatedAlertDialog buildDialog() {
        switch (index) {
            default:
                String message = "Sucesso...";

                AnimatedAlertDialog animatedAlertDialog = new AnimatedAlertDialog(owner, message, true);
                AnimatedAlertDialog.setPositiveButtonOptional(animatedAlertDialog, "Fechar", null, 6);
                animatedAlertDialog.hideNegativeButton();
                animatedAlertDialog.setAnimation(R.raw.check);
                animatedAlertDialog.show();
                return animatedAlertDialog;
            case 6:
                message = "Carregando...";

                animatedAlertDialog = new AnimatedAlertDialog(owner, message, false);
                animatedAlertDialog.hideNegativeButton();
                animatedAlertDialog.hidePositiveButton();
                animatedAlertDialog.setAnimation(R.raw.loading);
                animatedAlertDialog.show();
                return animatedAlertDialog;
        }
    }

    /**
     * Pairs 2/3 and 4/5 do the same thing, so each dialog button can have its own instance. Index
     * 9 and any index not listed fall to the default branch.
     */
    public final void runAction() {
        switch (this.index) {
            case 1:
                this.owner.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;

            case 2:
                this.owner.openLightSetup();
                return;

            case 3:
                this.owner.openLightSetup();
                return;

            case 4:
                this.owner.finish();
                return;

            case 5:
                this.owner.finish();
                return;

            case 7:
                // Asks the owner's launcher to scan, accepting every barcode format.
                ScanOptions gponRequest = new ScanOptions();
                gponRequest.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                owner.launcher.launch(gponRequest);
                return;

            case 8:
                owner.getBinding().drawer.open();
                return;

            default:
                // With no order detail in AppSession, the order id is passed as null. The step
                // label is the string resource of the view model's current configStep, and the
                // order screen is tracked as IAT.
                OrderDetailData orderDetail = AppSession.orderDetail;
                String orderId = orderDetail != null ? orderDetail.get_id() : null;
                String stepLabel = this.owner.getString(this.owner.getRouterSetupViewModel().configStep.getLabelResId());
                owner.startActivity(OrderIntentFactory.create(owner, orderId, stepLabel, TrackingType.IAT));
        }
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                return new BottomSheetDialog(owner);

            case 1:
                runAction();
                return unit;

            case 2:
                runAction();
                return unit;

            case 3:
                runAction();
                return unit;

            case 4:
                runAction();
                return unit;

            case 5:
                runAction();
                return unit;

            case 6:
                return buildDialog();

            case 7:
                runAction();
                return unit;

            case 8:
                runAction();
                return unit;

            case 9:
                runAction();
                return unit;

            default:
                return buildDialog();
        }
    }
}
