package app.setupphone;

import app.auth.NetworkUtils;

import kotlin.jvm.functions.Function2;

import xg.p_2;

/**
 * Coroutine that returns the ping latency to the given host. a() builds a fresh instance carrying
 * only the host for each run.
 */
public final class HostCheckCoroutine extends dh.h_2 implements Function2 {
    public final String host;

    public HostCheckCoroutine(String str, bh.e_2 continuation) {
        super(2, continuation);
        this.host = str;
    }

    @Override
    public final bh.e_2 a(Object obj, bh.e_2 continuation) {
        return new HostCheckCoroutine(this.host, continuation);
    }

    @Override
    public final Object i(Object obj) {
        ch.a_2 suspended = ch.a_2.COROUTINE_SUSPENDED;
        zb.b_2.a0(obj);
        return NetworkUtils.pingLatency(this.host);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HostCheckCoroutine) a((bk.y_2) obj, (bh.e_2) obj2)).i(p_2.a);
    }
}
