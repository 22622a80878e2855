/*
 * Coroutine body that sends SNMP community and server settings for a device to a Python function.
 * It holds ten fields, the remote source plus nine strings, and create copies all of them into the
 * instance bound to each new continuation. invokeSuspend packs the nine strings in a fixed order,
 * calls the function through PythonCalls.callAttrToString and parses the text reply with Gson.
 * Module or call failures propagate, while a parse failure is logged and becomes a wrapped null.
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
 * Coroutine body that sends nine device, server and SNMP settings to config_snmp in
 * appMobileB2b.appSoldedexLight. It wraps the OrderDetailResult it yields.
 */
public final class SnmpConfigFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ip;
    public final String ipAddrBegin;
    public final String ipAddrEnd;
    public final String psw;
    public final PythonRemoteSource repository;
    public final String serverAccess;
    public final String serverPort;
    public final String snmpCommunityGet;
    public final String snmpCommunitySet;
    public final String snmpCommunityTrap;

    /**
     * The parameter order here differs from the field declaration order. create and invokeSuspend
     * both follow this constructor order, so any reordering must be made in all three places.
     */
    public SnmpConfigFetch(PythonRemoteSource appMobileB2b, String ip, String psw, String serverPort, String serverAccess, String ipAddrBegin, String ipAddrEnd, String snmpCommunityGet, String snmpCommunitySet, String snmpCommunityTrap, Continuation continuation) {
        super(2, continuation);
        this.repository = appMobileB2b;
        this.ip = ip;
        this.psw = psw;
        this.serverPort = serverPort;
        this.serverAccess = serverAccess;
        this.ipAddrBegin = ipAddrBegin;
        this.ipAddrEnd = ipAddrEnd;
        this.snmpCommunityGet = snmpCommunityGet;
        this.snmpCommunitySet = snmpCommunitySet;
        this.snmpCommunityTrap = snmpCommunityTrap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SnmpConfigFetch(this.repository, this.ip, this.psw, this.serverPort, this.serverAccess, this.ipAddrBegin, this.ipAddrEnd, this.snmpCommunityGet, this.snmpCommunitySet, this.snmpCommunityTrap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        // The nine entries map by position onto config_snmp's arguments: ip and psw, server port
        // and access, the begin and end of the address range, then the get, set and trap
        // communities.
        Object[] objArr = {this.ip, this.psw, this.serverPort, this.serverAccess, this.ipAddrBegin, this.ipAddrEnd, this.snmpCommunityGet, this.snmpCommunitySet, this.snmpCommunityTrap};
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appSoldedexLight");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String objects = PythonCalls.callAttrToString(module, "config_snmp", objArr, "toString(...)");
        OrderDetailResult result;
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            result = gson.fromJson(objects, OrderDetailResult.class);
        } catch (Exception e) {
            LogUtils.log("chegou --> ", e.getMessage(), "Error");
            result = null;
        }
        return AppConfig.wrap(result);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SnmpConfigFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
