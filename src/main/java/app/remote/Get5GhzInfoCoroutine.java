/*
 * Suspend lambda that fetches 5 GHz info by calling getInfo5GHz in the Python module
 * appMobile.appCertTopology with address, password and model, and parses the reply with Gson into
 * GetInfo5GhzResponseModel. The module load, the call and the parse all sit in one try block, so
 * any Exception yields a null model instead of escaping. The result always goes through
 * AppConfig.wrap, null or not, and invokeSuspend never suspends.
 */
package app.remote;

import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.GetInfo5GhzResponseModel;

import com.chaquo.python.PyObject;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class Get5GhzInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipAddress;
    public final String $model;
    public final String $password;
    public final PythonRemoteSource apiClient;

    public Get5GhzInfoCoroutine(PythonRemoteSource apiClient, String ipAddress, String password, String model, Continuation continuation) {
        // Arity 2, for the scope and the continuation.
        super(2, continuation);
        this.apiClient = apiClient;
        this.$ipAddress = ipAddress;
        this.$password = password;
        this.$model = model;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the captured arguments; the scope passed in is not kept.
        PythonRemoteSource apiClient = this.apiClient;
        String ipAddress = this.$ipAddress;
        String password = this.$password;
        String model = this.$model;
        return new Get5GhzInfoCoroutine(apiClient, ipAddress, password, model, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((Get5GhzInfoCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Starts as null so the value is defined when the try exits early.
        GetInfo5GhzResponseModel getInfo5GhzResponseModel = null;
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobile.appCertTopology");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            PyObject callAttr = module.callAttr("getInfo5GHz", this.$ipAddress, this.$password, this.$model);
            // A Python None makes callAttr return null, so this toString throws, and the catch
            // absorbs that as well.
            String objects = callAttr.toString();
            Intrinsics.checkNotNullExpressionValue(objects, "toString(...)");
            getInfo5GhzResponseModel = new Gson().fromJson(objects, GetInfo5GhzResponseModel.class);
        } catch (Exception e) {
            // a failed call or parse leaves the model null
        }
        // wrap also receives null when Gson parses a JSON-null reply without throwing.
        return AppConfig.wrap(getInfo5GhzResponseModel);
    }
}
