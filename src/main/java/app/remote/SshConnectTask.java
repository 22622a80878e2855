/*
 * Opens an SSH connection to an HGU through Python and parses the reply into a
 * GetConnectHGUResponseModel. The isMainApplication flag picks which of two Python modules
 * supplies sshConnection; the call itself is not guarded, while a parse failure is logged and
 * yields a null model. The task returns success either way, so a null payload marks a failed
 * parse.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.text.StringFormat;
import app.python.PythonCalls;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SshConnectTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipHgu;
    public final boolean $isMainApplication;
    public final String $passwordHgu;
    public final PythonRemoteSource this$0;

    public SshConnectTask(PythonRemoteSource pythonRemoteSource, String str, String str2, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$ipHgu = str;
        this.$passwordHgu = str2;
        this.$isMainApplication = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SshConnectTask(this.this$0, this.$ipHgu, this.$passwordHgu, this.$isMainApplication, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SshConnectTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.this$0.python.getClass();
        // The exception messages name these ip and psw, not ipHgu and passwordHgu.
        Intrinsics.checkNotNullParameter(this.$ipHgu, "ip");
        Intrinsics.checkNotNullParameter(this.$passwordHgu, "psw");
        // true selects "appMobile.appConnectHgu" and false selects "appMobileB2b.appConnectHgu";
        // whichever is chosen must define sshConnection.
        PyObject module = LogoutApi.getPython().getModule(this.$isMainApplication ? "appMobile.appConnectHgu" : "appMobileB2b.appConnectHgu");
        // Throws if the module lookup returned null, before any call is made.
        Intrinsics.checkNotNull(module);
        // Sends address, password and the fixed "prod" as three positional arguments.
        String json = PythonCalls.callAttrToString(module, "sshConnection", new Object[]{this.$ipHgu, this.$passwordHgu, "prod"}, "toString(...)");
        GetConnectHGUResponseModel getConnectHGUResponseModel;
        try {
            getConnectHGUResponseModel = new Gson().fromJson(json, GetConnectHGUResponseModel.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            getConnectHGUResponseModel = null;
        }
        return AppConfig.success(getConnectHGUResponseModel);
    }
}
