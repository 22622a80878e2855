/*
 * A coroutine body that calls checkConnectionHgu in a Python module with the stored ip and parses
 * the JSON reply into a GetConnectHGUResponseModel. The isMobileModule flag picks the package the
 * module is loaded from. As in the other request classes, invoke makes a fresh instance with
 * create and runs invokeSuspend in one step. A reply that Gson cannot parse is logged and handed
 * on as null.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import kotlin.ResultKt;
import app.vivo2.state.AppConfig;
import app.text.StringFormat;
import kotlin.Unit;

import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

public final class CheckConnectionHguRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource apiClient;
    public final String ip;
    /**
     * Read on each run to choose the module package, appMobile when true and appMobileB2b when
     * false.
     */
    public final boolean isMobileModule;

    public CheckConnectionHguRequest(PythonRemoteSource apiClient, String ip, boolean isMobile, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.isMobileModule = isMobile;
    }

    /**
     * Builds a new instance with the same client, ip and flag for the given continuation.
     */
    @Override
    public final Continuation create(Object object, Continuation completion) {
        String string = this.ip;
        boolean bl = this.isMobileModule;
        return new CheckConnectionHguRequest(this.apiClient, string, bl, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value; a normal start passes Unit.
        ResultKt.throwOnFailure(attrObj);
        this.apiClient.python.getClass();
        String ip = this.ip;
        Intrinsics.checkNotNullParameter(ip, "ip");
        // Example: when isMobileModule is true, appMobile.appConnectHgu is loaded; when it is
        // false, appMobileB2b.appConnectHgu is loaded.
        PyObject pyObject = LogoutApi.getPython().getModule(this.isMobileModule ? "appMobile.appConnectHgu" : "appMobileB2b.appConnectHgu");
        // Throws here if the lookup returned null, so no call is made on a missing module.
        Intrinsics.checkNotNull(pyObject);
        // Two positional arguments go to Python: the ip and the fixed string prod.
        String result = PythonCalls.callAttrToString(pyObject, "checkConnectionHgu", new Object[]{ip, "prod"}, "toString(...)");
        GetConnectHGUResponseModel getConnectHGUResponseModel;
        try {
            // Malformed JSON makes Gson throw. The catch logs it and keeps null for toResult.
            getConnectHGUResponseModel = new Gson().fromJson(result, GetConnectHGUResponseModel.class);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            getConnectHGUResponseModel = null;
        }
        return AppConfig.toResult(getConnectHGUResponseModel);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke casts its arguments, creates a new instance and starts it with Unit, so
        // repeated invokes never share a run.
        return ((CheckConnectionHguRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
