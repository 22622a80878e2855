/*
 * Runs the Python function cert_ont from module appMobileB2b.appCertOnt through Chaquopy and turns
 * its JSON reply into a success or error result. The constructor captures the owning source and
 * four strings. create copies them into a fresh instance tied to a new continuation, invoke chains
 * create and invokeSuspend, and invokeSuspend does all the work in one pass with no suspension
 * point. Any exception from loading the module, calling it or parsing with Gson is logged and
 * becomes the "Response is null" error.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import app.vivo2.state.AppConfig;
import app.text.StringFormat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logout.LogoutApi;

public final class CertOntCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final String $psw;
    public final String $vendor;
    public final String $model;
    public final String $idVantive;


    public CertOntCoroutine(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$psw = str;
        this.$vendor = str2;
        this.$model = str3;
        this.$idVantive = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same captured values, so one lambda object
        // can be launched more than once.
        return new CertOntCoroutine(this.this$0, this.$psw, this.$vendor, this.$model, this.$idVantive, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CertOntCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fromJson;
        TaskResultModel taskResultModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so work never starts on top of an
        // earlier error.
        ResultKt.throwOnFailure(obj);
        // Dereferences logoutApi so a null field fails with NullPointerException before any Python
        // work; the interpreter itself is reached through the static LogoutApi.getPython().
        this.this$0.logoutApi.getClass();
        String str = this.$psw;
        Intrinsics.checkNotNullParameter(str, "psw");
        String str2 = this.$vendor;
        Intrinsics.checkNotNullParameter(str2, "vendor");
        String str3 = this.$model;
        Intrinsics.checkNotNullParameter(str3, "model");
        String str4 = this.$idVantive;
        Intrinsics.checkNotNullParameter(str4, "idVantive");
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appCertOnt");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // Python receives the arguments by position as vendor, model, psw, the fixed
            // environment "prod", then idVantive, which is not the field order, so reordering here
            // changes meaning on the Python side.
            PyObject callAttr = module.callAttr("cert_ont", str2, str3, str, "prod", str4);
            fromJson = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
            taskResultModel = (TaskResultModel) fromJson;
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            taskResultModel = null;
        }

        // A null model, whether from a caught exception or from Gson returning null, takes the
        // error branch.
        return taskResultModel == null ? AppConfig.error("Response is null", null) : AppConfig.success(taskResultModel);
    }
}
