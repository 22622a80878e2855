/*
 * A coroutine body that calls check_gpon_assoc in the appMobile.appActions Python module and
 * parses its JSON reply into an ActionsResponse. invoke creates a fresh copy and runs
 * invokeSuspend in one step. A parse failure is logged and becomes a null argument to
 * AppConfig.toResult.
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

import br.com.fenvedor.magictool.data.entity.response.ActionsResponse;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Holds only the client, because the Python call takes no caller-supplied values.
 */
public final class CheckGponAssocRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource apiClient;

    public CheckGponAssocRequest(PythonRemoteSource apiClient, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Only the client is carried over to the new instance.
        return new CheckGponAssocRequest(this.apiClient, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(attrObj);
        // Dereferences the python field so that a null value fails with NullPointerException
        // before the module lookup.
        this.apiClient.python.getClass();
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appActions");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        // The fixed string prod is the only positional argument.
        String result = PythonCalls.callAttrToString(pyObject, "check_gpon_assoc", new Object[]{"prod"}, "toString(...)");
        ActionsResponse actionsResponse;
        try {
            // If Gson throws on the reply, the message is logged and null is passed on instead of
            // an exception.
            actionsResponse = new Gson().fromJson(result, ActionsResponse.class);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            actionsResponse = null;
        }
        return AppConfig.toResult(actionsResponse);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casts the scope and continuation, builds a new instance and starts it with Unit.
        return ((CheckGponAssocRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
