package app.auth2;

import app.callback.Completion;
import app.suspend.ContinuationBase;

/**
 * Resume hook for AuthViewModel.autoLogin.
 */
public final class ViewModelContinuation extends ContinuationBase {
    public AuthViewModel state;
    public Object result;
    public int label;
    public final AuthViewModel owner;

    public ViewModelContinuation(AuthViewModel token, Completion type) {
        super(type);
        this.owner = token;
    }

    @Override // app.suspend.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin suspend state-machine convention, the sign bit marks this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.autoLogin(this.owner, this);
    }
}
