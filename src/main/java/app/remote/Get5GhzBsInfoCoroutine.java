/*
 * Suspend lambda that calls getInfo5GHzBS in the Python module appMobile.appCertTopology with a
 * device address, password and model, then reads the returned text as JSON into
 * GetInfo5GhzBSResponseModel. invoke copies the captured arguments into a new instance bound to
 * the continuation. It then runs invokeSuspend once with Unit, which finishes without ever
 * suspending.
 */
package app.remote;

import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;
import app.python.PythonCalls;

import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzBSResponseModel;

import com.chaquo.python.PyObject;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class Get5GhzBsInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipAddress;
    public final String $model;
    public final String $password;
    public final PythonRemoteSource apiClient;

    public Get5GhzBsInfoCoroutine(PythonRemoteSource apiClient, String ipAddress, String password, String model, Continuation continuation) {
        // Arity 2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.apiClient = apiClient;
        this.$ipAddress = ipAddress;
        this.$password = password;
        this.$model = model;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PythonRemoteSource apiClient = this.apiClient;
        String ipAddress = this.$ipAddress;
        String password = this.$password;
        String model = this.$model;
        return new Get5GhzBsInfoCoroutine(apiClient, ipAddress, password, model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the resume value, so it passes the failure check in invokeSuspend.
        return ((Get5GhzBsInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception when resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        PyObject module = LogoutApi.getPython().getModule("appMobile.appCertTopology");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String callAttrToString = PythonCalls.callAttrToString(module, "getInfo5GHzBS", new Object[]{this.$ipAddress, this.$password, this.$model}, "toString(...)");
        // Python and Gson errors are not caught, so they propagate to the caller. A reply that is
        // JSON null gives null, and the check on the next line then throws.
        Object fromJson = new Gson().fromJson(callAttrToString, GetInfo5GhzBSResponseModel.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return AppConfig.wrap((GetInfo5GhzBSResponseModel) fromJson);
    }
}
