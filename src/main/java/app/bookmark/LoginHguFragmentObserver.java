/*
 * Registers the login fragment's LiveData observers when a coroutine runs this lambda. invoke
 * builds a fresh instance through create and starts it with Unit. invokeSuspend then subscribes to
 * connectResult, wifiState and stepState, wrapping a LoginHguResultHandler with ids 1, 2 and 3
 * respectively. It finishes in one pass without suspending. Each subscription is bound to the
 * fragment's view lifecycle owner, so updates stop once that view is destroyed.
 */
package app.bookmark;

import androidx.lifecycle.MutableLiveData;

import app.auth2.CallbackObserver;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.AbstractFunctionLambda;

import kotlin.ResultKt;

import androidx.lifecycle.LifecycleOwner;

import br.com.fenvedor.magictool.features.loginhgu.login.LoginHguFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class LoginHguFragmentObserver extends AbstractFunctionLambda implements Function2<Object, Object, Object> {
    public final LoginHguFragment fragment;

    public LoginHguFragmentObserver(LoginHguFragment forwarder, Continuation c) {
        super(2, c);
        this.fragment = forwarder;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // A new instance keeps the same fragment but takes the continuation passed in, so each
        // launch runs with its own continuation.
        return new LoginHguFragmentObserver(this.fragment, c);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginHguFragmentObserver) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object res) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows its exception; a
        // successful value is otherwise ignored.
        ResultKt.throwOnFailure(res);
        LoginHguFragment loginHguFragment = this.fragment;
        // getViewLifecycleOwner throws while the fragment has no view, so this body may only run
        // between view creation and view destruction.
        loginHguFragment.getViewModel().connectResult.observe(loginHguFragment.getViewLifecycleOwner(), new CallbackObserver(2, new LoginHguResultHandler(loginHguFragment, 1)));
        MutableLiveData wifiState = loginHguFragment.getViewModel().wifiState;
        LifecycleOwner lifecycleOwner = loginHguFragment.getViewLifecycleOwner();
        LoginHguResultHandler loginHguResultHandler = new LoginHguResultHandler(loginHguFragment, 2);
        wifiState.observe(lifecycleOwner, new CallbackObserver(2, loginHguResultHandler));
        loginHguFragment.getViewModel().stepState.observe(loginHguFragment.getViewLifecycleOwner(), new CallbackObserver(2, new LoginHguResultHandler(loginHguFragment, 3)));
        return Unit.INSTANCE;
    }
}
