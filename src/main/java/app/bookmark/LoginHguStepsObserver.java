/*
 * Subscribes the steps fragment to its view model's streams when a coroutine runs this lambda.
 * invoke creates a fresh instance via create and starts it with Unit. invokeSuspend then registers
 * five observers, on finishState, stepState, speedState, messageState and modelState. Each one
 * wraps a LoginHguStepsHandler whose id, 0 to 4 in that order, picks its branch. All of them use
 * the view lifecycle owner, and the body finishes without suspending.
 */
package app.bookmark;

import androidx.lifecycle.MutableLiveData;

import app.auth2.CallbackObserver;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.AbstractFunctionLambda;

import kotlin.ResultKt;

import androidx.lifecycle.LifecycleOwner;

import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguStepsFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class LoginHguStepsObserver extends AbstractFunctionLambda implements Function2<Object, Object, Object> {
    public final LoginHguStepsFragment fragment;

    public LoginHguStepsObserver(LoginHguStepsFragment forwarder, Continuation c) {
        super(2, c);
        this.fragment = forwarder;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        return new LoginHguStepsObserver(this.fragment, c);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginHguStepsObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the result value is
        // unused.
        ResultKt.throwOnFailure(res);
        LoginHguStepsFragment loginHguStepsFragment = this.fragment;
        // getViewLifecycleOwner throws when the fragment has no view, so this must run while the
        // view exists.
        loginHguStepsFragment.getViewModel().finishState.observe(loginHguStepsFragment.getViewLifecycleOwner(), new CallbackObserver(3, new LoginHguStepsHandler(loginHguStepsFragment, 0)));
        loginHguStepsFragment.getViewModel().stepState.observe(loginHguStepsFragment.getViewLifecycleOwner(), new CallbackObserver(3, new LoginHguStepsHandler(loginHguStepsFragment, 1)));
        MutableLiveData speedState = loginHguStepsFragment.getViewModel().speedState;
        LifecycleOwner lifecycleOwner = loginHguStepsFragment.getViewLifecycleOwner();
        LoginHguStepsHandler loginHguStepsHandler = new LoginHguStepsHandler(loginHguStepsFragment, 2);
        // speedState adds the step row, and messageState completes it. A message that arrives
        // before any speed value finds no row and is discarded by the handler.
        speedState.observe(lifecycleOwner, new CallbackObserver(3, loginHguStepsHandler));
        MutableLiveData messageState = loginHguStepsFragment.getViewModel().messageState;
        LifecycleOwner lifecycleOwner2 = loginHguStepsFragment.getViewLifecycleOwner();
        LoginHguStepsHandler loginHguStepsHandler2 = new LoginHguStepsHandler(loginHguStepsFragment, 3);
        messageState.observe(lifecycleOwner2, new CallbackObserver(3, loginHguStepsHandler2));
        MutableLiveData modelState = loginHguStepsFragment.getViewModel().modelState;
        LifecycleOwner lifecycleOwner3 = loginHguStepsFragment.getViewLifecycleOwner();
        LoginHguStepsHandler loginHguStepsHandler3 = new LoginHguStepsHandler(loginHguStepsFragment, 4);
        modelState.observe(lifecycleOwner3, new CallbackObserver(3, loginHguStepsHandler3));
        return Unit.INSTANCE;
    }
}
