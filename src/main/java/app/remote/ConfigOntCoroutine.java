/*
 * Runs config_ont in appMobileB2b.appConfigOnt with five caller strings plus the fixed environment
 * "prod", and returns the parsed TaskResultModel as a success or a fixed error. The captured
 * vendor, model, slid, psw and idVantive are copied by create into a fresh instance per start, and
 * invoke runs it to completion without suspending. The module is loaded before the try, so a load
 * failure propagates. A failure in the call or in parsing is reported to AnalyticsTracker instead
 * of the log and yields the error result.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import app.analytics.AnalyticsTracker;
import app.vivo2.state.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logout.LogoutApi;

public final class ConfigOntCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final String $vendor;
    public final String $model;
    public final String $slid;
    public final String $psw;
    public final String $idVantive;


    public ConfigOntCoroutine(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, String str5, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$vendor = str;
        this.$model = str2;
        this.$slid = str3;
        this.$psw = str4;
        this.$idVantive = str5;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigOntCoroutine(this.this$0, this.$vendor, this.$model, this.$slid, this.$psw, this.$idVantive, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigOntCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TaskResultModel taskResultModel;
        Object fromJson;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before any Python work.
        ResultKt.throwOnFailure(obj);
        // A null logoutApi throws NullPointerException here rather than deeper in the call.
        this.this$0.logoutApi.getClass();
        String str = this.$vendor;
        Intrinsics.checkNotNullParameter(str, "vendor");
        String str2 = this.$model;
        Intrinsics.checkNotNullParameter(str2, "model");
        String str3 = this.$slid;
        Intrinsics.checkNotNullParameter(str3, "slid");
        String str4 = this.$psw;
        Intrinsics.checkNotNullParameter(str4, "psw");
        String str5 = this.$idVantive;
        Intrinsics.checkNotNullParameter(str5, "idVantive");
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appConfigOnt");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        try {
            // Positional order for Python is vendor, model, slid, psw, "prod", idVantive; swapping
            // any two strings still compiles but sends the wrong value.
            PyObject callAttr = module.callAttr("config_ont", str, str2, str3, str4, "prod", str5);
            String json = callAttr.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            fromJson = new Gson().fromJson(json, TaskResultModel.class);
            taskResultModel = (TaskResultModel) fromJson;
        } catch (Exception e) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            String message = e.getMessage();
            // An exception may carry no message, so a fixed text naming the module is reported
            // instead to keep the analytics entry non-null.
            if (message == null) {
                message = "Erro appMobileB2b.appConfigOnt";
            }
            analyticsTracker.report(message);
            taskResultModel = null;
        }
        // Gson may also return null without throwing, which reaches the error branch just like a
        // caught exception.
        if (taskResultModel != null) {
            return AppConfig.success(taskResultModel);
        }
        return AppConfig.error("Error ao executar configuração ONT", null);
    }
}
