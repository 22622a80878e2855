/*
 * Logs out by calling the logout function of the appMobile.appLogout module in Chaquopy's embedded
 * Python, then parses the returned text as JSON into a LogoutResponseModel with Gson.
 */
package app.logout;

import br.com.fenvedor.magictool.data.entity.response.LogoutResponseModel;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutApi {

    public static Python getPython() {
        Python python = Python.getInstance();
        Intrinsics.checkNotNullExpressionValue(python, "getInstance(...)");
        return python;
    }

    public static LogoutResponseModel logout() {
        PyObject pyObject = getPython().getModule("appMobile.appLogout");
        Intrinsics.checkNotNullExpressionValue(pyObject, "getModule(...)");
        String json = pyObject.callAttr("logout", new Object[0]).toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        // Gson throws on malformed JSON text, and a null result fails the check that follows.
        Object response = new Gson().fromJson(json, LogoutResponseModel.class);
        Intrinsics.checkNotNullExpressionValue(response, "fromJson(...)");
        return (LogoutResponseModel) response;
    }
}
