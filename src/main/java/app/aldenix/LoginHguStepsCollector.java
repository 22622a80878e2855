/*
 * A coroutine body that, when run, registers four observers on the activity's view model live
 * data: orderResult, errorData, vantiveIdData and messageData. Each observer is a
 * LoginHguStepsObserver with its own index from 0 to 3, wrapped in ObserverWrapper and bound to
 * the activity as lifecycle owner. invoke builds a fresh instance through create and calls
 * invokeSuspend directly with Unit. The body has no suspension point, so it attaches the observers
 * and returns Unit in one pass.
 */
package app.aldenix;

import kotlin.ResultKt;
import app.ads.ObserverWrapper;

import br.com.fenvedor.magictool.features.aldenix.ui.LoginHguStepsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoginHguStepsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginHguStepsActivity activity;

    public LoginHguStepsCollector(LoginHguStepsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginHguStepsCollector(this.activity, continuation);
    }

    // Attaches the step observers to the view model's live data.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed result before any observer is attached.
        ResultKt.throwOnFailure(result);
        int defaultState = LoginHguStepsActivity.DEFAULT_STATE;
        LoginHguStepsActivity loginHguStepsActivity = this.activity;
        // The index selects the observer's branch, so index 0 handles the Resource emitted by
        // orderResult.
        loginHguStepsActivity.getViewModel().orderResult.observe(loginHguStepsActivity, new ObserverWrapper(25, new LoginHguStepsObserver(loginHguStepsActivity, 0)));
        // Branch 1 treats each errorData value as step text and appends a new step row.
        loginHguStepsActivity.getViewModel().errorData.observe(loginHguStepsActivity, new ObserverWrapper(25, new LoginHguStepsObserver(loginHguStepsActivity, 1)));
        // Branch 2 casts vantiveIdData values to GetConnectHGUResponseModel and completes the
        // pending row.
        loginHguStepsActivity.getViewModel().vantiveIdData.observe(loginHguStepsActivity, new ObserverWrapper(25, new LoginHguStepsObserver(loginHguStepsActivity, 2)));
        // The default branch requires a non-null Boolean from messageData.
        loginHguStepsActivity.getViewModel().messageData.observe(loginHguStepsActivity, new ObserverWrapper(25, new LoginHguStepsObserver(loginHguStepsActivity, 3)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast but not kept, and only the continuation reaches the new instance.
        LoginHguStepsCollector loginHguStepsCollector = (LoginHguStepsCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginHguStepsCollector.invokeSuspend(unit);
        return unit;
    }
}
