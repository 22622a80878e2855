/*
 * Sends a SLID configuration to the Python config_slid function and maps the JSON reply to a
 * TaskResultModel inside a success or error result. The five captured strings are null-checked,
 * packed with a fixed "prod" into a positional array, and sent in one call. Only parsing is
 * guarded, so a failure in the Python call escapes to the caller, while a parse failure is logged
 * and reported as an error.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.text.StringFormat;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SlidConfigTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ip;
    public final String $model;
    public final String $psw;
    public final String $slid;
    public final String $vidOrder;
    public final PythonRemoteSource this$0;

    /**
     * Constructor order is ip, psw, slid, model, vidOrder; create relies on that exact order.
     */
    public SlidConfigTask(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, String str5, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ip = str;
        this.$psw = str2;
        this.$slid = str3;
        this.$model = str4;
        this.$vidOrder = str5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SlidConfigTask(this.this$0, this.$ip, this.$psw, this.$slid, this.$model, this.$vidOrder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SlidConfigTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        Intrinsics.checkNotNullParameter(this.$ip, "ip");
        Intrinsics.checkNotNullParameter(this.$psw, "psw");
        String str2 = this.$slid;
        Intrinsics.checkNotNullParameter(str2, "slid");
        Intrinsics.checkNotNullParameter(this.$model, "model");
        Intrinsics.checkNotNullParameter(this.$vidOrder, "idVantive");
        // Python receives model before slid, the reverse of the constructor: ip, psw, model, slid,
        // "prod", vidOrder.
        Object[] args = {this.$ip, this.$psw, this.$model, str2, "prod", this.$vidOrder};
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appConfigFust");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // This call is outside the try, so a Python exception here is not caught.
        PyObject callAttr = module.callAttr("config_slid", args);
        Object obj3;
        try {
            obj3 = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            obj3 = null;
        }
        // A null model, from a caught parse error or Gson's null on empty text, becomes an error
        // result.
        return obj3 == null ? AppConfig.error("Response is null", null) : AppConfig.success(obj3);
    }
}
