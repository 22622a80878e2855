/*
 * Runs one Python heatmap call for an auxiliary-card request and turns its JSON reply into a
 * GetAuxCardInfoResponseModel wrapped by AppConfig.success. create copies the captured source and
 * request into a fresh instance bound to the given continuation, invoke builds that copy and runs
 * invokeSuspend with Unit, and invokeSuspend does all the work in one pass with no suspension
 * point. Nothing here catches exceptions, so a failed module lookup, a Python error or unparsable
 * JSON propagates to whoever awaits the task.
 */
package app.remote;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.vivo2.state.AppConfig;

import br.com.fenvedor.magictool.data.entity.request.GetAuxCardInfoHeatmapRequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetAuxCardInfoResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AuxCardHeatmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetAuxCardInfoHeatmapRequestModel $getAuxCardInfoHeatmapRequestModel;
    public final PythonRemoteSource this$0;

    public AuxCardHeatmapTask(PythonRemoteSource pythonRemoteSource, GetAuxCardInfoHeatmapRequestModel getAuxCardInfoHeatmapRequestModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$getAuxCardInfoHeatmapRequestModel = getAuxCardInfoHeatmapRequestModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuxCardHeatmapTask(this.this$0, this.$getAuxCardInfoHeatmapRequestModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuxCardHeatmapTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure; on a normal start the argument is Unit and
        // this passes.
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null, before any module
        // lookup.
        this.this$0.python.getClass();
        GetAuxCardInfoHeatmapRequestModel getAuxCardInfoHeatmapRequestModel = this.$getAuxCardInfoHeatmapRequestModel;
        Intrinsics.checkNotNullParameter(getAuxCardInfoHeatmapRequestModel, "getAuxCardInfoHeatmapRequestModel");
        PyObject module = LogoutApi.getPython().getModule("appMobile.appHeatMap");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        // This is the positional order auxHeatMap receives: rssi, rxLink, txLink, bssid, ipHgu,
        // then id; reordering the array shifts each value into a different parameter.
        Object[] objArr = new Object[]{getAuxCardInfoHeatmapRequestModel.getRssi(), getAuxCardInfoHeatmapRequestModel.getRxLink(), getAuxCardInfoHeatmapRequestModel.getTxLink(), getAuxCardInfoHeatmapRequestModel.getBssid(), getAuxCardInfoHeatmapRequestModel.getIpHgu(), getAuxCardInfoHeatmapRequestModel.getId()};
        String json = PythonCalls.callAttrToString(module, "auxHeatMap", objArr, "toString(...)");
        Object fromJson = new Gson().fromJson(json, GetAuxCardInfoResponseModel.class);
        // Gson returns null for an empty reply, so this check turns that case into an exception
        // rather than a success with no data.
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return AppConfig.success((GetAuxCardInfoResponseModel) fromJson);
    }
}
