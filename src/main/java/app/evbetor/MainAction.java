/*
 * Wraps one of several no-argument actions on EvbeTorMainActivity as a Kotlin Function0, chosen by
 * the actionId fixed at construction. invoke with id 0 builds and returns a new BottomSheetDialog.
 * Every other id runs runAction and returns Unit, so the object can serve as a button callback
 * whose result is ignored. runAction maps ids 1 to 6 to opening Wi-Fi settings, continuing setup,
 * closing the activity or clearing the status view, and any other id to opening the order detail
 * screen.
 */
package app.evbetor;

import android.content.Intent;

import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;
import br.com.fenvedor.magictool.features.orders.OrderDetailActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.lp.RouterSession;
import kotlin.jvm.internal.Lambda;
import app.vivo2.state.OrderIntentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainAction extends Lambda implements Function0 {
    public final EvbeTorMainActivity activity;
    public final int actionId;

    public MainAction(EvbeTorMainActivity activity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void runAction() {
        int actionId = this.actionId;
        EvbeTorMainActivity activity = this.activity;
        // Ids 3, 4 and 5 all just finish the activity; they differ only in the id the caller
        // chose.
        switch (actionId) {
            case 1:
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 2:
                activity.continueSetup();
                return;
            case 3:
                activity.finish();
                return;
            case 4:
                activity.finish();
                return;
            case 5:
                activity.finish();
                return;
            case 6:
                activity.getBinding().statusView.removeAllViews();
                return;
            default:
                int i = OrderDetailActivity.DEFAULT_INT;
                // The order is read from the shared RouterSession at call time; with no stored
                // order detail, a null id is passed to the intent factory.
                OrderDetailData orderDetailData = RouterSession.orderDetail;
                activity.startActivity(OrderIntentFactory.createIntentWithFlag(activity, orderDetailData != null ? orderDetailData.get_id() : null, activity.getString(activity.getViewModel().routerType.getLabelResId()), TrackingType.IAT));
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (actionId) {
            // Each call builds a fresh dialog, so a caller that needs one shared instance must
            // keep the result.
            case 0:
                // Used as the lazy initializer of the options dialog
                return new BottomSheetDialog(activity);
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
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
