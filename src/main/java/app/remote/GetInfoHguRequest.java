/*
 * A coroutine body that unpacks a GetInfoHGURequestModel into ten positional arguments and calls
 * getInfoHgu in a Python startHomeCustom module. It parses the JSON reply into a
 * GetInfoHGUResponseModel. The isMobileModule flag picks the module package. invoke makes a new
 * instance and runs invokeSuspend in one step. With no catch around parsing, an empty or malformed
 * reply ends the run with an exception.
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
import kotlin.Unit;

import br.com.fenvedor.magictool.data.entity.request.GetInfoHGURequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetInfoHGUResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

public final class GetInfoHguRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource apiClient;
    /**
     * The request model is read through its getters only when invokeSuspend runs, not when the
     * instance is built.
     */
    public final GetInfoHGURequestModel request;
    /**
     * True selects appMobile.appStartHomeCustom; false selects appMobileB2b.appStartHomeCustom.
     */
    public final boolean isMobileModule;

    public GetInfoHguRequest(PythonRemoteSource apiClient, GetInfoHGURequestModel getInfoHGURequestModel, boolean isMobile, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.request = getInfoHGURequestModel;
        this.isMobileModule = isMobile;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        GetInfoHGURequestModel getInfoHGURequestModel = this.request;
        boolean bl = this.isMobileModule;
        // Copies the client, request model and flag into a new instance for the continuation.
        return new GetInfoHguRequest(this.apiClient, getInfoHGURequestModel, bl, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value.
        ResultKt.throwOnFailure(attrObj);
        this.apiClient.python.getClass();
        GetInfoHGURequestModel getInfoHGURequestModel = this.request;
        // Fails fast when no request model was given, before the module lookup.
        Intrinsics.checkNotNullParameter(getInfoHGURequestModel, "getInfoHGURequestModel");
        PyObject pyObject = LogoutApi.getPython().getModule(this.isMobileModule ? "appMobile.appStartHomeCustom" : "appMobileB2b.appStartHomeCustom");
        // A null module throws here, so getInfoHgu is never called on it.
        Intrinsics.checkNotNull(pyObject);
        // Python receives these ten values by position: user name, password, ip, phone MAC, phone
        // ip, the fixed prod, app version, access token, latitude and longitude. Changing the
        // order changes which parameter gets which value.
        String result = PythonCalls.callAttrToString(pyObject, "getInfoHgu",
                new Object[]{getInfoHGURequestModel.getUserName(), getInfoHGURequestModel.getPwdHgu(), getInfoHGURequestModel.getIpHgu(), getInfoHGURequestModel.getMacPhone(),
                getInfoHGURequestModel.getIpPhone(), "prod", getInfoHGURequestModel.getAppVersion(), getInfoHGURequestModel.getAccessToken(), getInfoHGURequestModel.getLatitude(),
                getInfoHGURequestModel.getLongitude()}, "toString(...)");
        // Gson throws on malformed JSON, and the exception leaves invokeSuspend.
        Object o = new Gson().fromJson(result, GetInfoHGUResponseModel.class);
        // An empty reply makes Gson return null, and this check then throws.
        Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
        return AppConfig.toResult((GetInfoHGUResponseModel) o);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invoke runs a fresh instance started with Unit.
        return ((GetInfoHguRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
