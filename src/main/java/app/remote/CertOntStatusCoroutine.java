/*
 * Calls cert_ont_status in appMobileB2b.appCertFust with six positional arguments and wraps the
 * parsed TaskResultModel in a success, or in an error when parsing fails. create rebuilds the
 * lambda with the captured ip, psw, model, idVantive and network for a new continuation, and
 * invoke runs it at once through invokeSuspend. The Python call sits outside the try block, so
 * exceptions raised by the module load or the call itself propagate to whoever runs the coroutine.
 * Only the Gson step is guarded; its failures are logged and turned into the "Response is null"
 * error.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import app.vivo2.state.AppConfig;
import app.text.StringFormat;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logout.LogoutApi;

public final class CertOntStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final String $ip;
    public final String $psw;
    public final String $model;
    public final String $idVantive;
    public final String $network;


    public CertOntStatusCoroutine(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, String str4, String str5, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ip = str;
        this.$psw = str2;
        this.$model = str3;
        this.$idVantive = str4;
        this.$network = str5;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CertOntStatusCoroutine(this.this$0, this.$ip, this.$psw, this.$model, this.$idVantive, this.$network, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CertOntStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fromJson;
        TaskResultModel taskResultModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with before any work is done.
        ResultKt.throwOnFailure(obj);
        this.this$0.logoutApi.getClass();
        // The array is handed to callAttr as its varargs, so its order is the Python parameter
        // order: ip, psw, model, "prod", idVantive, network.
        Object[] objArr = {this.$ip, this.$psw, this.$model, "prod", this.$idVantive, this.$network};
        String str = (String) objArr[0];
        Intrinsics.checkNotNullParameter(str, "ip");
        String str2 = (String) objArr[1];
        Intrinsics.checkNotNullParameter(str2, "psw");
        String str3 = (String) objArr[2];
        Intrinsics.checkNotNullParameter(str3, "model");
        // Index 3 holds the literal "prod", which cannot be null, so the checks skip from index 2
        // to index 4.
        Intrinsics.checkNotNullParameter((String) objArr[4], "idVantive");
        Intrinsics.checkNotNullParameter((String) objArr[5], "network");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobileB2b.appCertFust");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        // No catch covers this line, so a Python exception here leaves invokeSuspend without a
        // result object.
        PyObject callAttr = pyObject.callAttr("cert_ont_status", objArr);
        try {
            fromJson = new Gson().fromJson(callAttr.toString(), TaskResultModel.class);
            taskResultModel = (TaskResultModel) fromJson;
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            taskResultModel = null;
        }
        // A null model, from a caught parse error or a null parse result, maps to the error
        // branch.
        return taskResultModel == null ? AppConfig.error("Response is null", null) : AppConfig.success(taskResultModel);
    }
}
