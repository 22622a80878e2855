/*
 * Requests a token-based API result for an HGU through the Python getTokenApi function and parses
 * the reply into a GetConnectHGUResponseModel. It uses the same module choice and reply model as
 * SshConnectTask, but sends only the token. Python call failures propagate; parse failures are
 * logged and give a success with a null payload.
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

public final class TokenFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isMainApplication;
    public final String $token;
    public final PythonRemoteSource this$0;

    public TokenFetchTask(PythonRemoteSource pythonRemoteSource, String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$token = str;
        this.$isMainApplication = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenFetchTask(this.this$0, this.$token, this.$isMainApplication, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TokenFetchTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Throws if the source's python field is null.
        this.this$0.python.getClass();
        // The token is the only checked value; the boolean needs no check.
        Intrinsics.checkNotNullParameter(this.$token, "token");
        // As in SshConnectTask, true selects the appMobile module and false the appMobileB2b one,
        // and the chosen one must define getTokenApi.
        PyObject module = LogoutApi.getPython().getModule(this.$isMainApplication ? "appMobile.appConnectHgu" : "appMobileB2b.appConnectHgu");
        Intrinsics.checkNotNull(module);
        String json = PythonCalls.callAttrToString(module, "getTokenApi", new Object[]{this.$token}, "toString(...)");
        GetConnectHGUResponseModel getConnectHGUResponseModel;
        try {
            getConnectHGUResponseModel = new Gson().fromJson(json, GetConnectHGUResponseModel.class);
        } catch (Exception e) {
            StringFormat.log("chegou --> ", e.getMessage(), "Error");
            getConnectHGUResponseModel = null;
        }
        // Returned as success even when the model is null, so the caller must check the payload.
        return AppConfig.success(getConnectHGUResponseModel);
    }
}
