/*
 * Turns results from EvbeTorMainActivity's data sources into screen updates, as a one-argument
 * Kotlin function whose behaviour is fixed by actionId. invoke casts its argument by id. Ids 0, 1
 * and any id other than 2 or 3 take a String and pass it to showMessage. Id 2 takes a
 * KeyCloakUserModel, fills the user name and stores the login on the activity. Id 3 takes a
 * Boolean and shows or hides the loading overlay. showMessage writes the status text for id 0 and
 * starts a new check for id 1. For other ids it shows the text in an alert after a connectivity
 * test.
 */
package app.evbetor;

import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.KeyCloakUserModel;
import br.com.fenvedor.magictool.features.evbetor.main.EvbeTorMainActivity;
import br.com.fenvedor.magictool.widget.Loading;

import app.loading.AlertDialogHelper;
import kotlin.jvm.internal.Lambda;
import app.view.ViewUtils;
import app.ui.binding.MenuBinding;
import kotlin.jvm.internal.Intrinsics;

import java.net.InetAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainCallback extends Lambda implements Function1 {
    public final EvbeTorMainActivity activity;
    public final int actionId;

    public MainCallback(EvbeTorMainActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void showMessage(String message) {
        int actionId = this.actionId;
        EvbeTorMainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.getBinding().statusText.setText(message);
                return;
            case 1:
                // The message is ignored here; id 1 uses the callback only as a trigger to run the
                // check again.
                activity.runCheck();
                return;
            default:
                // The message is shown only when google.com can be resolved, otherwise a no-connection toast
                new Thread(() -> {
                    // The lookup runs on a new thread because InetAddress.getByName may block on
                    // the network, which Android does not allow on the main thread.
                    boolean connected = false;
                    try {
                        connected = !InetAddress.getByName("google.com").equals("");
                    } catch (Exception e) {
                    }
                    // connected stays false only when the lookup throws. Copying it into a final
                    // local lets the UI-thread lambda capture it.
                    final boolean reachable = connected;
                    activity.runOnUiThread(() -> {
                        if (!reachable) {
                            Toast.makeText(activity, "Sem conexão com a internet!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AlertDialogHelper dialog = new AlertDialogHelper(activity, message, true, null, 24);
                        // ModelProvider.EMPTY_THREE returns Unit with no side effects, so pressing
                        // OK runs no extra action.
                        dialog.setPositiveButtonRes(R.string.ok, ModelProvider.EMPTY_THREE);
                        dialog.build().show();
                    });
                }).start();
                return;
        }
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        int actionId = this.actionId;
        EvbeTorMainActivity activity = this.activity;
        switch (actionId) {
            case 0:
                showMessage((String) result);
                return unit;
            case 1:
                showMessage((String) result);
                return unit;
            case 2:
                KeyCloakUserModel keyCloakUserModel = (KeyCloakUserModel) result;
                ((AppCompatTextView) activity.getBinding().userMenu.userName).setText(keyCloakUserModel.fullName());
                activity.userLogin = keyCloakUserModel.getName();
                return unit;
            case 3:
                Boolean running = (Boolean) result;
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNull(running);
                if (running.booleanValue()) {
                    activity.getBinding().loading.setTitle("Executando Check");
                    Loading loading = activity.getBinding().loading;
                    Intrinsics.checkNotNullExpressionValue(loading, "loading");
                    ViewUtils.show(loading);
                } else {
                    Loading loading2 = activity.getBinding().loading;
                    Intrinsics.checkNotNullExpressionValue(loading2, "loading");
                    ViewUtils.hide(loading2);
                }
                return unit;
            default:
                showMessage((String) result);
                return unit;
        }
    }
}
