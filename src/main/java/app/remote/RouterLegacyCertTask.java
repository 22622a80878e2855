/*
 * Runs the Python legacy-router certification for an address, serial number and order id, and
 * parses the reply into an OrderDetailResult. The lookup, call and parse sit in one try whose
 * handler writes to Android's error log and leaves the result null. Success is returned in every
 * case that reaches the end, so callers detect failure by a null payload.
 */
package app.remote;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RouterLegacyCertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $idOrder;
    public final String $ip;
    /**
     * Kept as an int, so unlike the string fields it is never null-checked; callAttr receives it
     * boxed as an Integer.
     */
    public final int $serialNumber;
    public final PythonRemoteSource this$0;

    public RouterLegacyCertTask(PythonRemoteSource pythonRemoteSource, String str, int i, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ip = str;
        this.$serialNumber = i;
        this.$idOrder = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouterLegacyCertTask(this.this$0, this.$ip, this.$serialNumber, this.$idOrder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RouterLegacyCertTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OrderDetailResult orderDetailResult;
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        Intrinsics.checkNotNullParameter(this.$ip, "ip");
        // Only the two strings are checked; a null in either throws before the try and is not
        // logged.
        Intrinsics.checkNotNullParameter(this.$idOrder, "idVantive");
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appCertRouterLegado");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // Arguments go as ip, serial number, idOrder, then the fixed "prod" last.
            String json = module.callAttr("cert_router_legado_ip", this.$ip, this.$serialNumber, this.$idOrder, "prod").toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            orderDetailResult = new Gson().fromJson(json, OrderDetailResult.class);
        } catch (Exception e) {
            Log.e("ERROR PY->", String.valueOf(e.getMessage()));
            orderDetailResult = null;
        }
        return AppConfig.success(orderDetailResult);
    }
}
