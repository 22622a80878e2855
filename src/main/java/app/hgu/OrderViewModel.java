package app.hgu;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import br.com.fenvedor.magictool.data.entity.request.ProductType;
import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.ExtraData;
import br.com.fenvedor.magictool.data.entity.response.GetConnectHGUResponseModel;
import br.com.fenvedor.magictool.data.entity.response.EvbeTorDataModel;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailResultsItem;
import br.com.fenvedor.magictool.data.entity.response.ServiceModel;

import app.auth.AppPreferences;
import kotlin.collections.CollectionsKt;
import app.designator.AppSession;
import app.lp.RouterSession;
import app.order.AldeNixData;
import app.order.ServiceState2;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;


import java.util.ArrayList;
import java.util.List;

/**
 * Holds order screen state and launches the tracking flows in viewModelScope.
 */
public final class OrderViewModel extends ViewModel {

    public final PythonRemoteSource orderApi;
    public final AppPreferences prefs;
    public final TrackingRepository repository;

    public final MutableLiveData orderResult;
    public final MutableLiveData sessionData;
    public final MutableLiveData vantiveIdData;
    public final MutableLiveData productData;
    public final MutableLiveData statusData;
    public final MutableLiveData taskData;
    public final MutableLiveData errorData;
    public final MutableLiveData messageData;
    public final MutableLiveData loadingData;

    // Contrução do OrderViewModel
    public OrderViewModel(TrackingRepository repository, PythonRemoteSource orderApi, AppPreferences prefs) {
        super();

        this.orderApi = orderApi;
        this.prefs = prefs;
        this.repository = repository;
        new MutableLiveData();
        this.orderResult = new MutableLiveData();
        this.sessionData = new MutableLiveData();
        new MutableLiveData();
        this.vantiveIdData = new MutableLiveData();
        this.productData = new MutableLiveData();
        this.statusData = new MutableLiveData();
        this.taskData = new MutableLiveData();
        this.errorData = new MutableLiveData();
        this.messageData = new MutableLiveData();
        this.loadingData = new MutableLiveData();

        this.sessionData.setValue(prefs);

    }

    /**
     * Wraps a connect response into an OrderDetailResult with exactly one item. The joined detail
     * lines become the description and msgUser becomes the message.
     */
    public static final OrderDetailResult buildConnectResult(OrderViewModel orderViewModel, GetConnectHGUResponseModel getConnectHGUResponseModel) {
        int statusCode;

        List<String> detail;
        OrderDetailResultsItem[] items = new OrderDetailResultsItem[1];

        if (getConnectHGUResponseModel != null) {
            detail = getConnectHGUResponseModel.getDetail();
        } else {
            detail = (List<String>) null;
        }

        // A null response or a null detail becomes an empty list, so the join below never sees
        // null.
        if (detail == null) {
            detail = (List) EmptyList.INSTANCE;
        }

        // The detail lines are joined with newlines. For example, ["a", "b"] gives "a\nb", and an
        // empty list gives an empty description.
        String description = CollectionsKt.joinToString((Iterable) detail, "\n", "", "", -1, "...", null);

        String message = getConnectHGUResponseModel != null ? getConnectHGUResponseModel.getMsgUser() : null;

        // Only an explicit Boolean.TRUE counts as success. A null response, a null status or FALSE
        // all give 2.
        if (getConnectHGUResponseModel == null || !Intrinsics.areEqual(getConnectHGUResponseModel.getStatus(), Boolean.TRUE)) {
            statusCode = 2; // ERROR
        } else {
            statusCode = 1; // Success
        }

        items[0] = new OrderDetailResultsItem(description, null, statusCode, message, null, null, null, null);

        ArrayList<OrderDetailResultsItem> list = CollectionsKt.arrayListOf(items);

        return new OrderDetailResult(null, null, null, null, null,
                null, null, null, null, null,
                null, list, null, null, null,
                null, null, null, null, null);
    }

    /**
     * Builds a one-item failure result with status 2. The item carries message both as description
     * and as user message.
     */
    public static final OrderDetailResult buildResultFromMessage(OrderViewModel orderViewModel, String message) {
        // getClass() throws NullPointerException when orderViewModel is null.
        orderViewModel.getClass();
        return new OrderDetailResult(null, null, null, null, null,
                null, null, null, null, null,
                null, CollectionsKt.arrayListOf(new OrderDetailResultsItem[]{new OrderDetailResultsItem(message, null, 2, message, null, null,
                        null, null)}), null, null, null,
                null, null, null, null, null);
    }

    /**
     * Returns null for VIVO2. For any other type, or when ipConfig or its type is null, returns
     * idVantive from RouterSession.evbeTor, or null when no router is loaded.
     */
    public static final String getVantiveId(OrderViewModel orderViewModel) {

        orderViewModel.getClass();

        String str;

        TrackingType type = null;
        AldeNixData ipConfig = ServiceState2.ipConfig;

        if (ipConfig != null) {
            type = ipConfig.type;
        }

        // The type is checked first because switching on a null enum throws NullPointerException.
        if (type != null) {
            switch (type) {
                case VIVO2: {
                    return null;
                }
                default: {
                    EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
                    if (evbeTorDataModel != null) {
                        str = evbeTorDataModel.getIdVantive();
                    } else {
                        str = null;
                    }
                    return str;
                }
            }
        }

        // Reached when ipConfig or its type is null. It does the same lookup as the default
        // branch.
        EvbeTorDataModel evbeTorDataModel = RouterSession.evbeTor;
        if (evbeTorDataModel != null) {
            str = evbeTorDataModel.getIdVantive();
        } else {
            str = null;
        }
        return str;
    }

    /**
     * For VIVO2, builds the product from the AppSession designador and servico. Otherwise the id
     * comes from evbeTor.idServico and the name from extra.produto, then the service name, then
     * an empty string.
     */
    public static final ProductType getProductType(OrderViewModel orderViewModel) {

        EvbeTorDataModel evbeTorDataModel;
        ExtraData extra;
        String produto;

        String idinho = "";

        orderViewModel.getClass();

        TrackingType type = null;
        AldeNixData ipConfig = ServiceState2.ipConfig;

        if (ipConfig != null) {
            type = ipConfig.type;
        }

        if (type != null) {
            switch (type) {
                case VIVO2: {
                    Integer cod = null;
                    if (AppSession.getData().getDesignador() != null) {
                        // A non-numeric designador leaves cod null instead of failing. For
                        // example, "123" gives 123, while "12a" gives null.
                        try {
                            cod = Integer.parseInt(AppSession.getData().getDesignador());
                        } catch (Exception unused) {
                        }
                    }

                    String servico = AppSession.getData().getServico();
                    // A null servico becomes an empty string, so ProductType never gets a null
                    // name here.
                    return new ProductType(cod, servico != null ? servico : "");
                }
                default:
                    break;
            }
        }

        // idServico is null when no router is loaded. The name lookup below may still succeed or
        // fall back to an empty string.
        Integer idServico = (evbeTorDataModel = RouterSession.evbeTor) != null ? evbeTorDataModel.getIdServico() : null;

        evbeTorDataModel = RouterSession.evbeTor;
        // If any link in this chain is null, the code falls back to the service name.
        if (evbeTorDataModel != null && (extra = evbeTorDataModel.getExtra()) != null && (produto = extra.getProduto()) != null) {

            idinho = produto;
        } else {

            String serviceName = null;
            evbeTorDataModel = RouterSession.evbeTor;
            if (evbeTorDataModel != null) {
                ServiceModel service = evbeTorDataModel.getService();
                if (service != null) {
                    serviceName = service.getName();
                }
            }
            // When produto and the service name are both missing, idinho keeps its initial empty
            // string.
            if (serviceName != null) {
                idinho = serviceName;
            }
        }
        return new ProductType(idServico, idinho);
    }

    /**
     * Runs TrackingSendFlow in viewModelScope, so the coroutine ends when the ViewModel is
     * cleared.
     */
    public final void fetchOrderDetail() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackingSendFlow(this).invoke(continuation));
    }

    /**
     * status and taskType must be non-null. taskResultModel and both callbacks are not checked
     * here and are passed straight to TrackingBuildFlow.
     */
    public final void runTask(Status status, TaskResultModel taskResultModel, TaskType taskType, UnitAction function, RequestParamsAction function2) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(taskType, "taskType");

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackingBuildFlow(this, function, function2, taskType, status, taskResultModel).invoke(continuation));
    }

    /** The order id the tracking of this order is sent under (see getVantiveId(OrderViewModel)). */
    public final String getVantiveId() {
        return getVantiveId(this);
    }

    /** The product of this order (see getProductType(OrderViewModel)). */
    public final ProductType getProductType() {
        return getProductType(this);
    }
}
