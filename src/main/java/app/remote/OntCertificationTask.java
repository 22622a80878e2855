/*
 * Calls the Python cert_ont function to certify an ONT for a vendor and model, then maps its JSON
 * reply into a TaskResultModel. The lookup, call and parse share one try block, so any failure
 * there is logged and ends as an error result instead of an exception. The null checks on the four
 * captured strings run before the try and still throw.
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

public final class OntCertificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $idOrder;
    public final String $model;
    public final String $psw;
    public final String $vendor;
    public final PythonRemoteSource this$0;

    /**
     * Constructor order is psw, vendor, model, idOrder, and create repeats that order.
     */
    public OntCertificationTask(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$psw = str;
        this.$vendor = str2;
        this.$model = str3;
        this.$idOrder = str4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OntCertificationTask(this.this$0, this.$psw, this.$vendor, this.$model, this.$idOrder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((OntCertificationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TaskResultModel taskResultModel;
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        Intrinsics.checkNotNullParameter(this.$psw, "psw");
        Intrinsics.checkNotNullParameter(this.$vendor, "vendor");
        Intrinsics.checkNotNullParameter(this.$model, "model");
        Intrinsics.checkNotNullParameter(this.$idOrder, "idVantive");
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appCertOnt2");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // Python order differs from the constructor: vendor, model, psw, the fixed "prod",
            // then idOrder; a task built with psw "p", vendor "v", model "m" and id "1" sends
            // ("v", "m", "p", "prod", "1").
            PyObject callAttr = module.callAttr("cert_ont", this.$vendor, this.$model, this.$psw, "prod", this.$idOrder);
            taskResultModel = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            taskResultModel = null;
        }
        // Null from a caught exception or from Gson on empty text becomes an error with "Response
        // is null".
        return taskResultModel == null ? AppConfig.error("Response is null", null) : AppConfig.success(taskResultModel);
    }
}
