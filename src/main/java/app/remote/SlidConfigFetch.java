/*
 * Coroutine body for one SLID configuration call, given ip and psw. The four constructor strings
 * are kept as fields so that create can copy them into the instance bound to each new
 * continuation, and invoke starts that instance's invokeSuspend immediately. Only the Gson parse
 * is guarded. A failure loading the module or inside the Python call still propagates, while reply
 * text that cannot be parsed is logged and becomes a wrapped null.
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
 * Coroutine body that runs config_slid in appMobileB2b.appSoldedexLight with ip, psw, slid and
 * idOnt, and wraps the resulting OrderDetailResult with AppConfig.wrap.
 */
public final class SlidConfigFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource repository;
    public final String ip;
    public final String psw;
    public final String slid;
    public final String idOnt;

    public SlidConfigFetch(PythonRemoteSource appMobileB2b, String ip, String psw, String slid, String idOnt, Continuation continuation) {
        super(2, continuation);
        this.repository = appMobileB2b;
        this.ip = ip;
        this.psw = psw;
        this.slid = slid;
        this.idOnt = idOnt;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SlidConfigFetch(repository, this.ip, this.psw, this.slid, this.idOnt, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        // The order ip, psw, slid, idOnt is the positional order in which config_slid receives its
        // arguments.
        Object[] objArr = {this.ip, this.psw, this.slid, this.idOnt};
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appSoldedexLight");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String objects = PythonCalls.callAttrToString(module, "config_slid", objArr, "toString(...)");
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
        return ((SlidConfigFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
