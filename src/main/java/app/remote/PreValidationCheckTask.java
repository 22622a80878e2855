/*
 * Asks the Python checkServices function to check an HGU's services from its password, address and
 * model, and parses the JSON reply into a PreValidationCheckServicesResponseModel. Failures in the
 * lookup, call or parse are logged to AnalyticsTracker and leave the model null. The result is
 * always wrapped as a success, so a null payload is the only sign of failure the caller sees.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.analytics.AnalyticsTracker;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.PreValidationCheckServicesResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PreValidationCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $ipHgu;
    public final String $model;
    public final String $passwordHgu;
    public final PythonRemoteSource this$0;

    /**
     * Constructor order is passwordHgu, ipHgu, model, and the Python call receives them in that
     * same order.
     */
    public PreValidationCheckTask(PythonRemoteSource pythonRemoteSource, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$passwordHgu = str;
        this.$ipHgu = str2;
        this.$model = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreValidationCheckTask(this.this$0, this.$passwordHgu, this.$ipHgu, this.$model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PreValidationCheckTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreValidationCheckServicesResponseModel preValidationCheckServicesResponseModel;
        ResultKt.throwOnFailure(obj);
        // Throws if the source's python field is null, ahead of the argument checks.
        this.this$0.python.getClass();
        Intrinsics.checkNotNullParameter(this.$passwordHgu, "passwordHgu");
        Intrinsics.checkNotNullParameter(this.$ipHgu, "ipHgu");
        Intrinsics.checkNotNullParameter(this.$model, "model");
        // The array is passed as callAttr's varargs, so Python gets three positional arguments
        // rather than one list.
        Object[] args = {this.$passwordHgu, this.$ipHgu, this.$model};
        try {
            PyObject module = LogoutApi.getPython().getModule("appMobile.appPreValidation");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            String json = module.callAttr("checkServices", args).toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            preValidationCheckServicesResponseModel = new Gson().fromJson(json, PreValidationCheckServicesResponseModel.class);
        } catch (Exception e) {
            AnalyticsTracker instance = AnalyticsTracker.getInstance();
            // The fallback text is logged only when the exception carries no message; otherwise
            // the message itself is logged.
            String str2 = "Erro appMobile.getSpeedTest";
            String message = e.getMessage();
            if (message != null) {
                str2 = message;
            }
            instance.logError(str2);
            preValidationCheckServicesResponseModel = null;
        }
        return AppConfig.success(preValidationCheckServicesResponseModel);
    }
}
