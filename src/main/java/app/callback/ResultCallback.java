package app.callback;

import app.cert.flow.CertResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 handed on as an error handler; kind selects the owner's branch. Kind 7 is the
 * certification result's send: the failure message goes to the view model's logLive.
 */
public final class ResultCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 7: {
                CertResultViewModel viewModel = (CertResultViewModel) this.target;
                String message = (String) obj;
                viewModel.logLive.setValue(message != null ? message : "Error inesperado");
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
