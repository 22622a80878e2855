/*
 * No-argument callbacks for the fiber terminal screen whose behavior is picked by mode;
 * SkipConfirmClickListener uses modes 1 and 2 as dialog button actions. Mode 0 stops and closes
 * the screen. Mode 1 skips the current configuration: it clears the vendor layout, records a fixed
 * not-executed message as the order's command result and logs, and advances the runner's script.
 * Mode 2 leaves certificate mode and re-sends the current command's resolved script. Other modes
 * report the task as failed, then stop and close the screen.
 */
package terminal;

import app.provisioning.TerminalScriptRunner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.ScriptCmd;
import br.com.fenvedor.magictool.features.terminal.v2.fiberhome.FiberTerminalActivity;

import kotlin.collections.CollectionsKt;
import app.equality.AppUtils;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.RouterTerminalBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FiberCancelAction extends Lambda implements Function0 {
    public final FiberTerminalActivity activity;
    public final int mode;

    public FiberCancelAction(FiberTerminalActivity fiberTerminalActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = fiberTerminalActivity;
    }

    public final void perform() {
        int i = this.mode;
        FiberTerminalActivity fiberTerminalActivity = this.activity;
        switch (i) {
            case 0:
                fiberTerminalActivity.stopExecution();
                fiberTerminalActivity.finish();
                return;
            case 1:
                RouterTerminalBinding routerTerminalBinding = fiberTerminalActivity.binding;
                if (routerTerminalBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayoutCompat) routerTerminalBinding.vendorLayout.rootView).removeAllViews();
                RouterTerminalBinding routerTerminalBinding2 = fiberTerminalActivity.binding;
                if (routerTerminalBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView tvLoadingMsg = (AppCompatTextView) routerTerminalBinding2.vendorLayout.slotF;
                Intrinsics.checkNotNullExpressionValue(tvLoadingMsg, "tvLoadingMsg");
                AppUtils.fadeOutText(tvLoadingMsg, "");
                TerminalScriptRunner runner = fiberTerminalActivity.getRunner();
                // The same fixed message fills the three text arguments of the result, and the
                // first and last arguments are 0.
                NetworkCommandResult networkCommandResult = new NetworkCommandResult(0, "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", 0);
                OrderDetailResultsItem orderDetailResultsItem = runner.orderDetail;
                if (orderDetailResultsItem != null) {
                    // Replaces the item's command results with a one-element list. Both writes are
                    // skipped when the runner has no order detail, but the script still advances.
                    orderDetailResultsItem.setNetworkCommandResults(java.util.Arrays.asList(new NetworkCommandResult[]{networkCommandResult}));
                }
                OrderDetailResultsItem orderDetailResultsItem2 = runner.orderDetail;
                if (orderDetailResultsItem2 != null) {
                    orderDetailResultsItem2.setCompleteLogs("Configuração não executada pelo usuário");
                }
                // Runs last, so the skipped step's result is already stored on the order detail
                // when the next step begins.
                runner.advanceScript();
                return;
            case 2:
                TerminalScriptRunner runner2 = fiberTerminalActivity.getRunner();
                // Certificate mode is cleared before the commands are handed out. A null
                // currentCmd passes null to resolveVariables, and onCommandList receives the list
                // with start index 0 and TRUE.
                runner2.isCertMode = false;
                ScriptCmd scriptCmd = runner2.currentCmd;
                ArrayList<String> arrayListResolveVariables = runner2.resolveVariables(scriptCmd != null ? scriptCmd.getScript() : null);
                Function3 function3 = runner2.onCommandList;
                if (function3 != null) {
                    function3.invoke(arrayListResolveVariables, 0, Boolean.TRUE);
                }
                return;
            default:
                int i2 = FiberTerminalActivity.START_INDEX;
                // finishTask receives the runner's results with FAILED status before execution
                // stops, so the outcome is reported before the activity finishes.
                fiberTerminalActivity.getViewModel().finishTask(fiberTerminalActivity.getRunner().results, Status.FAILED, "Falha ao configurar router!");
                fiberTerminalActivity.stopExecution();
                fiberTerminalActivity.finish();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
