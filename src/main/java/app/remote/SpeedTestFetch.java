/*
 * Coroutine body that calls getSpeedTest in the appMobile.appCertSpeedTest Python module with
 * ipHgu, passwordHgu and model. It parses the reply as a GetSpeedTestResponseModel with Gson. The
 * module load, call and parse all sit in one try block, so any Exception becomes an analytics
 * event and a wrapped null. create copies the three strings and the source into a new instance for
 * each continuation.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.GetSpeedTestResponseModel;

import app.analytics.AnalyticsTracker;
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

public final class SpeedTestFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ipHgu;
    public final String model;
    public final String passwordHgu;
    public final PythonRemoteSource repository;

    public SpeedTestFetch(PythonRemoteSource appCertCourseResources, String ipHgu, String passwordHgu, String model, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
        this.ipHgu = ipHgu;
        this.passwordHgu = passwordHgu;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpeedTestFetch(repository, this.ipHgu, this.passwordHgu, this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GetSpeedTestResponseModel getSpeedTestResponseModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        Object[] objArr = {this.ipHgu, this.passwordHgu, this.model};
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobile.appCertSpeedTest");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // objArr is passed as callAttr's varargs array, so Python receives three separate
            // positional arguments rather than one list.
            String json = module.callAttr("getSpeedTest", objArr).toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            com.google.gson.Gson gson = new com.google.gson.Gson();
            getSpeedTestResponseModel = gson.fromJson(json, GetSpeedTestResponseModel.class);
        } catch (Exception e) {
            AnalyticsTracker instance = AnalyticsTracker.getInstance();
            String message2 = e.getMessage();
            // Falls back to a fixed label when the exception carries no message, so this track
            // call never receives null.
            instance.track(message2 != null ? message2 : "Erro appMobile.getSpeedTest");
            getSpeedTestResponseModel = null;
        }
        return AppConfig.wrap(getSpeedTestResponseModel);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((SpeedTestFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
