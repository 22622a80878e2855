/*
 * Wraps a latency check of one fixed host as a two-argument Kotlin suspend lambda that can run
 * from a coroutine scope or directly. Each entry point reaches invokeSuspend, which pings the host
 * on the calling thread without suspending and returns the result. The two-argument invoke first
 * builds a fresh instance through create.
 */
package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class InstagramHostCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public InstagramHostCheckCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new InstagramHostCheckCoroutine(2, continuation);
    }

    @Override
    @lombok.SneakyThrows
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; the invoke methods pass Unit, so
        // execution continues to the ping.
        kotlin.ResultKt.throwOnFailure(obj);
        return NetworkUtils.pingLatency("www.instagram.com");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramHostCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public InstagramHostCheckCoroutine() {
        this(2, null);
    }

    /** Runs the check at once, on the caller's thread. */
    public final String invoke() {
        return (String) invokeSuspend(Unit.INSTANCE);
    }
}
