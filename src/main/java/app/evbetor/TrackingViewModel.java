package app.evbetor;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.y0_2;

import app.auth.AppConfig;
import app.auth.AppPreferences;
import app.datastore.SwitchFunction;
import app.order.ServiceState2;
import app.remote.PythonRemoteSource;
import app.remote.TrackingRepository;

import bf.Intrinsics;

import br.com.fenvedor.magictool.data.entity.request.Status;
import br.com.fenvedor.magictool.data.entity.request.TaskResultModel;
import br.com.fenvedor.magictool.data.entity.request.TaskType;
import br.com.fenvedor.magictool.data.entity.request.TrackingType;
import br.com.fenvedor.magictool.data.entity.response.ParamsUnifiedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * State for a router tracking screen. Each public action hands its work to a job built with this
 * object instead of doing it inline.
 */
public final class TrackingViewModel extends e1_2 {
    public List items;
    public final TrackingRepository repository;
    public final PythonRemoteSource service;
    public final f0_2 resultLiveData;
    public final f0_2 errorLiveData;
    public final f0_2 loadingLiveData;
    public final f0_2 statusLiveData;
    public final f0_2 taskLiveData;
    public final f0_2 settingsLiveData;
    public final f0_2 modelLiveData;
    public final f0_2 titleLiveData;
    public final f0_2 messageLiveData;
    public final f0_2 detailLiveData;
    public final f0_2 pageLiveData;
    public int pageIndex;
    public TrackingType trackingType;
    public boolean isBusy;
    public boolean isFinished;
    public ParamsUnifiedModel params;
    public AppConfig routerType;
    public int retryCount;
    public ArrayList taskList;

    public TrackingViewModel(TrackingRepository trackingRepository, PythonRemoteSource pythonRemoteSource, AppPreferences appPreferences) {
        this.repository = trackingRepository;
        this.service = pythonRemoteSource;
        // Starts as UNKNOW. Only setRouterType changes it, and only to VIVO2.
        this.trackingType = TrackingType.UNKNOW;
        new f0_2();
        this.resultLiveData = new f0_2();
        this.errorLiveData = new f0_2();
        this.loadingLiveData = new f0_2();
        this.statusLiveData = new f0_2();
        this.taskLiveData = new f0_2();
        this.settingsLiveData = new f0_2();
        this.modelLiveData = new f0_2();
        this.titleLiveData = new f0_2();
        this.messageLiveData = new f0_2();
        this.detailLiveData = new f0_2();
        this.pageLiveData = new f0_2();
        this.routerType = AppConfig.LP_ROUTER;
        // Parameter loading is started before settingsLiveData is filled and before taskList
        // exists, so the job may run before either is ready.
        zb.b_2.H(y0_2.f(this), null, new LoadParamsUnifiedJob(this, null), 3);
        this.settingsLiveData.g(appPreferences.getKeyCloakUser());
        this.taskList = new ArrayList();
    }

    public final void search(String serialNumber) {
        // A new search restarts at the first page. It also replaces the constructor's empty list
        // with the shared ServiceState2 request list.
        this.pageIndex = 0;
        this.taskList = ServiceState2.trackingRequests;
        // The serial number travels inside the SwitchFunction that the retry action receives.
        SwitchFunction switchFunction = new SwitchFunction(this, 8, serialNumber);
        zb.b_2.H(y0_2.f(this), null, new TrackingRetryAction(0, this, switchFunction, null), 3);
    }

    public final void refresh() {
        zb.b_2.H(y0_2.f(this), null, new LoadOrderDetailJob(this, null), 3);
    }

    public final void load() {
        zb.b_2.H(y0_2.f(this), null, new SubmitFustBridgeTask(this, null), 3);
    }

    public final void setRouterType(AppConfig routerType) {
        this.routerType = routerType;
        // Only the two V2 router types change trackingType. Any other type leaves the previous
        // value, so switching back from a V2 type keeps VIVO2.
        if (routerType == AppConfig.FUST_GPON_V2 || routerType == AppConfig.FUST_ERB_V2) {
            this.trackingType = TrackingType.VIVO2;
        }
    }

    public final void reportTaskResult(String serialNumber, TaskType task, Status status, TaskResultModel result) {
        // Only task and status are passed to this check. serialNumber and result reach the job as
        // given.
        Intrinsics.n(task, "task");
        Intrinsics.n(status, "status");
        zb.b_2.H(y0_2.f(this), null, new TaskStatusTrackingAction(serialNumber, this, task, status, result, null), 3);
    }
}
