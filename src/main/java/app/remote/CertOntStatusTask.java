/*
 * Asks the Python cert_ont_status function for an ONT status check and maps its JSON reply to a
 * TaskResultModel inside a success or error result. Six strings captured at construction are
 * checked for null, packed with a fixed "prod" value into a positional argument array, and sent in
 * one call. Only JSON parsing is guarded: a failure in the Python call itself propagates to the
 * caller, while a parse failure is logged and reported as an error result.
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

public final class CertOntStatusTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $VLAN;
    public final String $idOrder;
    public final String $ip;
    public final String $model;
    public final String $network;
    public final String $psw;
    public final PythonRemoteSource this$0;

    /**
     * Parameter order is ip, psw, model, idOrder, VLAN, network; create must pass the fields in
     * exactly this order or values land in the wrong fields.
     */
    public CertOntStatusTask(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, String str5, String str6, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ip = str;
        this.$psw = str2;
        this.$model = str3;
        this.$idOrder = str4;
        this.$VLAN = str5;
        this.$network = str6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CertOntStatusTask(this.this$0, this.$ip, this.$psw, this.$model, this.$idOrder, this.$VLAN, this.$network, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CertOntStatusTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        // Each check throws on a null field, and the name given is the one reported in the
        // exception message.
        Intrinsics.checkNotNullParameter(this.$ip, "ip");
        Intrinsics.checkNotNullParameter(this.$psw, "psw");
        Intrinsics.checkNotNullParameter(this.$model, "model");
        Intrinsics.checkNotNullParameter(this.$idOrder, "idVantive");
        Intrinsics.checkNotNullParameter(this.$VLAN, "vlan");
        Intrinsics.checkNotNullParameter(this.$network, "network");
        // network is passed before the VLAN
        Object[] args = {this.$ip, this.$psw, this.$model, "prod", this.$idOrder, this.$network, this.$VLAN};
        PyObject module = LogoutApi.getPython().getModule("appMobileB2b.appCertFust");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // This call sits outside the try, so a Python exception here is not caught by the handler
        // below.
        PyObject callAttr = module.callAttr("cert_ont_status", args);
        Object obj3;
        try {
            obj3 = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            obj3 = null;
        }
        // A null model, whether from a caught exception or from Gson returning null for empty
        // text, becomes an error with the message "Response is null".
        return obj3 == null ? AppConfig.error("Response is null", null) : AppConfig.success(obj3);
    }
}
