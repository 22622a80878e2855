/*
 * Coroutine body that calls get_topology_lan in the appMobile.appTopologyLan Python module with no
 * arguments. It parses the returned text as a GetTopologyLanResponseModel with Gson and returns it
 * through AppConfig.wrap. It carries only the remote source, so create needs nothing but the new
 * continuation. No exception is caught: a failed module load, a Python error or malformed JSON
 * escapes invokeSuspend.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyLanResponseModel;

import app.logout.LogoutApi;
import app.python.PythonCalls;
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

public final class LanTopologyFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource repository;

    public LanTopologyFetch(PythonRemoteSource appCertCourseResources, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanTopologyFetch(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Fails with NullPointerException when the source's python field is null, before the
        // module is loaded.
        this.repository.python.getClass();
        PyObject module = LogoutApi.getPython().getModule("appMobile.appTopologyLan");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // The empty argument array makes the Python function run with no positional arguments.
        String objects = PythonCalls.callAttrToString(module, "get_topology_lan", new Object[0], "toString(...)");
        return AppConfig.wrap(new com.google.gson.Gson().fromJson(objects, GetTopologyLanResponseModel.class));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((LanTopologyFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
