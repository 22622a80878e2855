/*
 * Coroutine body that sends eight fields of a coverage-map request to the coverageMap function of
 * the appMobile.appCoverageMap Python module. It parses the returned text with Gson into a
 * CoverageMapResponseModel and returns it through AppConfig.wrap. The constructor keeps the source
 * and the request, create copies both into a fresh instance for each new continuation, and invoke
 * runs that instance's invokeSuspend at once. Nothing here catches, so a failed module load, a
 * failing Python call or malformed JSON propagates to the caller.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.request.CoverageMapRequestModel;
import br.com.fenvedor.magictool.data.entity.response.CoverageMapResponseModel;

import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import app.vivo2.state.AppConfig;

import com.chaquo.python.PyObject;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CoverageMapFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoverageMapRequestModel request;
    public final PythonRemoteSource repository;

    public CoverageMapFetch(PythonRemoteSource appCertCourseResources, CoverageMapRequestModel coverageMapRequestModel, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
        this.request = coverageMapRequestModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoverageMapFetch(repository, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed Result, so the Python
        // call runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        // Dereferences the source's python field, so a null field throws NullPointerException
        // before any work; the module itself is reached through the static LogoutApi.getPython().
        this.repository.python.getClass();
        // The array order is the positional order in which coverageMap receives its arguments;
        // moving one entry shifts every later argument.
        Object[] objArr = new Object[8];
        CoverageMapRequestModel coverageMapRequestModel = this.request;
        Intrinsics.checkNotNullParameter(coverageMapRequestModel, "coverageMapRequestModel");
        PyObject module = LogoutApi.getPython().getModule("appMobile.appCoverageMap");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        objArr[0] = coverageMapRequestModel.getFirmware();
        objArr[1] = coverageMapRequestModel.getPasswordHgu();
        objArr[2] = coverageMapRequestModel.getIpHgu();
        objArr[3] = coverageMapRequestModel.getModel();
        objArr[4] = coverageMapRequestModel.getSpeed();
        // Lowercasing with Locale.ROOT gives the same result in any device language, e.g.
        // "AA:BB:CC:01:02:03" becomes "aa:bb:cc:01:02:03"; a null MAC throws here.
        String lowerCase = coverageMapRequestModel.getMacHgu().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        objArr[5] = lowerCase;
        objArr[6] = coverageMapRequestModel.getNumRodada();
        objArr[7] = coverageMapRequestModel.getMacPhone();
        String objects = PythonCalls.callAttrToString(module, "coverageMap", objArr, "toString(...)");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return AppConfig.wrap(gson.fromJson(objects, CoverageMapResponseModel.class));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CoverageMapFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
