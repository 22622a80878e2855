/*
 * Coroutine body that sends ip and psw plus eight WAN settings to a Python function. The remote
 * source and the ten strings are fields, and create copies every one of them into the instance
 * bound to each new continuation. invokeSuspend packs the strings in constructor order, calls the
 * function through PythonCalls.callAttrToString and parses the reply with Gson. Errors from the
 * module or the call propagate, while only a parse failure is logged and turned into a wrapped
 * null.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;

import app.logging.LogUtils;
import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import app.vivo2.state.AppConfig;

import com.chaquo.python.PyObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends WAN settings to config_wan in appMobileB2b.appSoldedexLight and
 * wraps the OrderDetailResult it yields.
 */
public final class WanConfigFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String disableVlan;
    public final String dns1;
    public final String dns2;
    public final String dualstackOption;
    public final String gateway;
    public final String ip;
    public final String ipv4Addr;
    public final String netmask;
    public final String psw;
    public final PythonRemoteSource repository;
    public final String vlanPriority;

    /**
     * This parameter order differs from the field declaration order. It is the order in which
     * create passes values back and invokeSuspend sends them on, so a reordering must touch all
     * three places.
     */
    public WanConfigFetch(PythonRemoteSource appMobileB2b, String ip, String psw, String dualstackOption, String vlanPriority, String disableVlan, String ipv4Addr, String netmask, String gateway, String dns1, String dns2, Continuation continuation) {
        super(2, continuation);
        this.repository = appMobileB2b;
        this.ip = ip;
        this.psw = psw;
        this.dualstackOption = dualstackOption;
        this.vlanPriority = vlanPriority;
        this.disableVlan = disableVlan;
        this.ipv4Addr = ipv4Addr;
        this.netmask = netmask;
        this.gateway = gateway;
        this.dns1 = dns1;
        this.dns2 = dns2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WanConfigFetch(this.repository, this.ip, this.psw, this.dualstackOption, this.vlanPriority, this.disableVlan, this.ipv4Addr, this.netmask, this.gateway, this.dns1, this.dns2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        // The ten entries are positional: a value placed in the wrong slot reaches config_wan as a
        // different setting, and nothing here raises an error.
        Object[] objArr = {this.ip, this.psw, this.dualstackOption, this.vlanPriority, this.disableVlan, this.ipv4Addr, this.netmask, this.gateway, this.dns1, this.dns2};
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appSoldedexLight");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String objects = PythonCalls.callAttrToString(module, "config_wan", objArr, "toString(...)");
        OrderDetailResult result;
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            result = gson.fromJson(objects, OrderDetailResult.class);
        } catch (Exception e) {
            // Reply text that cannot be parsed is logged and replaced by null instead of failing
            // the coroutine.
            LogUtils.log("chegou --> ", e.getMessage(), "Error");
            result = null;
        }
        return AppConfig.wrap(result);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((WanConfigFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
