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

import br.com.fenvedor.magictool.data.entity.response.GetInfoSmartHomeResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs getInfoSmartHome from the appMobile.appCertTopology Python module with ip, password and
 * model, and wraps the reply as GetInfoSmartHomeResponseModel.
 */
public final class GetInfoSmartHomeRequest extends SuspendLambda implements Function2 {
    public final PythonRemoteSource apiClient;
    public final String ip;
    public final String password;
    public final String model;

    public GetInfoSmartHomeRequest(PythonRemoteSource apiClient, String ip, String password, String model, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.password = password;
        this.model = model;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new GetInfoSmartHomeRequest(this.apiClient, this.ip, this.password, this.model, completion);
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
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appCertTopology");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        String result = PythonCalls.callAttrToString(pyObject, "getInfoSmartHome", args, "toString(...)");
        // There is no catch, so a parse exception reaches the caller. A null result fails the
        // check below instead of reaching toResult.
        Object o = new Gson().fromJson(result, GetInfoSmartHomeResponseModel.class);
        Intrinsics.checkNotNullExpressionValue(o, "fromJson(...)");
        return AppConfig.toResult((GetInfoSmartHomeResponseModel) o);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GetInfoSmartHomeRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
