package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import xg.p_2;

/**
 * This is the same ping check as HostCheckCoroutine, but for a fixed public host. a() always
 * creates the new instance with arity 2.
 */
public final class GoogleHostCheckCoroutine extends dh.h_2 implements Function2 {
    public GoogleHostCheckCoroutine(int arity, bh.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final bh.e_2 a(Object obj, bh.e_2 continuation) {
        return new GoogleHostCheckCoroutine(2, continuation);
    }

    @Override
    public final Object i(Object obj) {
        ch.a_2 suspended = ch.a_2.COROUTINE_SUSPENDED;
        zb.b_2.a0(obj);
        return NetworkUtils.pingLatency("www.google.com.br");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoogleHostCheckCoroutine) a((bk.y_2) obj, (bh.e_2) obj2)).i(p_2.a);
    }
}
