/*
 * Loads the default parameter set by calling the Python getDefaultParamsMobile function with the
 * fixed argument "prod" and parsing the JSON it returns into a ParamsUnifiedModel. The module
 * lookup, call and parse sit in one try, so every failure there ends as an error result instead of
 * an exception. PythonRemoteSource.loadDefaultParams runs this task on the IO dispatcher.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultParamsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;

    public DefaultParamsTask(PythonRemoteSource pythonRemoteSource, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DefaultParamsTask(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DefaultParamsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Throws if the source's python field is null; this line sits before the try, so that case
        // is not turned into an error result.
        this.this$0.python.getClass();
        Python python = LogoutApi.getPython();
        ParamsUnifiedModel paramsUnifiedModel = null;
        try {
            PyObject module = python.getModule("services.parameters");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            String json = module.callAttr("getDefaultParamsMobile", "prod").toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            paramsUnifiedModel = new Gson().fromJson(json, ParamsUnifiedModel.class);
        } catch (Exception e) {
            // a failed load leaves the model null and is reported below
        }
        // A non-null model yields success with it; null, from an exception or from Gson's null on
        // empty text, yields an error with a fixed message.
        return paramsUnifiedModel != null ? AppConfig.success(paramsUnifiedModel) : AppConfig.error("Error ao carregar parametros", null);
    }
}
