/*
 * Router setup screen state and background work. Several MutableLiveData streams carry loading,
 * error, vendor, model, interface and router results. A further stream holds the Keycloak user
 * read from preferences at construction. Network work starts as coroutines in viewModelScope that
 * receive this view model. The readiness check and the order cancel read shared session objects
 * (AppSession, ServiceState2) instead of state kept here.
 */
package app.designator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailConfigResult;
import br.com.fenvedor.magictool.data.entity.response.OrderDetailData;
import br.com.fenvedor.magictool.data.entity.response.CircuitResponseModel;

import app.auth.AppConfig;
import app.auth.AppPreferences;
import app.remote.TrackingRepository;
import app.order.AldeNixData;
import app.order.ServiceState2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import java.util.List;

public final class RouterSetupViewModel extends ViewModel {
    /**
     * Seeded in the constructor, so observers see the stored Keycloak user as soon as they
     * subscribe.
     */
    public final MutableLiveData configLiveData;
    /**
     * Always CONFIG_ROUTER for this view model.
     */
    public final AppConfig configStep;
    public final MutableLiveData errorState;
    public final MutableLiveData interfacesState;
    public final MutableLiveData loadingState;
    public final MutableLiveData modelsState;
    public final TrackingRepository repository;
    public final MutableLiveData routerState;
    public final MutableLiveData vendorsState;
    // Set from the caller's "star_args" extra.
    public boolean starArgs = true;

    public RouterSetupViewModel(TrackingRepository trackingRepository, AppPreferences appPreferences) {
        this.repository = trackingRepository;
        this.loadingState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.vendorsState = new MutableLiveData();
        this.modelsState = new MutableLiveData();
        this.interfacesState = new MutableLiveData();
        this.routerState = new MutableLiveData();
        this.configStep = AppConfig.CONFIG_ROUTER;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.configLiveData = mutableLiveData;
        // setValue (not postValue) is used, so LiveData requires the constructor to run on the
        // main thread.
        mutableLiveData.setValue(appPreferences.getKeyCloakUser());
    }

    // Ready when the order has a pre-router task, or else an IP configuration is known.
    public final boolean isPreRouterReady() {
        OrderDetailData orderDetail = AppSession.orderDetail;
        OrderDetailConfigResult preRouterTask = null;
        List<OrderDetailConfigResult> tasks;
        // A missing order or a null task list leaves preRouterTask null, so the result falls to
        // the IP check. For example, with no order loaded and ipConfig.ip set, the method returns
        // true.
        if (orderDetail != null && (tasks = orderDetail.getTasks()) != null) {
            Iterator<OrderDetailConfigResult> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                OrderDetailConfigResult task = iterator.next();
                // areEqual tolerates a null task type, which simply does not match. The first
                // PRE_ROUTER task ends the search.
                if (Intrinsics.areEqual(task.getTaskType(), TaskType.PRE_ROUTER.getValue())) {
                    preRouterTask = task;
                    break;
                }
            }
        }
        if (preRouterTask == null) {
            AldeNixData ipConfig = ServiceState2.ipConfig;
            if ((ipConfig != null ? ipConfig.ip : null) == null) {
                return false;
            }
        }
        return true;
    }

    public final void sendStatus(String str, String str2, Status status) {
        // The coroutine receives status first, then the second argument, then the first.
        // callOrderCancel passes the designator first and the ID Vantive second.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingStatusCoroutine(this, status, str2, str, null));
    }

    /**
     * Associates the ONT/HGU of the given serial with the chosen circuit's ID Vantive; the answer
     * goes to routerState. Runs in the viewModelScope.
     */
    public final void load(String serial) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchCircuitCoroutine(this, serial).invoke(continuation));
    }

    /** Reloads the order detail of the chosen circuit into AppSession.orderDetail. Runs in the viewModelScope. */
    public final void refreshOrderDetail() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OrderDetailCoroutine(this).invoke(continuation));
    }

    /** Cancels the order of the chosen circuit: CANCELLED is sent for its designator and the given ID Vantive. */
    public final void callOrderCancel(String idVantive) {
        CircuitResponseModel.DataItem circuit = AppSession.selectedCircuit;
        // With no selected circuit, the designator sent is null.
        sendStatus(circuit != null ? circuit.getDesignador() : null, idVantive, Status.CANCELLED);
    }
}
