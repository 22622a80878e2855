/*
 * A coroutine body that calls getInfoIface in the appMobile.appCertLan Python module with ip,
 * password and model, then parses the reply into a GetInfoIfaceLanResponseModel. invoke builds a
 * new instance and runs invokeSuspend in one step. Unlike most of the request classes, it calls
 * callAttr directly and converts the PyObject to text inside the try. Any failure in that
 * conversion or in parsing is logged and becomes null.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logout.LogoutApi;
import app.resource.Resource;
import kotlin.ResultKt;
import app.vivo2.state.AppConfig;
import app.text.StringFormat;
import kotlin.Unit;

import br.com.fenvedor.magictool.data.entity.response.GetInfoIfaceLanResponseModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

/**
 * Holds the three values sent to Python positionally in field order.
 */
public final class GetInfoIfaceLanRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource apiClient;
    public final String ip;
    public final String password;
    public final String model;

    public GetInfoIfaceLanRequest(PythonRemoteSource apiClient, String ip, String password, String model, Continuation completion) {
        super(2, completion);
        this.apiClient = apiClient;
        this.ip = ip;
        this.password = password;
        this.model = model;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Copies the client and the three values into a new instance.
        return new GetInfoIfaceLanRequest(this.apiClient, this.ip, this.password, this.model, completion);
    }

    @Override
    public final Object invokeSuspend(Object attrObj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; a normal start passes Unit.
        ResultKt.throwOnFailure(attrObj);
        this.apiClient.python.getClass();
        Object[] args = new Object[3];
        // args holds ip, password and model in that order, each null-checked as it is stored.
        Intrinsics.checkNotNullParameter(args[0] = this.ip, "ipHgu");
        Intrinsics.checkNotNullParameter(args[1] = this.password, "passwordHgu");
        Intrinsics.checkNotNullParameter(args[2] = this.model, "model");
        PyObject pyObject = LogoutApi.getPython().getModule("appMobile.appCertLan");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        // The raw PyObject is kept here and turned into a String only inside the try.
        PyObject v2 = pyObject.callAttr("getInfoIface", args);
        GetInfoIfaceLanResponseModel getInfoIfaceLanResponseModel;
        try {
            // If v2 is null, toString throws inside the try, so a missing reply is logged and
            // treated like malformed JSON.
            getInfoIfaceLanResponseModel = new Gson()
                    .fromJson(v2.toString(), GetInfoIfaceLanResponseModel.class);
        }
        catch (Exception exception) {
            StringFormat.log("chegou --> ", exception.getMessage(), "Error");
            getInfoIfaceLanResponseModel = null;
        }
        // toResult receives either the parsed model or null.
        return AppConfig.toResult(getInfoIfaceLanResponseModel);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((GetInfoIfaceLanRequest) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
