/*
 * Coroutine body that sends seven request fields to getPhoneInfo in the
 * appMobile.appYourConnection Python module. It turns the text reply into a
 * GetPhoneInfoResponseModel with Gson and returns it through AppConfig.wrap. Both MAC addresses
 * are lowercased before the call, while the other five fields pass through unchanged. create
 * rebuilds the lambda with the same source and request for each continuation, and invoke runs it
 * straight away. No step catches, so Python or JSON errors propagate.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.request.GetPhoneInfoRequestModel;
import br.com.fenvedor.magictool.data.entity.response.GetPhoneInfoResponseModel;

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

public final class PhoneInfoFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GetPhoneInfoRequestModel request;
    public final PythonRemoteSource repository;

    public PhoneInfoFetch(PythonRemoteSource appCertCourseResources, GetPhoneInfoRequestModel getPhoneInfoRequestModel, Continuation continuation) {
        super(2, continuation);
        this.repository = appCertCourseResources;
        this.request = getPhoneInfoRequestModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhoneInfoFetch(repository, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws NullPointerException if the source's python field is null.
        this.repository.python.getClass();
        // Slots 0 to 6 are the positional arguments of getPhoneInfo, in the order they are filled
        // below.
        Object[] objArr = new Object[7];
        GetPhoneInfoRequestModel getPhoneInfoRequestModel = this.request;
        // A null request fails here, before the Python module is loaded.
        Intrinsics.checkNotNullParameter(getPhoneInfoRequestModel, "getPhoneInfoRequestModel");
        PyObject module = LogoutApi.getPython().getModule("appMobile.appYourConnection");
        Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
        objArr[0] = getPhoneInfoRequestModel.getFirmware();
        objArr[1] = getPhoneInfoRequestModel.getPwdHgu();
        objArr[2] = getPhoneInfoRequestModel.getIpHgu();
        objArr[3] = getPhoneInfoRequestModel.getModel();
        objArr[4] = getPhoneInfoRequestModel.getSpeed();
        String macAddressHgu = getPhoneInfoRequestModel.getMacAddressHgu();
        // Locale.ROOT keeps lowercasing the same in every device language, e.g.
        // "00:1A:2B:3C:4D:5E" becomes "00:1a:2b:3c:4d:5e"; a null MAC address throws.
        Locale locale = Locale.ROOT;
        String lowerCase = macAddressHgu.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        objArr[5] = lowerCase;
        String lowerCase2 = getPhoneInfoRequestModel.getMacAddress().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        objArr[6] = lowerCase2;
        String objects = PythonCalls.callAttrToString(module, "getPhoneInfo", objArr, "toString(...)");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return AppConfig.wrap(gson.fromJson(objects, GetPhoneInfoResponseModel.class));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((PhoneInfoFetch) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
