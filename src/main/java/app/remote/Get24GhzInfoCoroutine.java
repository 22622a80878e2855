/*
 * Suspend lambda that asks the Python module appMobile.appCertTopology for 2.4 GHz info from a
 * device at the given address, with the given password and model. It parses the JSON reply with
 * Gson into GetInfo24GhzResponseModel. invoke builds a fresh instance through create and runs
 * invokeSuspend, which makes the whole call on the current thread without suspending. The parsed
 * model is returned through AppConfig.wrap.
 */
package app.remote;

import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;
import app.python.PythonCalls;

import br.com.fenvedor.magictool.data.entity.response.GetInfo24GhzResponseModel;

import com.chaquo.python.PyObject;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class Get24GhzInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipAddress;
    public final String $model;
    public final String $password;
    public final PythonRemoteSource apiClient;

    public Get24GhzInfoCoroutine(PythonRemoteSource apiClient, String ipAddress, String password, String model, Continuation continuation) {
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
        return new Get24GhzInfoCoroutine(apiClient, ipAddress, password, model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((Get24GhzInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception if the value resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        PyObject module = LogoutApi.getPython().getModule("appMobile.appCertTopology");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String callAttrToString = PythonCalls.callAttrToString(module, "getInfo24GHz", new Object[]{this.$ipAddress, this.$password, this.$model}, "toString(...)");
        // Nothing here catches, so a Python or JSON error propagates out of invokeSuspend. A reply
        // that is JSON null parses to null and fails the check on the next line.
        Object fromJson = new Gson().fromJson(callAttrToString, GetInfo24GhzResponseModel.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return AppConfig.wrap((GetInfo24GhzResponseModel) fromJson);
    }
}
