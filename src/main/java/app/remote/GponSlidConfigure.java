/*
 * Coroutine body that calls configure_gpon_with_slid in the appMobile.appActions Python module
 * with the stored slid and the fixed string "prod". It parses the reply text with Gson into a
 * ConfigureSlidResponseModel and hands it to AppConfig.wrap. Unlike the bodies that go through
 * PythonCalls, it calls callAttr directly and catches every Exception. A failed module load, call
 * or parse therefore yields a wrapped null instead of an exception.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.ConfigureSlidResponseModel;

import app.logout.LogoutApi;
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

public final class GponSlidConfigure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String slid;
    public final PythonRemoteSource repository;

    public GponSlidConfigure(PythonRemoteSource appMobileB2b, String slid, Continuation continuation) {
        super(2, continuation);
        this.repository = appMobileB2b;
        this.slid = slid;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GponSlidConfigure(repository, this.slid, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LogoutApi logoutApi = this.repository.python;
        String reference = this.slid;
        // Throws NullPointerException if the source's python field is null; the call itself goes
        // through the static LogoutApi.getPython().
        logoutApi.getClass();
        // Remains null when any step in the try block throws, and that null is what gets wrapped
        // on failure.
        ConfigureSlidResponseModel result = null;
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobile.appActions");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            String json = module.callAttr("configure_gpon_with_slid", reference, "prod").toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            result = gson.fromJson(json, ConfigureSlidResponseModel.class);
        } catch (Exception e) {
        }
        return AppConfig.wrap(result);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((GponSlidConfigure) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
