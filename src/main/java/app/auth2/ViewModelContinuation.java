/*
 * Suspension state for AuthViewModel.autoLogin. On resumption it stores the result, sets the sign
 * bit of label to mark the call as a resumption, and re-enters autoLogin with itself, so autoLogin
 * can continue from the step saved in label.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public AuthViewModel state;
    public Object result;
    public int label;
    public final AuthViewModel owner;

    public ViewModelContinuation(AuthViewModel token, Continuation type) {
        super(type);
        this.owner = token;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.autoLogin(this);
    }
}
