package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * This is the same ping check as HostCheckCoroutine, but for a fixed public host. a() always
 * creates the new instance with arity 2.
 */
public final class GoogleHostCheckCoroutine extends dh.h_2 implements Function2 {
    public GoogleHostCheckCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation a(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GoogleHostCheckCoroutine(2, continuation);
    }

    @Override
    public final Object i(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return NetworkUtils.pingLatency("www.google.com.br");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoogleHostCheckCoroutine) a((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).i(p_2.a);
    }
}
