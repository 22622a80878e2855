/*
 * Logs out through LogoutApi, fetches the current order for a user from orders_by_user in
 * services.eta, and turns the JSON reply into an OrderByUserModel. create copies the captured
 * username and access token into a fresh instance, and invoke runs invokeSuspend in one pass. The
 * Python call and parsing sit in one try block, whose failures are reported to AnalyticsTracker.
 * The response is then flattened field by field so that each nullable string becomes "" and each
 * nullable Boolean becomes false, and the model is returned as a success. If no response was
 * obtained, the result is the "Error ao ETA" error.
 */
package app.remote;

import br.com.fenvedor.magictool.data.entity.response.OrderByUserResponse;
import br.com.fenvedor.magictool.data.model.OrderByUserModel;

import com.chaquo.python.PyObject;
import com.google.gson.Gson;

import app.analytics.AnalyticsTracker;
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

public final class OrdersByUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PythonRemoteSource this$0;
    public final String $username;
    public final String $accessToken;

    public OrdersByUserCoroutine(PythonRemoteSource pythonRemoteSource, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pythonRemoteSource;
        this.$username = str;
        this.$accessToken = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrdersByUserCoroutine(this.this$0, this.$username, this.$accessToken, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OrdersByUserCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OrderByUserModel orderByUserModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with.
        ResultKt.throwOnFailure(obj);
        PythonRemoteSource pythonRemoteSource = this.this$0;
        // Dereferences the python field so a null value fails here, before logout runs.
        pythonRemoteSource.python.getClass();
        // Logout runs before the fetch and its return value is discarded, so every order request
        // first clears the previous session state held by LogoutApi.
        LogoutApi.logout();
        // The same null check is repeated after logout and has no effect on the result.
        pythonRemoteSource.python.getClass();
        String str = this.$username;
        Intrinsics.checkNotNullParameter(str, "username");
        String str2 = this.$accessToken;
        Intrinsics.checkNotNullParameter(str2, "accessToken");
        // Starts as null so that a caught exception leaves nothing to map and leads to the error
        // result.
        OrderByUserResponse orderByUserResponse = null;
        try {
            PyObject module = LogoutApi.getPython().getModule("services.eta");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // Positional order for Python is username, environment "prod", then the access token.
            PyObject callAttr = module.callAttr("orders_by_user", str, "prod", str2);
            String pyObject = callAttr.toString();
            Intrinsics.checkNotNullExpressionValue(pyObject, "toString(...)");
            orderByUserResponse = new Gson().fromJson(pyObject, OrderByUserResponse.class);
        } catch (Exception e) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            String message = e.getMessage();
            // A message-less exception is reported under a fixed text naming the module, so the
            // analytics call always gets a string.
            if (message == null) {
                message = "Erro services.eta";
            }
            analyticsTracker.report(message);
        }
        // A null here means the call failed or Gson returned null; both skip mapping and end in
        // the error branch.
        if (orderByUserResponse != null) {
            String activityId = orderByUserResponse.getActivityId();
            if (activityId == null) {
                // Every string field follows the same rule: a missing JSON value becomes an empty
                // string, so the model never holds null for these fields.
                activityId = "";
            }
            String str3 = activityId;
            String zipCode = orderByUserResponse.getZipCode();
            if (zipCode == null) {
                zipCode = "";
            }
            String str4 = zipCode;
            String city = orderByUserResponse.getCity();
            if (city == null) {
                city = "";
            }
            String str5 = city;
            String designator = orderByUserResponse.getDesignator();
            if (designator == null) {
                designator = "";
            }
            String str6 = designator;
            String detail = orderByUserResponse.getDetail();
            if (detail == null) {
                detail = "";
            }
            String str7 = detail;
            String instance = orderByUserResponse.getInstance();
            if (instance == null) {
                instance = "";
            }
            String str8 = instance;
            String internetService = orderByUserResponse.getInternetService();
            if (internetService == null) {
                internetService = "";
            }
            String str9 = internetService;
            String iptvService = orderByUserResponse.getIptvService();
            if (iptvService == null) {
                iptvService = "";
            }
            String str10 = iptvService;
            String latitude = orderByUserResponse.getLatitude();
            if (latitude == null) {
                // Coordinates stay strings; an absent latitude or longitude becomes "" and is not
                // turned into a number or zero.
                latitude = "";
            }
            String str11 = latitude;
            String loginUsername = orderByUserResponse.getLoginUsername();
            if (loginUsername == null) {
                loginUsername = "";
            }
            String str12 = loginUsername;
            String longitude = orderByUserResponse.getLongitude();
            if (longitude == null) {
                longitude = "";
            }
            String str13 = longitude;
            String msg = orderByUserResponse.getMsg();
            if (msg == null) {
                msg = "";
            }
            String str14 = msg;
            String networkAccess = orderByUserResponse.getNetworkAccess();
            if (networkAccess == null) {
                networkAccess = "";
            }
            String str15 = networkAccess;
            String numberStb = orderByUserResponse.getNumberStb();
            if (numberStb == null) {
                numberStb = "";
            }
            String str16 = numberStb;
            String repeaterService = orderByUserResponse.getRepeaterService();
            if (repeaterService == null) {
                repeaterService = "";
            }
            String str17 = repeaterService;
            String segment = orderByUserResponse.getSegment();
            if (segment == null) {
                segment = "";
            }
            String str18 = segment;
            String speedInet = orderByUserResponse.getSpeedInet();
            if (speedInet == null) {
                speedInet = "";
            }
            String str19 = speedInet;
            Boolean status = orderByUserResponse.getStatus();
            // The three flags treat a missing value as false; for example, a reply without status
            // gives booleanValue false, the same as an explicit false.
            boolean booleanValue = status != null ? status.booleanValue() : false;
            Boolean statusOrder = orderByUserResponse.getStatusOrder();
            boolean booleanValue2 = statusOrder != null ? statusOrder.booleanValue() : false;
            Boolean statusSrv = orderByUserResponse.getStatusSrv();
            boolean booleanValue3 = statusSrv != null ? statusSrv.booleanValue() : false;
            String activityType = orderByUserResponse.getActivityType();
            if (activityType == null) {
                activityType = "";
            }
            String str20 = activityType;
            String voipService = orderByUserResponse.getVoipService();
            if (voipService == null) {
                voipService = "";
            }
            String str21 = voipService;
            String slid = orderByUserResponse.getSlid();
            if (slid == null) {
                slid = "";
            }
            String str22 = slid;
            String state = orderByUserResponse.getState();
            if (state == null) {
                state = "";
            }
            String str23 = state;
            // Getter names with underscores match the response class as they stand; renaming them
            // there breaks these calls.
            String bss_system = orderByUserResponse.getBss_system();
            if (bss_system == null) {
                bss_system = "";
            }
            String str24 = bss_system;
            String idIptv = orderByUserResponse.getIdIptv();
            if (idIptv == null) {
                idIptv = "";
            }
            String str25 = idIptv;
            String designador_acesso = orderByUserResponse.getDesignador_acesso();
            if (designador_acesso == null) {
                designador_acesso = "";
            }
            String str26 = designador_acesso;
            String product_tree = orderByUserResponse.getProduct_tree();
            if (product_tree == null) {
                product_tree = "";
            }
            String str27 = product_tree;
            String apptNumber = orderByUserResponse.getApptNumber();
            if (apptNumber == null) {
                apptNumber = "";
            }
            // The thirty arguments are positional, so their order must match the OrderByUserModel
            // constructor exactly. tagVoipML is the only value passed through without a default,
            // so it may be null.
            orderByUserModel = new OrderByUserModel(str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14, str15, str16, str17, str18, str19, booleanValue, booleanValue2, booleanValue3, str20, str21, str22, str23, str24, str25, str26, str27, apptNumber, orderByUserResponse.getTagVoipML());
        } else {
            orderByUserModel = null;
        }
        // The error branch is taken only when the response was null, since a non-null response
        // always yields a model.
        return orderByUserModel == null ? AppConfig.error("Error ao ETA", null) : AppConfig.success(orderByUserModel);
    }
}
