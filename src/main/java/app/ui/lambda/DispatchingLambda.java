package app.ui.lambda;

import app.detail.ConfigViewModel;

import br.com.fenvedor.magictool.data.entity.request.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback of the ONT configuration's tracking (PreOntTrackingTask, started by
 * TaskCoroutine). Kind 7: while retries are left the same status is sent again; after the last one
 * the loading ends and the message goes to resultLive.
 */
public final class DispatchingLambda extends Lambda implements Function1<String, Unit> {
    public final ConfigViewModel viewModel;
    public final int kind;
    public final Status status;

    public DispatchingLambda(ConfigViewModel viewModel, int kind, Status status) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Unit invoke(String message) {
        if (viewModel.maxRetries > 0) {
            viewModel.maxRetries--;
            viewModel.updateStatus(status);
        } else {
            viewModel.statusLive.setValue(Boolean.FALSE);
            viewModel.resultLive.setValue(message);
        }
        return Unit.INSTANCE;
    }
}
