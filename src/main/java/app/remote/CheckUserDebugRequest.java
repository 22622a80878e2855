package app.remote;

import app.checks.NullChecks;
import app.concurrency.CoroutineScope;
import app.continuation.Completion;
import app.coroutines.AbstractFunctionLambda;
import app.intrinsics.SuspendState;
import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import app.results.ResultChecks;
import app.vivo2.state.AppConfig;
import app.text.StringFormat;
import app.values.NoValue;

import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs checkUserDebug with no arguments and wraps the reply as GetConnectHGUResponseModel.
 * isMobileModule picks the appMobile or the appMobileB2b variant of appConnectHgu.
 */
public final class CheckUserDebugRequest extends AbstractFunctionLambda implements Function2 {
    public final ApiClient apiClient;
    public final boolean isMobileModule;

    public CheckUserDebugRequest(ApiClient apiClient, boolean isMobile, Completion completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.isMobileModule = isMobile;
    }

    @Override
    public final Completion create(Object object, Completion completion) {
        return new CheckUserDebugRequest(this.apiClient, this.isMobileModule, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(attrObj);
        int value = Resource.value;
        // Throws here if apiClient.python is null. The module itself comes from LogoutApi.
        this.apiClient.python.getClass();
        PyObject pyObject = LogoutApi.getPython().getModule(this.isMobileModule ? "appMobile.appConnectHgu" : "appMobileB2b.appConnectHgu");
        NullChecks.checkNotNull(pyObject);
        // Passes an empty argument array, since the Python function is called without parameters.
        String result = PythonCalls.callAttrToString(pyObject, "checkUserDebug", new Object[0], "toString(...)");
        GetConnectHGUResponseModel getConnectHGUResponseModel;
        try {
            // If parsing throws, the message is logged and toResult receives null. Callers get an
            // empty result, not an exception.
            getConnectHGUResponseModel = (GetConnectHGUResponseModel) new Gson().d(GetConnectHGUResponseModel.class, result);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            getConnectHGUResponseModel = null;
        }
        return AppConfig.toResult(getConnectHGUResponseModel);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CheckUserDebugRequest) this.create((CoroutineScope) object, (Completion) object2)).invokeSuspend(NoValue.INSTANCE);
    }
}
