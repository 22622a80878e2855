/*
 * Zero-argument Kotlin function bundling the terminal activity's closing and skipping actions,
 * selected by type and run through invoke, which returns Unit for every type. Types 0, 3 and the
 * default end the screen in different ways, type 1 skips the current script step, and type 2 calls
 * startScript. Dialogs pass these objects as button actions: 1 and 2 for the skip confirmation,
 * and 0 and 3 for error dialogs.
 */
package app.cisco.terminal;

import android.app.Activity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.features.terminal.v2.cisco.CiscoTerminalActivity;

import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import app.equality.AppUtils;

import kotlin.jvm.functions.Function0;

public final class TerminalActionCallback extends kotlin.jvm.internal.Lambda implements Function0 {

    public final int type;

    public final CiscoTerminalActivity activity;

    public TerminalActionCallback(CiscoTerminalActivity ciscoTerminalActivity, int type) {
        super(0);
        this.type = type;
        this.activity = ciscoTerminalActivity;
    }

    public final void handle() {
        int type = this.type;
        CiscoTerminalActivity ciscoTerminalActivity = this.activity;
        switch (type) {
            case 0:
                // Disconnects before reporting RESULT_OK and finishing, so the device session is
                // closed before the screen goes away.
                ciscoTerminalActivity.disconnectDevice();
                ciscoTerminalActivity.setResult(Activity.RESULT_OK);
                ciscoTerminalActivity.finish();
                return;
            case 1:
                // Each binding read throws Kotlin's uninitialized-property exception if the
                // activity never set it. The vendor layout's children are then cleared and the
                // loading text faded out, which removes the skipped step's controls.
                RouterTerminalBinding routerTerminalBinding = ciscoTerminalActivity.binding;
                if (routerTerminalBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayoutCompat) routerTerminalBinding.vendorLayout.rootView).removeAllViews();
                RouterTerminalBinding routerTerminalBinding2 = ciscoTerminalActivity.binding;
                if (routerTerminalBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView tvLoadingMsg = routerTerminalBinding2.vendorLayout.tvLoadingMsg;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvLoadingMsg, "tvLoadingMsg");
                AppUtils.fadeOutText(tvLoadingMsg, "");
                TerminalScriptRunner viewModel = ciscoTerminalActivity.getViewModel();
                // This call only dereferences the view model, so a null one fails here before any
                // state changes.
                viewModel.getClass();
                Integer code = 0;
                // The placeholder result uses code 0 for both numeric slots and the same message,
                // configuration not executed by the user, for all three text slots.
                NetworkCommandResult networkCommandResult = new NetworkCommandResult(code, "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", code);
                OrderDetailResultsItem orderDetailResultsItem = viewModel.orderDetail;
                // With no order detail loaded, both the result list and the log text are left
                // untouched, but the runner still moves on.
                if (orderDetailResultsItem != null) {
                    orderDetailResultsItem.setNetworkCommandResults(java.util.Arrays.asList(new NetworkCommandResult[]{networkCommandResult}));
                }
                OrderDetailResultsItem orderDetailResultsItem2 = viewModel.orderDetail;
                if (orderDetailResultsItem2 != null) {
                    orderDetailResultsItem2.setCompleteLogs("Configuração não executada pelo usuário");
                }
                // moveToNextStep runs last, after the skipped step's result and log are stored.
                viewModel.moveToNextStep();
                return;
            case 2:
                ciscoTerminalActivity.startScript();
                return;
            case 3:
                // Unlike type 0, this path reports RESULT_OK without disconnecting the device.
                ciscoTerminalActivity.setResult(Activity.RESULT_OK);
                ciscoTerminalActivity.finish();
                return;
            default:
                CiscoTerminalActivity.Companion companion = CiscoTerminalActivity.Companion;
                // Reports the collected results as FAILED with the message router configuration
                // failed, then disconnects and finishes without setting an activity result.
                ciscoTerminalActivity.getRouterViewModel().finishTask(ciscoTerminalActivity.getViewModel().results, Status.FAILED, "Falha ao configurar router!");
                ciscoTerminalActivity.disconnectDevice();
                ciscoTerminalActivity.finish();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (type) {
            case 0:
                handle();
                return unit;
            case 1:
                handle();
                return unit;
            case 2:
                handle();
                return unit;
            case 3:
                handle();
                return unit;
            default:
                handle();
                return unit;
        }
    }
}
