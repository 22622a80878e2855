/*
 * Calls install_wifi6_model in appMobile.appBusinesAction with the single argument "prod" and
 * parses the reply into an InstallWifi6Response. create makes a new instance sharing the owning
 * source, and invoke runs it through invokeSuspend without suspending. The Python call is outside
 * the try block, so its exceptions propagate. A parse exception is logged, and the result is still
 * a success, wrapping null.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.InstallWifi6Response;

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
import app.python.PythonCalls;

public final class InstallWifi6Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;

    public InstallWifi6Coroutine(PythonRemoteSource pythonRemoteSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstallWifi6Coroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallWifi6Coroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        InstallWifi6Response installWifi6Response;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        this.this$0.logoutApi.getClass();
        PyObject module = LogoutApi.getPython().getModule("appMobile.appBusinesAction");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // Only the environment string is passed; the Python function takes no device parameters
        // here.
        String json = PythonCalls.callAttrToString(module, "install_wifi6_model", new Object[]{"prod"}, "toString(...)");
        try {
            installWifi6Response = new Gson().fromJson(json, InstallWifi6Response.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            installWifi6Response = null;
        }
        // Callers must handle a success whose payload is null, which happens after a logged parse
        // error or when Gson returns null.
        return AppConfig.success(installWifi6Response);
    }
}
