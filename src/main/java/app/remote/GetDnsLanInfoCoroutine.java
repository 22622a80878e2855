/*
 * Suspend lambda that gets LAN DNS info by calling getInfoDns in the Python module
 * appMobile.appCertLan with a device address, password and model, then parses the reply with Gson
 * into GetInfoDNSLanResponseModel. Only the parsing is guarded. Loading the module or making the
 * call can throw out of invokeSuspend, while a failed parse is logged and leaves the model null.
 * invoke runs the work through create and invokeSuspend without suspending, and the result is
 * returned through AppConfig.wrap.
 */
package app.remote;

import kotlin.ResultKt;
import app.text.StringFormat;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.GetInfoDNSLanResponseModel;

import com.chaquo.python.PyObject;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class GetDnsLanInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipAddress;
    public final String $model;
    public final String $password;
    public final PythonRemoteSource apiClient;

    public GetDnsLanInfoCoroutine(PythonRemoteSource apiClient, String ipAddress, String password, String model, Continuation continuation) {
        // Arity 2, for the scope and the continuation.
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
        return new GetDnsLanInfoCoroutine(apiClient, ipAddress, password, model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GetDnsLanInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the stored exception when resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        GetInfoDNSLanResponseModel getInfoDNSLanResponseModel = null;
        PyObject module = LogoutApi.getPython().getModule("appMobile.appCertLan");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // This call is outside the try, so a Python exception here reaches the caller.
        PyObject callAttr = module.callAttr("getInfoDns", this.$ipAddress, this.$password, this.$model);
        try {
            // A None reply from Python gives a null PyObject, and the resulting toString exception
            // lands in the same catch.
            getInfoDNSLanResponseModel = new Gson().fromJson(callAttr.toString(), GetInfoDNSLanResponseModel.class);
        } catch (Exception e) {
            // The log carries the exception's message, and the model stays null.
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
        }
        return AppConfig.wrap(getInfoDNSLanResponseModel);
    }
}
