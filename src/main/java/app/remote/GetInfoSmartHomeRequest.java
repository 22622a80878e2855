package app.remote;

import app.checks.NullChecks;
import kotlinx.coroutines.CoroutineScope;
import app.continuation.Completion;
import app.coroutines.AbstractFunctionLambda;
import app.intrinsics.SuspendState;
import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import app.results.ResultChecks;
import app.vivo2.state.AppConfig;
import app.values.NoValue;

import br.com.fenvedor.magictool.data.entity.response.GetInfoSmartHomeResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs getInfoSmartHome from the appMobile.appCertTopology Python module with ip, password and
 * model, and wraps the reply as GetInfoSmartHomeResponseModel.
 */
public final class GetInfoSmartHomeRequest extends AbstractFunctionLambda implements Function2 {
    public final ApiClient apiClient;
    public final String ip;
    public final String password;
    public final String model;

    public GetInfoSmartHomeRequest(ApiClient apiClient, String ip, String password, String model, Completion completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.password = password;
        this.model = model;
    }

    @Override
    public final Completion create(Object object, Completion completion) {
        return new GetInfoSmartHomeRequest(this.apiClient, this.ip, this.password, this.model, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(attrObj);
        int value = Resource.value;
        // Throws here if apiClient.python is null. The module itself comes from LogoutApi.
        this.apiClient.python.getClass();
        Object[] args = new Object[3];
        // Arguments are positional: ip, password, model. Any null throws under the given label
        // before Python runs.
        NullChecks.checkNotNullParameter(args[0] = this.ip, "ipHgu");
        NullChecks.checkNotNullParameter(args[1] = this.password, "passwordHgu");
        NullChecks.checkNotNullParameter(args[2] = this.model, "model");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appCertTopology");
        NullChecks.checkNotNullExpressionValue(pyObject, "getModule(...)");
        String result = PythonCalls.callAttrToString(pyObject, "getInfoSmartHome", args, "toString(...)");
        // There is no catch, so a parse exception reaches the caller. A null result fails the
        // check below instead of reaching toResult.
        Object o = new Gson().d(GetInfoSmartHomeResponseModel.class, result);
        NullChecks.checkNotNullExpressionValue(o, "fromJson(...)");
        return AppConfig.toResult((GetInfoSmartHomeResponseModel) o);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GetInfoSmartHomeRequest) this.create((CoroutineScope) object, (Completion) object2)).invokeSuspend(NoValue.INSTANCE);
    }
}
