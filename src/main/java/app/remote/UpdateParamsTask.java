/*
 * Sends an app parameter string to the Python update_params function, after the fixed "prod", and
 * reads the reply as an UpdateParamsModel carrying a result flag and a message. Any failure in the
 * lookup, call or parse is replaced by a model whose flag is false, so that block never throws out
 * of the task. The flag alone then picks between a success carrying the message and an error
 * carrying it.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.response.UpdateParamsModel;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateParamsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $appParam;
    public final PythonRemoteSource this$0;

    public UpdateParamsTask(PythonRemoteSource pythonRemoteSource, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$appParam = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new UpdateParamsTask(this.this$0, this.$appParam, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateParamsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UpdateParamsModel updateParamsModel;
        ResultKt.throwOnFailure(obj);
        LogoutApi logoutApi = this.this$0.python;
        String str = this.$appParam;
        logoutApi.getClass();
        Python python = LogoutApi.getPython();
        try {
            PyObject module = python.getModule("appMobile.appUpdateDefaultParams");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            String json = module.callAttr("update_params", "prod", str).toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            Gson gson = new Gson();
            Object fromJson = gson.fromJson(json, UpdateParamsModel.class);
            // A null parse, as Gson gives for empty text, throws here and so falls into the
            // handler below.
            Intrinsics.checkNotNull(fromJson);
            updateParamsModel = (UpdateParamsModel) fromJson;
        } catch (Exception e) {
            // Substitutes a failed model with a fixed message, which the last line turns into an
            // error result.
            updateParamsModel = new UpdateParamsModel("Error ao atualizar parametros", false);
        }
        // For example, a model with flag true and message "ok" gives success("ok"); flag false
        // with a null message gives an error with an empty string.
        return updateParamsModel.getResult() ? AppConfig.success(updateParamsModel.getMsg()) : AppConfig.error(updateParamsModel.getMsg() != null ? updateParamsModel.getMsg() : "", null);
    }
}
