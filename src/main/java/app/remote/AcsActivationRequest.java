/*
 * A coroutine body that calls acs_activation in Python and turns its JSON reply into an
 * OrderDetailResult. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend never returns the suspended marker, so the Python call runs to completion in one
 * step. A reply that Gson cannot parse is logged and passed on as null.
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

import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Runs acs_activation from the appMobileB2b.appSoldedexLight Python module with the stored ip
 * and password. The reply is wrapped with AppConfig.toResult.
 */
public final class AcsActivationRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource apiClient;
    public final String ip;
    public final String password;

    public AcsActivationRequest(PythonRemoteSource apiClient, String ip, String psw, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.password = psw;
    }

    /**
     * Copies the client, ip and password into a new instance bound to the given continuation; the
     * first argument, the scope, is not kept.
     */
    @Override
    public final Continuation create(Object object, Continuation completion) {
        String ip = this.ip;
        String string = this.password;
        return new AcsActivationRequest(this.apiClient, ip, string, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumed with carries a failure. On a normal start the value is
        // Unit, so execution goes on.
        ResultKt.throwOnFailure(attrObj);
        // A null python field on the client fails here with NullPointerException, before the
        // module is loaded.
        this.apiClient.python.getClass();
        Object[] args = new Object[2];
        // The values are stored as positional arguments, ip first and password second, and each
        // one is null-checked as it is stored.
        Intrinsics.checkNotNullParameter(args[0] = this.ip, "ip");
        Intrinsics.checkNotNullParameter(args[1] = this.password, "psw");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobileB2b.appSoldedexLight");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        String result = PythonCalls.callAttrToString(pyObject, "acs_activation", args, "toString(...)");
        OrderDetailResult orderDetailResult;
        try {
            // Gson throws on malformed JSON. The catch logs the message and leaves null, so a bad
            // reply reaches toResult as null instead of escaping as an exception.
            orderDetailResult = new Gson().fromJson(result, OrderDetailResult.class);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            orderDetailResult = null;
        }
        return AppConfig.toResult(orderDetailResult);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AcsActivationRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
