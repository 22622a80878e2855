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

import br.com.fenvedor.magictool.data.entity.response.GetInfoGPONResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs getInfoGPON from the appMobile.appCertWan Python module with ip, password and model, and
 * wraps the reply as GetInfoGPONResponseModel.
 */
public final class GetInfoGponRequest extends SuspendLambda implements Function2 {
    public final PythonRemoteSource apiClient;
    public final String ip;
    public final String password;
    public final String model;

    public GetInfoGponRequest(PythonRemoteSource apiClient, String ip, String password, String model, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.password = password;
        this.model = model;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new GetInfoGponRequest(this.apiClient, this.ip, this.password, this.model, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(attrObj);
        // Throws here if apiClient.python is null. The module itself comes from LogoutApi.
        this.apiClient.python.getClass();
        Object[] args = new Object[3];
        // Arguments are positional: ip, password, model. Any null throws under the given label
        // before Python runs.
        Intrinsics.checkNotNullParameter(args[0] = this.ip, "ipHgu");
        Intrinsics.checkNotNullParameter(args[1] = this.password, "passwordHgu");
        Intrinsics.checkNotNullParameter(args[2] = this.model, "model");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appCertWan");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        String result = PythonCalls.callAttrToString(pyObject, "getInfoGPON", args, "toString(...)");
        // There is no catch, so a parse exception reaches the caller. A null result fails the
        // check below rather than reaching toResult.
        Object o = new Gson().fromJson(result, GetInfoGPONResponseModel.class);
        Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
        return AppConfig.toResult((GetInfoGPONResponseModel) o);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GetInfoGponRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
