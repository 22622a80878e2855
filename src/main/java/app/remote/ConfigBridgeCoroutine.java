/*
 * Calls configBridge in appMobileB2b.appBridgeFust and maps the JSON it returns to a
 * TaskResultModel wrapped in a success or error result. The captured ip, psw, model and idVantive
 * are copied into each new instance by create, and invoke runs that instance straight through
 * invokeSuspend without suspending. Only JSON parsing is inside the try block; a failure while
 * loading the module or calling the function propagates. A parse failure is logged and reported as
 * "Response is null".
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

public final class ConfigBridgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final String $ip;
    public final String $psw;
    public final String $model;
    public final String $idVantive;


    public ConfigBridgeCoroutine(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ip = str;
        this.$psw = str2;
        this.$model = str3;
        this.$idVantive = str4;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigBridgeCoroutine(this.this$0, this.$ip, this.$psw, this.$model, this.$idVantive, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigBridgeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fromJson;
        TaskResultModel taskResultModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        this.this$0.logoutApi.getClass();
        // Order is positional for Python: ip, psw, model, the literal environment "prod" at index
        // 3, then idVantive; the array is later passed whole as varargs.
        Object[] objArr = {this.$ip, this.$psw, this.$model, "prod", this.$idVantive};
        String str = (String) objArr[0];
        Intrinsics.checkNotNullParameter(str, "ip");
        Intrinsics.checkNotNullParameter((String) objArr[1], "psw");
        Object obj2 = objArr[2];
        String str2 = (String) obj2;
        Intrinsics.checkNotNullParameter(str2, "model");
        // Index 3 is the non-null literal, so only the four caller-supplied values are checked.
        Intrinsics.checkNotNullParameter((String) objArr[4], "idVantive");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobileB2b.appBridgeFust");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        // Exceptions from this call are not caught by the try that follows.
        PyObject callAttr = pyObject.callAttr("configBridge", objArr);
        try {
            fromJson = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
            taskResultModel = (TaskResultModel) fromJson;
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            taskResultModel = null;
        }
        // Both a caught exception and a null parse result end in the error branch.
        return taskResultModel == null ? AppConfig.error("Response is null", null) : AppConfig.success(taskResultModel);
    }
}
