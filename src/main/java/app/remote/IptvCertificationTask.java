/*
 * Runs the Python IPTV certification for one HGU address and password and parses the reply into a
 * CertRemoteResponse. The lookup, call and parse share one try block whose handler logs the
 * message under the tag "APP PYTHON" and sets the result to null. The task then always reports
 * success, so a caller tells a failure from a real response only by a null payload.
 */
package app.remote;

import android.util.Log;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.CertRemoteResponse;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class IptvCertificationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipHgu;
    public final String $psw;
    public final PythonRemoteSource this$0;

    /**
     * Unlike most tasks in this package, these values are never null-checked, so a null address or
     * password reaches callAttr unchanged.
     */
    public IptvCertificationTask(PythonRemoteSource pythonRemoteSource, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ipHgu = str;
        this.$psw = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.$ipHgu;
        String str2 = this.$psw;
        return new IptvCertificationTask(this.this$0, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((IptvCertificationTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CertRemoteResponse certRemoteResponse;
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        String str = this.$ipHgu;
        String str2 = this.$psw;
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobile.appCertIPTV");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // The fixed "prod" value comes first here, ahead of the address and password, unlike
            // the tasks that append it later.
            PyObject callAttr = module.callAttr("certificate_iptv", "prod", str, str2);
            certRemoteResponse = new Gson().fromJson(callAttr.toString(), CertRemoteResponse.class);
        } catch (Exception e) {
            Log.i("APP PYTHON", "ERROR -> " + e.getMessage());
            certRemoteResponse = null;
        }
        return AppConfig.success(certRemoteResponse);
    }
}
