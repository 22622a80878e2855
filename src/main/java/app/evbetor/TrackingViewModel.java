/*
 * Holds the state of the tracking screens and starts their background work. Each job is launched
 * in the view-model scope, so it is cancelled when the view model is cleared. Construction starts
 * loading the unified parameters and publishes the stored user in settingsLiveData. search,
 * refresh, load and reportTaskResult each launch one more job that is handed this view model.
 * routerType and trackingType are linked: setRouterType, also reached through setConfig, moves
 * trackingType to VIVO2 for the two FUST V2 types, and nothing here moves it back.
 */
package app.evbetor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.auth.AppConfig;
import app.auth.AppPreferences;
import app.datastore.SwitchFunction;
import app.order.ServiceState2;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import kotlin.jvm.internal.Intrinsics;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;

import java.util.ArrayList;
import java.util.List;

public final class TrackingViewModel extends ViewModel {
    /**
     * No code in this class assigns it, so it stays null until some other code sets it.
     */
    public List items;
    public final TrackingRepository repository;
    public final PythonRemoteSource service;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData statusLiveData;
    public final MutableLiveData taskLiveData;
    public final MutableLiveData settingsLiveData;
    public final MutableLiveData modelLiveData;
    public final MutableLiveData titleLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData detailLiveData;
    public final MutableLiveData pageLiveData;
    /**
     * search puts this back to 0 each time.
     */
    public int pageIndex;
    public TrackingType trackingType;
    public boolean isBusy;
    public boolean isFinished;
    /** Set by the ERB screen, whose parameters need no loading. */
    public boolean paramsLoaded;
    /** Set by the SWT screen: the router type stays ERB and this marks the SWT flow. */
    public boolean swtMode;
    public ParamsUnifiedModel params;
    /**
     * Starts as LP_ROUTER and changes only through setRouterType.
     */
    public AppConfig routerType;
    public int retryCount;
    /**
     * Starts as an empty list; search makes it refer to ServiceState2.trackingRequests itself, by
     * reference rather than as a copy.
     */
    public List taskList;

    public TrackingViewModel(TrackingRepository trackingRepository, PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = trackingRepository;
        this.service = pythonRemoteSource;
        // Starts as IAT, where the client-id screens keep these orders. Only setRouterType changes it, and only to VIVO2.
        this.trackingType = TrackingType.IAT;
        new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.statusLiveData = new MutableLiveData();
        this.taskLiveData = new MutableLiveData();
        this.settingsLiveData = new MutableLiveData();
        this.modelLiveData = new MutableLiveData();
        this.titleLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
        this.detailLiveData = new MutableLiveData();
        this.pageLiveData = new MutableLiveData();
        this.routerType = AppConfig.LP_ROUTER;
        // The parameters job is handed this view model while the constructor is still running,
        // before settingsLiveData holds the user and before taskList is set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadParamsUnifiedJob(this).execute(continuation));
        this.settingsLiveData.setValue(appPreferences.getKeyCloakUser());
        this.taskList = new ArrayList();
    }

    /**
     * Starting a new search always restarts paging at 0 and points taskList at the shared tracking
     * requests. Only then does it launch the retry action, together with a SwitchFunction that
     * holds this view model and the serial number.
     */
    public final void search(String serialNumber) {
        this.pageIndex = 0;
        this.taskList = ServiceState2.trackingRequests;
        SwitchFunction switchFunction = new SwitchFunction(this, 8, serialNumber);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackingRetryAction(0, this, switchFunction).execute(continuation));
    }

    /** The ONT vendors offered by the FUST screen: the items loaded with the parameters. */
    public final List<br.com.fenvedor.magictool.data.entity.response.B2BVendor> getVendors() {
        return this.items;
    }

    /** The model found, as the FUST screen observes it. */
    public final MutableLiveData getModelFound() {
        return this.modelLiveData;
    }

    public final void refresh() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadOrderDetailJob(this).execute(continuation));
    }

    public final void load() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFustBridgeTaskKt.submitFustBridgeTask(this, continuation));
    }

    public final void setRouterType(AppConfig routerType) {
        this.routerType = routerType;
        // Any other type leaves trackingType as it was, so after FUST_GPON_V2 or FUST_ERB_V2 it
        // stays VIVO2.
        if (routerType == AppConfig.FUST_GPON_V2 || routerType == AppConfig.FUST_ERB_V2) {
            this.trackingType = TrackingType.VIVO2;
        }
    }

    public final void reportTaskResult(String serialNumber, TaskType task, Status status, TaskResultModel result) {
        // task and status fail fast here on the caller's thread when null; serialNumber and result
        // are passed on unchecked.
        Intrinsics.checkNotNullParameter(task, "task");
        Intrinsics.checkNotNullParameter(status, "status");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TaskStatusTrackingAction(serialNumber, this, task, status, result).execute(continuation));
    }

    /** The check screens' name for setRouterType. */
    public final void setConfig(AppConfig config) {
        setRouterType(config);
    }
}
