/*
 * Coroutine body that calls getInfoVoip in the appMobile.appCertVoip Python module with ipHgu,
 * passwordHgu and model. It parses the text reply as a GetInfoVoipResponseModel with Gson and
 * returns it through AppConfig.wrap. create copies the source and the three strings into the
 * instance bound to each new continuation. Nothing is caught here, so module, call or JSON errors
 * leave invokeSuspend as exceptions, unlike the speed-test body that takes the same three inputs.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.GetInfoVoipResponseModel;

import app.logout.LogoutApi;
import app.python.PythonCalls;
import app.resource.Resource;
import app.vivo2.state.AppConfig;

import com.chaquo.python.PyObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class VoipInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String ipHgu;
    public final String model;
    public final String passwordHgu;
    public final PythonRemoteSource repository;

    public VoipInfoFetch(PythonRemoteSource appCertCourseResources, String ipHgu, String passwordHgu, String model, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
        this.ipHgu = ipHgu;
        this.passwordHgu = passwordHgu;
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoipInfoFetch(repository, this.ipHgu, this.passwordHgu, this.model, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        // The order ipHgu, passwordHgu, model is the positional order in which getInfoVoip
        // receives its arguments.
        Object[] objArr = {this.ipHgu, this.passwordHgu, this.model};
        PyObject module = LogoutApi.getPython().getModule("appMobile.appCertVoip");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        String objects = PythonCalls.callAttrToString(module, "getInfoVoip", objArr, "toString(...)");
        return AppConfig.wrap(new com.google.gson.Gson().fromJson(objects, GetInfoVoipResponseModel.class));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((VoipInfoFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
