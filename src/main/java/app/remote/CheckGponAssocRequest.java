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
import app.text.StringFormat;
import app.values.NoValue;

import br.com.fenvedor.magictool.data.entity.response.ActionsResponse;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs check_gpon_assoc from the appMobile.appActions Python module and wraps the reply as
 * ActionsResponse. No state other than the client is kept.
 */
public final class CheckGponAssocRequest extends AbstractFunctionLambda implements Function2 {
    public final ApiClient apiClient;

    public CheckGponAssocRequest(ApiClient apiClient, Completion completion) {
        super(2, completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Completion create(Object object, Completion completion) {
        return new CheckGponAssocRequest(this.apiClient, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(attrObj);
        int value = Resource.value;
        // Throws here if apiClient.python is null, even though the module is fetched through
        // LogoutApi.
        this.apiClient.python.getClass();
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appActions");
        NullChecks.checkNotNullExpressionValue(pyObject, "getModule(...)");
        // The fixed string "prod" is the only argument.
        String result = PythonCalls.callAttrToString(pyObject, "check_gpon_assoc", new Object[]{"prod"}, "toString(...)");
        ActionsResponse actionsResponse;
        try {
            // If parsing throws, the message is logged and toResult receives null, so callers must
            // handle an empty result.
            actionsResponse = (ActionsResponse) new Gson().d(ActionsResponse.class, result);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            actionsResponse = null;
        }
        return AppConfig.toResult(actionsResponse);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CheckGponAssocRequest) this.create((CoroutineScope) object, (Completion) object2)).invokeSuspend(NoValue.INSTANCE);
    }
}
