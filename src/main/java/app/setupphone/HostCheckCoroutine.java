/*
 * Wraps a latency check of a host chosen at construction as a two-argument Kotlin suspend lambda.
 * Both invoke forms end in invokeSuspend, which pings host on the calling thread without
 * suspending and returns the result. The two-argument form first builds a copy through create.
 */
package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HostCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;

    public HostCheckCoroutine(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps host, so every launch pings the host this instance was built with; the
        // scope argument is not read.
        return new HostCheckCoroutine(this.host, continuation);
    }

    @Override
    @lombok.SneakyThrows
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Checked exceptions from the ping escape undeclared through @SneakyThrows, and reach
        // whoever called invoke.
        return NetworkUtils.pingLatency(this.host);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HostCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HostCheckCoroutine(String str) {
        this(str, null);
    }

    /** Runs the check at once, on the caller's thread. */
    public final String invoke() {
        return (String) invokeSuspend(Unit.INSTANCE);
    }
}
