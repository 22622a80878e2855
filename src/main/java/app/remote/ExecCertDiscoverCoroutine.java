package app.remote;

import br.com.fenvedor.magictool.data.entity.request.ExecCertDiscoverRequestModel;
import br.com.fenvedor.magictool.data.entity.response.ExecCertDiscoverHeatMapResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import app.vivo2.state.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logout.LogoutApi;
import app.python.PythonCalls;

public final class ExecCertDiscoverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final ExecCertDiscoverRequestModel $model;


    public ExecCertDiscoverCoroutine(PythonRemoteSource pythonRemoteSource, ExecCertDiscoverRequestModel execCertDiscoverRequestModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$model = execCertDiscoverRequestModel;
    }



    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecCertDiscoverCoroutine(this.this$0, this.$model, continuation);
    }

    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecCertDiscoverCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fromJson;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        this.this$0.logoutApi.getClass();
        ExecCertDiscoverRequestModel execCertDiscoverRequestModel = this.$model;
        // The request model must be non-null because its getters are read right after the module
        // is loaded.
        Intrinsics.checkNotNullParameter(execCertDiscoverRequestModel, "execCertDiscoverRequestModel");
        PyObject module = LogoutApi.getPython().getModule("appMobile.appHeatMap");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // Position decides meaning on the Python side: firmware, passwordHgu, ipHgu, model, speed,
        // macHgu.
        Object[] objArr = {execCertDiscoverRequestModel.getFirmware(), execCertDiscoverRequestModel.getPasswordHgu(), execCertDiscoverRequestModel.getIpHgu(), execCertDiscoverRequestModel.getModel(), execCertDiscoverRequestModel.getSpeed(), execCertDiscoverRequestModel.getMacHgu()};
        fromJson = new Gson().fromJson(PythonCalls.callAttrToString(module, "execDiscoveryHouse", objArr, "toString(...)"), ExecCertDiscoverHeatMapResponseModel.class);
        // Stops with NullPointerException when Gson yields null, so the success below always wraps
        // a non-null model.
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return AppConfig.success((ExecCertDiscoverHeatMapResponseModel) fromJson);
    }
}
