/*
 * Runs one of four CertTerminalActivity actions, chosen by kind, as a no-argument Kotlin callback.
 * The kind fixed at construction picks the branch in execute. invoke only forwards to execute and
 * returns Unit. Kind 0 disconnects and closes the screen. Kind 1 records on the order that the
 * user skipped the configuration, then moves the runner on. Kind 2 loads the script, and any other
 * kind disconnects and shows the found devices again.
 */
package app.provisioning;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.collections.CollectionsKt;
import app.equality.AppUtils;
import app.ui.binding.MultiStateBinding;

import br.com.fenvedor.magictool.data.entity.response.NetworkCommandResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.features.terminal.v2.cert.CertTerminalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CertCancelAction extends Lambda implements Function0 {
    /**
     * Selects the branch. Every value other than 0, 1 and 2 takes the default branch, so kind 7
     * behaves exactly like kind 3.
     */
    public final int kind;

    public final CertTerminalActivity activity;

    public CertCancelAction(CertTerminalActivity certTerminalActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = certTerminalActivity;
    }

    public final void execute() {
        int i = this.kind;
        CertTerminalActivity certTerminalActivity = this.activity;
        switch (i) {
            case 0:
                certTerminalActivity.disconnect();
                certTerminalActivity.finish();
                return;
            case 1:
                // binding is read anew for each use. A null value means it was never assigned, and
                // the branch throws UninitializedPropertyAccessException without touching any view
                // or runner state.
                MultiStateBinding multiStateBinding = certTerminalActivity.binding;
                if (multiStateBinding != null) {
                    ((LinearLayoutCompat) ((MultiStateBinding) multiStateBinding.slotF).rootView).removeAllViews();
                    MultiStateBinding multiStateBinding2 = certTerminalActivity.binding;
                    if (multiStateBinding2 != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ((MultiStateBinding) multiStateBinding2.slotF).slotF;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvLoadingMsg");
                        AppUtils.fadeOutText(appCompatTextView, "");
                        TerminalScriptRunner state = certTerminalActivity.getState();
                        // Dereferences the runner, so a null from getState throws
                        // NullPointerException here, before the skip result is built.
                        state.getClass();
                        // The same fixed message fills all three text fields of the result; it
                        // states that the user did not run the configuration. The two zero
                        // arguments are passed as they stand.
                        NetworkCommandResult networkCommandResult = new NetworkCommandResult(0, "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", "Configuração não executada pelo usuário", 0);
                        OrderDetailResultsItem orderDetailResultsItem = state.orderDetail;
                        if (orderDetailResultsItem != null) {
                            // Replaces the order's command results with a one-element list holding
                            // only the skip result. With no order detail, both writes are skipped
                            // but advanceStep still runs.
                            orderDetailResultsItem.setNetworkCommandResults(kotlin.collections.ArraysKt.toList(new NetworkCommandResult[]{networkCommandResult}));
                        }
                        OrderDetailResultsItem orderDetailResultsItem2 = state.orderDetail;
                        if (orderDetailResultsItem2 != null) {
                            orderDetailResultsItem2.setCompleteLogs("Configuração não executada pelo usuário");
                        }
                        state.advanceStep();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                certTerminalActivity.loadScript();
                return;
            default:
                certTerminalActivity.disconnect();
                // Uses the results list already held by the runner, after the connection is
                // dropped; no new device lookup happens in this branch.
                certTerminalActivity.onDevicesFound(certTerminalActivity.getState().results);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                execute();
                return unit;
            case 1:
                execute();
                return unit;
            case 2:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
