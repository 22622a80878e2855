/*
 * Coroutine body that calls get_topology_wan in the appMobile.appTopologyWan Python module with no
 * arguments. It parses the text reply as a GetTopologyWanResponseModel with Gson and returns it
 * through AppConfig.wrap. Because it holds only the remote source, create needs just the new
 * continuation, and invoke runs the fresh instance's body immediately. No exception is caught, so
 * module, call or JSON failures propagate.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.GetTopologyWanResponseModel;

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

public final class WanTopologyFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource repository;

    public WanTopologyFetch(PythonRemoteSource appCertCourseResources, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WanTopologyFetch(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, so the Python call runs only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        Object[] objArr = new Object[0];
        PyObject module = LogoutApi.getPython().getModule("appMobile.appTopologyWan");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String objects = PythonCalls.callAttrToString(module, "get_topology_wan", objArr, "toString(...)");
        return AppConfig.wrap(new com.google.gson.Gson().fromJson(objects, GetTopologyWanResponseModel.class));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((WanTopologyFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
