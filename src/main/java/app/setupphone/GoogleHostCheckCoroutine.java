/*
 * Wraps a latency check of one fixed host as a two-argument Kotlin suspend lambda, so it can be
 * launched in a coroutine scope or called directly. Each entry point reaches invokeSuspend: invoke
 * with a scope and a continuation does so through create, and the no-argument invoke does so
 * directly. invokeSuspend runs the ping on the calling thread without suspending and returns its
 * result.
 */
package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GoogleHostCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public GoogleHostCheckCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GoogleHostCheckCoroutine(2, continuation);
    }

    @Override
    @lombok.SneakyThrows
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; both invoke methods pass Unit, so
        // execution continues to the ping.
        kotlin.ResultKt.throwOnFailure(obj);
        return NetworkUtils.pingLatency("www.google.com.br");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoogleHostCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GoogleHostCheckCoroutine() {
        this(2, null);
    }

    /** Runs the check at once, on the caller's thread. */
    public final String invoke() {
        return (String) invokeSuspend(Unit.INSTANCE);
    }
}
