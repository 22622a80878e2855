/*
 * Calls get_topology_wifi in appMobile.appTopologyWiFi with no arguments and parses the reply into
 * a GetTopologyWifiResponseModel wrapped in a success. create rebuilds the lambda for a new
 * continuation, and invoke runs invokeSuspend without suspending. No exception is caught, so
 * module, call and parse failures propagate to the caller instead of becoming an error result.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyWifiResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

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
import app.python.PythonCalls;

public final class TopologyWifiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;

    public TopologyWifiCoroutine(PythonRemoteSource pythonRemoteSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopologyWifiCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopologyWifiCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fromJson;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        this.this$0.logoutApi.getClass();
        PyObject module = LogoutApi.getPython().getModule("appMobile.appTopologyWiFi");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // An empty Object array means the Python function is called with no positional arguments.
        fromJson = new Gson().fromJson(PythonCalls.callAttrToString(module, "get_topology_wifi", new Object[0], "toString(...)"), GetTopologyWifiResponseModel.class);
        // Throws when Gson yields null, so the success wraps a non-null model.
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return AppConfig.success((GetTopologyWifiResponseModel) fromJson);
    }
}
