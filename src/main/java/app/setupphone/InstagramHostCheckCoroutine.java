package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import xg.p_2;

/**
 * This is the same ping check as HostCheckCoroutine, but for another fixed public host. a() always
 * creates the new instance with arity 2.
 */
public final class InstagramHostCheckCoroutine extends dh.h_2 implements Function2 {
    public InstagramHostCheckCoroutine(int arity, bh.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final bh.e_2 a(Object obj, bh.e_2 continuation) {
        return new InstagramHostCheckCoroutine(2, continuation);
    }

    @Override
    public final Object i(Object obj) {
        ch.a_2 suspended = ch.a_2.COROUTINE_SUSPENDED;
        zb.b_2.a0(obj);
        return NetworkUtils.pingLatency("www.instagram.com");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstagramHostCheckCoroutine) a((bk.y_2) obj, (bh.e_2) obj2)).i(p_2.a);
    }
}
